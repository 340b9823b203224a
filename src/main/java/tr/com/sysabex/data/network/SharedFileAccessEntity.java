/*
 * Share-access record linking a contact (JSON key subject) to a file object (JSON key object) with
 * an id, permissions, a role and an optional expiration date. Gson's @SerializedName maps those
 * two keys onto contactInfo and fileInfo, while the remaining fields use their own names. equals,
 * hashCode and toString cover all six fields in the order id, contactInfo, fileInfo, permissions,
 * role, expirationDate, and getters expose only expirationDate, fileInfo, id and role.
 */
package tr.com.sysabex.data.network;

import androidx.compose.runtime.internal.StabilityInferred;

import unnamed.Intrinsics;
import com.google.gson.annotations.SerializedName;

@StabilityInferred(parameters = 1)
public final class SharedFileAccessEntity {
    public static final int $stable = 0;

    @SerializedName("subject")
    private PrivateShareContactEntity contactInfo;
    /**
     * Boxed Long so the expiration can be null; hashCode maps null to 0, and it is the only field
     * hashed with a null check.
     */
    private Long expirationDate;

    @SerializedName("object")
    private PrivateShareFileObjectEntity fileInfo;
    private long id;
    private PermissionEntity permissions;
    private String role;

    public final Long getExpirationDate() {
        return this.expirationDate;
    }

    public final PrivateShareFileObjectEntity getFileInfo() {
        return this.fileInfo;
    }

    public final long getId() {
        return this.id;
    }

    public final String getRole() {
        return this.role;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SharedFileAccessEntity)) {
            return false;
        }
        SharedFileAccessEntity sharedFileAccessEntity = (SharedFileAccessEntity) obj;
        // The primitive id is compared first with !=, before the object fields.
        if (this.id != sharedFileAccessEntity.id) {
            return false;
        }
        if (!Intrinsics.areEqual(this.contactInfo, sharedFileAccessEntity.contactInfo)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.fileInfo, sharedFileAccessEntity.fileInfo)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.permissions, sharedFileAccessEntity.permissions)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.role, sharedFileAccessEntity.role)) {
            return false;
        }
        return Intrinsics.areEqual(this.expirationDate, sharedFileAccessEntity.expirationDate);
    }

    public final int hashCode() {
        // Written inside-out but equal to the usual chain
        // ((Long.hashCode(id)*31+contactHash)*31+fileHash)*31+permissionsHash; an id of 5
        // contributes Long.hashCode(5) = 5 at the start.
        int hashCode = this.permissions.hashCode() + ((this.fileInfo.hashCode() + ((this.contactInfo.hashCode() + (Long.hashCode(this.id) * 31)) * 31)) * 31);
        String role = this.role;
        // Continues the chain with role, then multiplies by 31 once more before adding the
        // expirationDate hash.
        int hashCode2 = (hashCode * 31 + role.hashCode()) * 31;
        Long expirationDate = this.expirationDate;
        return hashCode2 + (expirationDate != null ? expirationDate.hashCode() : 0);
    }

    public final String toString() {
        long id = this.id;
        PrivateShareContactEntity privateShareContactEntity = this.contactInfo;
        PrivateShareFileObjectEntity privateShareFileObjectEntity = this.fileInfo;
        PermissionEntity permissionEntity = this.permissions;
        String role = this.role;
        Long expirationDate = this.expirationDate;
        StringBuilder sb = new StringBuilder("SharedFileAccessEntity(id=");
        sb.append(id);
        sb.append(", contactInfo=");
        sb.append(privateShareContactEntity);
        sb.append(", fileInfo=");
        sb.append(privateShareFileObjectEntity);
        sb.append(", permissions=");
        sb.append(permissionEntity);
        sb.append(", role=");
        sb.append(role);
        sb.append(", expirationDate=");
        sb.append(expirationDate);
        sb.append(")");
        return sb.toString();
    }
}
