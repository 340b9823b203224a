/*
 * Describes one member of a shared file: the contact, read from the JSON key subject, plus a
 * permissions object and a role string. equals, hashCode and toString all use those three fields
 * in the same order, and the values reach the fields only from outside, since no constructor or
 * setter is shown.
 */
package tr.com.sysabex.data.network;

import androidx.compose.runtime.internal.StabilityInferred;

import unnamed.Intrinsics;
import com.google.gson.annotations.SerializedName;

@StabilityInferred(parameters = 0)
public final class FileMemberEntity {
    public static final int $stable = 8;
    /**
     * The JSON key subject maps to contactInfo; changing the annotation value breaks the mapping.
     */
    @SerializedName("subject")
    private PrivateShareContactEntity contactInfo;
    private PermissionEntity permissions;
    private String role;

    public final PrivateShareContactEntity getContactInfo() {
        return this.contactInfo;
    }

    public final PermissionEntity getPermissions() {
        return this.permissions;
    }

    public final String getRole() {
        return this.role;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof FileMemberEntity)) {
            return false;
        }
        FileMemberEntity fileMemberEntity = (FileMemberEntity) other;
        if (!Intrinsics.areEqual((Object) this.contactInfo, (Object) fileMemberEntity.contactInfo)) {
            return false;
        }
        if (!Intrinsics.areEqual((Object) this.permissions, (Object) fileMemberEntity.permissions)) {
            return false;
        }
        if (!Intrinsics.areEqual((Object) this.role, (Object) fileMemberEntity.role)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Folds the three field hashes as (contact * 31 + permissions) * 31 + role, in the order
        // equals compares them, so equal members hash alike.
        return (((this.contactInfo.hashCode() * 31) + this.permissions.hashCode()) * 31) + this.role.hashCode();
    }

    @Override
    public String toString() {
        PrivateShareContactEntity privateShareContactEntity = this.contactInfo;
        PermissionEntity permissionEntity = this.permissions;
        String role = this.role;
        return "FileMemberEntity(contactInfo=" + privateShareContactEntity + ", permissions=" + permissionEntity + ", role=" + role + ")";
    }
}
