/*
 * User profile record with a uuid, name, surname, email, storage quota data and a group count.
 * Only email, name and uuid have getters; the other fields take part only in equals, hashCode and
 * toString. equals compares all eight fields in a fixed order, and hashCode folds them in that
 * same order with multiplier 31.
 */
package tr.com.sysabex.data.network;

import androidx.compose.runtime.internal.StabilityInferred;

import unnamed.Intrinsics;

@StabilityInferred(parameters = 0)
public final class UserEntity {
    public static final int $stable = 8;
    private String email;
    private String name;
    /**
     * quota is held as a String while quotaUsed is a Long, so the two cannot be compared
     * numerically without parsing quota.
     */
    private String quota;
    private Long quotaUsed;
    private String surname;
    /**
     * The boxed Boolean and Integer allow a third "absent" state. A null userGroupCount and a
     * value of 0 both add 0 to the hash, yet equals treats them as different.
     */
    private Boolean unlimitedStorage;
    private Integer userGroupCount;
    private String uuid;

    public final String getEmail() {
        return this.email;
    }

    public final String getName() {
        return this.name;
    }

    public final String getUuid() {
        return this.uuid;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof UserEntity)) {
            return false;
        }
        UserEntity userEntity = (UserEntity) obj;
        // A single differing field makes two users unequal. For example, the same uuid with
        // different emails gives false.
        if (!Intrinsics.areEqual(this.uuid, userEntity.uuid)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.name, userEntity.name)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.surname, userEntity.surname)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.email, userEntity.email)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.quota, userEntity.quota)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.quotaUsed, userEntity.quotaUsed)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.unlimitedStorage, userEntity.unlimitedStorage)) {
            return false;
        }
        if (Intrinsics.areEqual(this.userGroupCount, userEntity.userGroupCount)) {
            return true;
        }
        return false;
    }

    @Override
    public int hashCode() {
        int nameHash;
        int surnameHash;
        int emailHash;
        int quotaHash;
        int quotaUsedHash;
        int unlimitedStorageHash;
        // uuid is dereferenced with no null test, while every other field adds 0 when null. Each
        // step computes (previous + fieldHash)*31. With only uuid set, to hash h, the result is
        // h*31^7, wrapping on int overflow.
        int uuidPart = this.uuid.hashCode() * 31;
        String name = this.name;
        int userGroupCountHash = 0;
        if (name == null) {
            nameHash = 0;
        } else {
            nameHash = name.hashCode();
        }
        int afterName = (uuidPart + nameHash) * 31;
        String surname = this.surname;
        if (surname == null) {
            surnameHash = 0;
        } else {
            surnameHash = surname.hashCode();
        }
        int afterSurname = (afterName + surnameHash) * 31;
        String email = this.email;
        if (email == null) {
            emailHash = 0;
        } else {
            emailHash = email.hashCode();
        }
        int afterEmail = (afterSurname + emailHash) * 31;
        String quota = this.quota;
        if (quota == null) {
            quotaHash = 0;
        } else {
            quotaHash = quota.hashCode();
        }
        int afterQuota = (afterEmail + quotaHash) * 31;
        Long quotaUsed = this.quotaUsed;
        if (quotaUsed == null) {
            quotaUsedHash = 0;
        } else {
            quotaUsedHash = quotaUsed.hashCode();
        }
        int afterQuotaUsed = (afterQuota + quotaUsedHash) * 31;
        Boolean unlimitedStorage = this.unlimitedStorage;
        if (unlimitedStorage == null) {
            unlimitedStorageHash = 0;
        } else {
            unlimitedStorageHash = unlimitedStorage.hashCode();
        }
        int afterUnlimitedStorage = (afterQuotaUsed + unlimitedStorageHash) * 31;
        Integer userGroupCount = this.userGroupCount;
        // userGroupCount is the only field added without a following *31, which closes the fold.
        if (userGroupCount != null) {
            userGroupCountHash = userGroupCount.hashCode();
        }
        return afterUnlimitedStorage + userGroupCountHash;
    }

    @Override
    public String toString() {
        String uuid = this.uuid;
        String name = this.name;
        String surname = this.surname;
        String email = this.email;
        String quota = this.quota;
        Long quotaUsed = this.quotaUsed;
        Boolean unlimitedStorage = this.unlimitedStorage;
        Integer userGroupCount = this.userGroupCount;
        // The text lists all eight fields in the same order as equals, with absent values printed
        // as null.
        return "UserEntity(uuid=" + uuid + ", name=" + name + ", surname=" + surname + ", email=" + email + ", quota=" + quota + ", quotaUsed=" + quotaUsed + ", unlimitedStorage=" + unlimitedStorage + ", userGroupCount=" + userGroupCount + ")";
    }
}
