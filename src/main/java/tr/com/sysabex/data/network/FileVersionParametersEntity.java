/*
 * Holds the file-versioning settings: whether versions are kept and how many. equals, hashCode and
 * toString use the enabled flag first and then the limit.
 */
package tr.com.sysabex.data.network;

import androidx.compose.runtime.internal.StabilityInferred;

@StabilityInferred(parameters = 1)
public final class FileVersionParametersEntity {
    public static final int $stable = 0;
    /**
     * Primitive int, so a value not filled from outside stays 0.
     */
    private int fileVersionLimit;
    private boolean fileVersionsEnabled;

    public final int getFileVersionLimit() {
        return this.fileVersionLimit;
    }

    public final boolean isFileVersionsEnabled() {
        return this.fileVersionsEnabled;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof FileVersionParametersEntity)) {
            return false;
        }
        FileVersionParametersEntity fileVersionParametersEntity = (FileVersionParametersEntity) other;
        if (this.fileVersionsEnabled != fileVersionParametersEntity.fileVersionsEnabled) {
            return false;
        }
        if (this.fileVersionLimit != fileVersionParametersEntity.fileVersionLimit) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Example: enabled true with limit 5 gives 1231 * 31 + 5 = 38166, and enabled false with
        // the same limit gives 1237 * 31 + 5 = 38352.
        return (Boolean.hashCode(this.fileVersionsEnabled) * 31) + this.fileVersionLimit;
    }

    @Override
    public String toString() {
        boolean fileVersionsEnabled = this.fileVersionsEnabled;
        int fileVersionLimit = this.fileVersionLimit;
        return "FileVersionParametersEntity(fileVersionsEnabled=" + fileVersionsEnabled + ", fileVersionLimit=" + fileVersionLimit + ")";
    }
}
