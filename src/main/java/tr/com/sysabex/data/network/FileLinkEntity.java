/*
 * Holds one shared file link as read from the network: who invited, when it was shared and when it
 * expires, whether a password is needed, the ACL id, and how many times it was and may be opened.
 * No constructor or setter is shown, so the private fields get their values from outside, such as
 * by Gson, which maps the JSON key inviter to contactInfo. equals, hashCode and toString all walk
 * the same eight fields in the same order, starting with contactInfo and ending with link.
 */
package tr.com.sysabex.data.network;

import androidx.compose.runtime.internal.StabilityInferred;

import unnamed.Intrinsics;
import com.google.gson.annotations.SerializedName;

@StabilityInferred(parameters = 0)
public final class FileLinkEntity {
    public static final int $stable = 8;
    private int accessCount;
    private long aclId;
    /**
     * The JSON key inviter fills this field, so renaming the Java field keeps the mapping, while
     * changing the annotation value breaks it.
     */
    @SerializedName("inviter")
    private PrivateShareContactEntity contactInfo;
    /**
     * Boxed Long, so a link can carry null here; hashCode adds 0 for null and toString prints it
     * as null.
     */
    private Long expirationDate;
    private String link;
    /**
     * Boxed like expirationDate, so null is possible and hashCode counts it as 0, unlike the
     * primitive accessCount, which is added as its plain value.
     */
    private Integer maxAccessCount;
    /**
     * Boxed Boolean, so three states are possible: true, false or null, with null adding 0 to the
     * hash.
     */
    private Boolean passwordRequired;
    private long sharingDate;

    public final int getAccessCount() {
        return this.accessCount;
    }

    public final long getAclId() {
        return this.aclId;
    }

    public final PrivateShareContactEntity getContactInfo() {
        return this.contactInfo;
    }

    public final Long getExpirationDate() {
        return this.expirationDate;
    }

    public final String getLink() {
        return this.link;
    }

    public final Integer getMaxAccessCount() {
        return this.maxAccessCount;
    }

    public final Boolean getPasswordRequired() {
        return this.passwordRequired;
    }

    public final long getSharingDate() {
        return this.sharingDate;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof FileLinkEntity)) {
            return false;
        }
        FileLinkEntity fileLinkEntity = (FileLinkEntity) other;
        // Fields are compared in the same order hashCode folds them; the first mismatch returns
        // false without checking the rest.
        if (!Intrinsics.areEqual((Object) this.contactInfo, (Object) fileLinkEntity.contactInfo)) {
            return false;
        }
        if (!Intrinsics.areEqual((Object) this.expirationDate, (Object) fileLinkEntity.expirationDate)) {
            return false;
        }
        if (this.sharingDate != fileLinkEntity.sharingDate) {
            return false;
        }
        if (!Intrinsics.areEqual((Object) this.passwordRequired, (Object) fileLinkEntity.passwordRequired)) {
            return false;
        }
        if (this.aclId != fileLinkEntity.aclId) {
            return false;
        }
        if (this.accessCount != fileLinkEntity.accessCount) {
            return false;
        }
        if (!Intrinsics.areEqual((Object) this.maxAccessCount, (Object) fileLinkEntity.maxAccessCount)) {
            return false;
        }
        if (!Intrinsics.areEqual((Object) this.link, (Object) fileLinkEntity.link)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Starts the multiply-by-31 polynomial with contactInfo and then adds each later field in
        // equals order, so equal objects give equal hashes.
        int result = this.contactInfo.hashCode() * 31;
        Long expirationDate = this.expirationDate;
        int result2 = (((result + (expirationDate == null ? 0 : expirationDate.hashCode())) * 31) + Long.hashCode(this.sharingDate)) * 31;
        Boolean passwordRequired = this.passwordRequired;
        // Primitive fields enter directly: aclId through Long.hashCode and accessCount as its own
        // int value, e.g. accessCount 3 adds 3 before the next multiplication by 31.
        int result3 = (((((result2 + (passwordRequired == null ? 0 : passwordRequired.hashCode())) * 31) + Long.hashCode(this.aclId)) * 31) + this.accessCount) * 31;
        Integer maxAccessCount = this.maxAccessCount;
        int result4 = (result3 + (maxAccessCount == null ? 0 : maxAccessCount.hashCode())) * 31;
        String link = this.link;
        return result4 + (link == null ? 0 : link.hashCode());
    }

    @Override
    public String toString() {
        PrivateShareContactEntity contactInfo = this.contactInfo;
        Long expirationDate = this.expirationDate;
        long sharingDate = this.sharingDate;
        Boolean passwordRequired = this.passwordRequired;
        long aclId = this.aclId;
        int accessCount = this.accessCount;
        Integer maxAccessCount = this.maxAccessCount;
        String link = this.link;
        return "FileLinkEntity(contactInfo=" + contactInfo + ", expirationDate=" + expirationDate + ", sharingDate=" + sharingDate + ", passwordRequired=" + passwordRequired + ", aclId=" + aclId + ", accessCount=" + accessCount + ", maxAccessCount=" + maxAccessCount + ", link=" + link + ")";
    }
}
