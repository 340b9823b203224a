/*
 * Describes one stored version of a file: its numeric id, read from the JSON key id, plus uuid,
 * size in bytes, content type, hash, uploader, name, created and upload times, and a keep flag.
 * The values reach the fields only from outside; createdDate has no getter and is read only by
 * equals, hashCode and toString. All three of those methods use the ten fields in the same order,
 * starting with versionId and ending with keep.
 */
package tr.com.sysabex.data.network;

import androidx.compose.runtime.internal.StabilityInferred;

import unnamed.Intrinsics;
import com.google.gson.annotations.SerializedName;

@StabilityInferred(parameters = 1)
public final class FileVersionEntity {
    public static final int $stable = 0;
    private long bytes;
    private String contentType;
    private long createdDate;
    private String hash;
    private boolean keep;
    private String name;
    private long uploadDate;
    private String uploadedBy;
    private String uuid;
    /**
     * The JSON key id maps to versionId; changing the annotation value breaks the mapping.
     */
    @SerializedName("id")
    private long versionId;

    public final long getBytes() {
        return this.bytes;
    }

    public final String getContentType() {
        return this.contentType;
    }

    public final String getHash() {
        return this.hash;
    }

    /**
     * Boolean getter named isKeep rather than getKeep, following the usual is prefix for flags.
     */
    public final boolean isKeep() {
        return this.keep;
    }

    public final String getName() {
        return this.name;
    }

    public final long getUploadDate() {
        return this.uploadDate;
    }

    public final String getUploadedBy() {
        return this.uploadedBy;
    }

    public final String getUuid() {
        return this.uuid;
    }

    public final long getVersionId() {
        return this.versionId;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof FileVersionEntity)) {
            return false;
        }
        FileVersionEntity fileVersionEntity = (FileVersionEntity) other;
        // The primitive longs are compared before any string, so versions with different ids or
        // dates return false without a string comparison.
        if (this.versionId != fileVersionEntity.versionId) {
            return false;
        }
        if (this.createdDate != fileVersionEntity.createdDate) {
            return false;
        }
        if (this.uploadDate != fileVersionEntity.uploadDate) {
            return false;
        }
        if (!Intrinsics.areEqual((Object) this.uuid, (Object) fileVersionEntity.uuid)) {
            return false;
        }
        if (this.bytes != fileVersionEntity.bytes) {
            return false;
        }
        if (!Intrinsics.areEqual((Object) this.contentType, (Object) fileVersionEntity.contentType)) {
            return false;
        }
        if (!Intrinsics.areEqual((Object) this.hash, (Object) fileVersionEntity.hash)) {
            return false;
        }
        if (!Intrinsics.areEqual((Object) this.uploadedBy, (Object) fileVersionEntity.uploadedBy)) {
            return false;
        }
        if (!Intrinsics.areEqual((Object) this.name, (Object) fileVersionEntity.name)) {
            return false;
        }
        if (this.keep != fileVersionEntity.keep) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Folds versionId through uploadedBy in equals order, multiplying by 31 between steps; the
        // longs go through Long.hashCode and the strings are hashed directly.
        int result = ((((((((((((((Long.hashCode(this.versionId) * 31) + Long.hashCode(this.createdDate)) * 31) + Long.hashCode(this.uploadDate)) * 31) + this.uuid.hashCode()) * 31) + Long.hashCode(this.bytes)) * 31) + this.contentType.hashCode()) * 31) + this.hash.hashCode()) * 31) + this.uploadedBy.hashCode()) * 31;
        String name = this.name;
        int i = 0;
        // name is the only field here given a null check, so a null name adds 0 to the hash.
        if (name != null) {
            i = name.hashCode();
        }
        // keep closes the chain with 1231 for true or 1237 for false, so two versions differing
        // only in keep hash 6 apart.
        return ((result + i) * 31) + Boolean.hashCode(this.keep);
    }

    @Override
    public String toString() {
        long versionId = this.versionId;
        long createdDate = this.createdDate;
        long uploadDate = this.uploadDate;
        String uuid = this.uuid;
        long bytes = this.bytes;
        String contentType = this.contentType;
        String hash = this.hash;
        String uploadedBy = this.uploadedBy;
        String name = this.name;
        return "FileVersionEntity(versionId=" + versionId + ", createdDate=" + createdDate + ", uploadDate=" + uploadDate + ", uuid=" + uuid + ", bytes=" + bytes + ", contentType=" + contentType + ", hash=" + hash + ", uploadedBy=" + uploadedBy + ", name=" + name + ", keep=" + this.keep + ")";
    }
}
