/*
 * Holds a role's uuid, a renamable name, its permission list and whether it is the default role;
 * equality, hashing and the string form cover all four fields.
 */
package tr.com.sysabex.data.ui;

import androidx.compose.runtime.internal.StabilityInferred;

import java.util.List;

import unnamed.Intrinsics;

/**
 * A UI-model class for a role and its permissions.
 */
@StabilityInferred(parameters = 0)
public final class RoleVo {
    private final String uuid;
    /**
     * The only mutable field. Because equals and hashCode include it, renaming a RoleVo held in a
     * hash-based set or used as a map key leaves it filed under its old hash.
     */
    private String name;
    private final List<RolePermissionItemVo> permissions;
    private final boolean isDefault;

    public RoleVo(String uuid, String name,
                  List<RolePermissionItemVo> permissions, boolean isDefault) {
        Intrinsics.checkNotNullParameter(uuid, "uuid");
        Intrinsics.checkNotNullParameter(name, "name");
        Intrinsics.checkNotNullParameter(permissions, "permissions");
        this.uuid = uuid;
        this.name = name;
        // The list is stored as given, not copied, so later changes to the caller's list show up
        // in getPermissions, getPermissionCount and equality.
        this.permissions = permissions;
        this.isDefault = isDefault;
    }

    public final int getPermissionCount() {
        // Derived from the list on each call, so it tracks any change to the shared list.
        return this.permissions.size();
    }

    public final String getName() {
        return this.name;
    }

    public final List<RolePermissionItemVo> getPermissions() {
        return this.permissions;
    }

    public final String getUuid() {
        return this.uuid;
    }

    public final boolean isDefault() {
        return this.isDefault;
    }

    public final void setName(String name) {
        // Throws on a null name, keeping name non-null for hashCode.
        Intrinsics.checkNotNullParameter(name, "<set-?>");
        this.name = name;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof RoleVo)) {
            return false;
        } else {
            RoleVo that = (RoleVo) other;
            if (!Intrinsics.areEqual(this.uuid, that.uuid)) {
                return false;
            } else if (!Intrinsics.areEqual(this.name, that.name)) {
                return false;
            } else if (!Intrinsics.areEqual(this.permissions, that.permissions)) {
                // List equality compares elements in order, so the same permissions in a different
                // order make two roles unequal.
                return false;
            } else {
                return this.isDefault == that.isDefault;
            }
        }
    }

    @Override
    public int hashCode() {
        int result = uuid.hashCode();

        result = result * 31 + name.hashCode();
        result = result * 31 + permissions.hashCode();
        result = result * 31 + Boolean.hashCode(isDefault);

        return result;
    }

    @Override
    public String toString() {
        String uuid = this.uuid;
        String name = this.name;
        List<RolePermissionItemVo> permissions = this.permissions;
        boolean isDefault = this.isDefault;

        return "RoleVo(" + "uuid=" + uuid + ", "
                + "name=" + name + ", "
                + "permissions=" + permissions + ", "
                + "isDefault=" + isDefault
                + ")";
    }
}
