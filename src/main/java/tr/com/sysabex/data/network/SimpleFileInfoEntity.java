/*
 * Holds basic file data: a name, its uuid, the owning account's uuid and a PermissionEntity, all
 * null until set. The class can be subclassed but its accessors are final. @Parcel lets
 * SimpleFileInfoEntity$$Parcelable rebuild it through the no-argument constructor and these
 * setters. The parcel order is permissions, name, accountUuid, uuid, which differs from the field
 * order here.
 */
package tr.com.sysabex.data.network;

import androidx.compose.runtime.internal.StabilityInferred;

import org.parceler.Parcel;

@Parcel
@StabilityInferred(parameters = 0)
public class SimpleFileInfoEntity {
    public static final int $stable = 8;

    private PermissionEntity permissions;

    private String name;

    private String uuid;

    private String accountUuid;

    public final String getAccountUuid() {
        return this.accountUuid;
    }

    public final String getName() {
        return this.name;
    }

    public final PermissionEntity getPermissions() {
        return this.permissions;
    }

    public final String getUuid() {
        return this.uuid;
    }

    public final void setAccountUuid(String str) {
        this.accountUuid = str;
    }

    public final void setName(String str) {
        this.name = str;
    }

    public final void setPermissions(PermissionEntity permissionEntity) {
        this.permissions = permissionEntity;
    }

    public final void setUuid(String str) {
        this.uuid = str;
    }
}
