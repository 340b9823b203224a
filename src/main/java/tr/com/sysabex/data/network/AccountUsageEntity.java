/*
 * Value object for account usage figures: file count, storage size, usage, active-user count, plus
 * a uuid and display strings. Getters exist only for fileCount, totalActiveUserCount and usage.
 * With no declared constructor, the object fields start null and the long fields start at 0.
 * equals and hashCode cover all seven fields in declaration order.
 */
package tr.com.sysabex.data.network;

import androidx.compose.runtime.internal.StabilityInferred;

import kotlin.jvm.internal.Intrinsics;

@StabilityInferred(parameters = 0)
public final class AccountUsageEntity {
    public static final int $stable = 8;
    private String uuid;
    private long fileCount;
    private long storageInBytes;
    private String storage;
    /**
     * usageInBytes is the only boxed numeric field here and may be null, so equals compares it
     * with Intrinsics.areEqual and hashCode maps null to 0.
     */
    private Long usageInBytes;
    private String usage;
    private long totalActiveUserCount;

    public final long getFileCount() {
        return this.fileCount;
    }

    public final long getTotalActiveUserCount() {
        return this.totalActiveUserCount;
    }

    public final String getUsage() {
        return this.usage;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof AccountUsageEntity)) return false;
        AccountUsageEntity that = (AccountUsageEntity) other;
        if (!Intrinsics.areEqual(this.uuid, that.uuid)) return false;
        // The primitive long fields are compared with != and the object fields null-safely, so a
        // default-built instance equals another default-built one.
        if (this.fileCount != that.fileCount) return false;
        if (this.storageInBytes != that.storageInBytes) return false;
        if (!Intrinsics.areEqual(this.storage, that.storage)) return false;
        if (!Intrinsics.areEqual(this.usageInBytes, that.usageInBytes)) return false;
        if (!Intrinsics.areEqual(this.usage, that.usage)) return false;
        if (this.totalActiveUserCount != that.totalActiveUserCount) return false;
        return true;
    }

    @Override
    public int hashCode() {
        // e.g. uuid null and fileCount 2 give 0 * 31 + Long.hashCode(2) = 2 before storageInBytes
        // is folded in.
        int result = this.uuid == null ? 0 : this.uuid.hashCode();
        result = result * 31 + Long.hashCode(this.fileCount);
        result = result * 31 + Long.hashCode(this.storageInBytes);
        result = result * 31 + (this.storage == null ? 0 : this.storage.hashCode());
        result = result * 31 + (this.usageInBytes == null ? 0 : this.usageInBytes.hashCode());
        result = result * 31 + (this.usage == null ? 0 : this.usage.hashCode());
        result = result * 31 + Long.hashCode(this.totalActiveUserCount);
        return result;
    }

    public String toString() {
        return "AccountUsageEntity(uuid=" + this.uuid + ", fileCount=" + this.fileCount + ", storageInBytes=" + this.storageInBytes + ", storage=" + this.storage + ", usageInBytes=" + this.usageInBytes + ", usage=" + this.usage + ", totalActiveUserCount=" + this.totalActiveUserCount + ")";
    }
}
