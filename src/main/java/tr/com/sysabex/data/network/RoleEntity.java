/*
 * Role record with a UUID, a name, a default flag and a list of RolePermissionEntity items,
 * exposed through read-only getters. Equality, hashing and the string form all cover the same four
 * fields, in the order uuid, name, isDefault, permissions.
 */
package tr.com.sysabex.data.network;

import androidx.compose.runtime.internal.StabilityInferred;

import java.util.List;

import unnamed.Intrinsics;

@StabilityInferred(parameters = 0)
public final class RoleEntity {
    public static final int $stable = 8;
    private boolean isDefault;
    private String name;
    private List<RolePermissionEntity> permissions;
    private String uuid;

    public final String getName() {
        return this.name;
    }

    /**
     * Returns the stored list itself, typed as a raw List, so callers recover the element type
     * only by casting.
     */
    public final List getPermissions() {
        return this.permissions;
    }

    public final String getUuid() {
        return this.uuid;
    }

    public final boolean isDefault() {
        return this.isDefault;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof RoleEntity)) {
            return false;
        }
        RoleEntity roleEntity = (RoleEntity) obj;
        if (!Intrinsics.areEqual(this.uuid, roleEntity.uuid)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.name, roleEntity.name)) {
            return false;
        }
        // The last two fields are tested in one condition, and both must match for true.
        if ((this.isDefault == roleEntity.isDefault) && Intrinsics.areEqual(this.permissions, roleEntity.permissions)) {
            return true;
        }
        return false;
    }

    public final int hashCode() {
        // Same multiplier-31 chain as the equals order; uuid "a", name "b", isDefault false and an
        // empty permissions list (hash 1) give ((3105*31+1237)*31)+1 = 3022253.
        return ((this.uuid.hashCode() * 31 + this.name.hashCode()) * 31 + Boolean.hashCode(this.isDefault)) * 31 + this.permissions.hashCode();
    }

    public final String toString() {
        String uuid = this.uuid;
        String name = this.name;
        boolean isDefault = this.isDefault;
        List permissions = this.permissions;
        StringBuilder sb = new StringBuilder("RoleEntity(uuid=");
        sb.append(uuid);
        sb.append(", name=");
        sb.append(name);
        sb.append(", isDefault=");
        sb.append(isDefault);
        sb.append(", permissions=");
        sb.append(permissions);
        sb.append(")");
        return sb.toString();
    }
}
