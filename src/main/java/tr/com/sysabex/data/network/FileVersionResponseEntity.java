/*
 * Bundles a file's version info with its list of versions as one response. equals, hashCode and
 * toString use the file first and then the list.
 */
package tr.com.sysabex.data.network;

import androidx.compose.runtime.internal.StabilityInferred;

import java.util.List;

import unnamed.Intrinsics;

@StabilityInferred(parameters = 0)
public final class FileVersionResponseEntity {
    public static final int $stable = 8;
    private FileVersionInfoEntity file;
    private List<FileVersionEntity> versions;

    public final FileVersionInfoEntity getFile() {
        return this.file;
    }

    /**
     * Returns the raw List type, so callers get elements as Object and must cast each one to
     * FileVersionEntity.
     */
    public final List getVersions() {
        return this.versions;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof FileVersionResponseEntity)) {
            return false;
        }
        FileVersionResponseEntity fileVersionResponseEntity = (FileVersionResponseEntity) other;
        if (!Intrinsics.areEqual((Object) this.file, (Object) fileVersionResponseEntity.file)) {
            return false;
        }
        if (!Intrinsics.areEqual((Object) this.versions, (Object) fileVersionResponseEntity.versions)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Computed as file hash * 31 + list hash; List.hashCode depends on element order, so the
        // same versions in another order generally hash differently.
        return (this.file.hashCode() * 31) + this.versions.hashCode();
    }

    @Override
    public String toString() {
        FileVersionInfoEntity fileVersionInfoEntity = this.file;
        List<FileVersionEntity> versions = this.versions;
        return "FileVersionResponseEntity(file=" + fileVersionInfoEntity + ", versions=" + versions + ")";
    }
}
