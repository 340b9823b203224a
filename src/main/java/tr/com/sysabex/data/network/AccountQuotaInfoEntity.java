/*
 * Holds an account's quota details (identity strings, file count, storage limit, usage and an
 * unlimited flag) as a value object whose equality covers all eleven fields. The class declares no
 * constructor, so Java supplies a no-argument one and every field starts at null except
 * usageInBytes, which starts at 0. Getters are given only for storageInBytes, unlimitedStorage and
 * usageInBytes. equals and hashCode read the same fields in the same order, so equal instances
 * hash alike.
 */
package tr.com.sysabex.data.network;

import androidx.compose.runtime.internal.StabilityInferred;

import kotlin.jvm.internal.Intrinsics;

@StabilityInferred(parameters = 1)
public final class AccountQuotaInfoEntity {
    public static final int $stable = 0;
    private String type;
    private String uuid;
    private String name;
    private String surname;
    private String email;
    private Integer fileCount;
    private Long storageInBytes;
    private String storage;
    /**
     * usageInBytes is a primitive long while storageInBytes is a boxed Long, so usage always has a
     * value but the storage limit can be null, and callers of getStorageInBytes must handle that.
     */
    private long usageInBytes;
    private String usage;
    private Boolean unlimitedStorage;

    public final Long getStorageInBytes() {
        return this.storageInBytes;
    }

    public final Boolean getUnlimitedStorage() {
        return this.unlimitedStorage;
    }

    public final long getUsageInBytes() {
        return this.usageInBytes;
    }

    @Override
    public boolean equals(Object other) {
        // Intrinsics.areEqual counts two nulls as equal and otherwise defers to equals, so two
        // default-built instances compare equal; the primitive usageInBytes is compared with !=
        // instead.
        if (this == other) return true;
        if (!(other instanceof AccountQuotaInfoEntity)) return false;
        AccountQuotaInfoEntity that = (AccountQuotaInfoEntity) other;
        if (!Intrinsics.areEqual(this.type, that.type)) return false;
        if (!Intrinsics.areEqual(this.uuid, that.uuid)) return false;
        if (!Intrinsics.areEqual(this.name, that.name)) return false;
        if (!Intrinsics.areEqual(this.surname, that.surname)) return false;
        if (!Intrinsics.areEqual(this.email, that.email)) return false;
        if (!Intrinsics.areEqual(this.fileCount, that.fileCount)) return false;
        if (!Intrinsics.areEqual(this.storageInBytes, that.storageInBytes)) return false;
        if (!Intrinsics.areEqual(this.storage, that.storage)) return false;
        if (this.usageInBytes != that.usageInBytes) return false;
        if (!Intrinsics.areEqual(this.usage, that.usage)) return false;
        if (!Intrinsics.areEqual(this.unlimitedStorage, that.unlimitedStorage)) return false;
        return true;
    }

    @Override
    public int hashCode() {
        // Each step multiplies the running result by 31 and adds the next field's hash, with a
        // null field counting as 0; e.g. type null and uuid "a" give 0 * 31 + 97 = 97 after two
        // steps.
        int result = this.type == null ? 0 : this.type.hashCode();
        result = result * 31 + this.uuid.hashCode();
        result = result * 31 + (this.name == null ? 0 : this.name.hashCode());
        result = result * 31 + (this.surname == null ? 0 : this.surname.hashCode());
        result = result * 31 + (this.email == null ? 0 : this.email.hashCode());
        result = result * 31 + (this.fileCount == null ? 0 : this.fileCount.hashCode());
        result = result * 31 + (this.storageInBytes == null ? 0 : this.storageInBytes.hashCode());
        result = result * 31 + (this.storage == null ? 0 : this.storage.hashCode());
        // Long.hashCode folds the 64-bit value into an int as (int)(v ^ (v >>> 32)), so a usage
        // below 2^32, such as 5, hashes to itself.
        result = result * 31 + Long.hashCode(this.usageInBytes);
        result = result * 31 + (this.usage == null ? 0 : this.usage.hashCode());
        result = result * 31 + (this.unlimitedStorage == null ? 0 : this.unlimitedStorage.hashCode());
        return result;
    }

    public String toString() {
        // Fields print in declaration order, with "null" for absent values.
        return "AccountQuotaInfoEntity(type=" + this.type + ", uuid=" + this.uuid + ", name=" + this.name + ", surname=" + this.surname + ", email=" + this.email + ", fileCount=" + this.fileCount + ", storageInBytes=" + this.storageInBytes + ", storage=" + this.storage + ", usageInBytes=" + this.usageInBytes + ", usage=" + this.usage + ", unlimitedStorage=" + this.unlimitedStorage + ")";
    }
}
