/*
 * Immutable request value carrying one permission uuid. The constructor rejects null, and equals,
 * hashCode and toString depend on that field alone.
 */
package tr.com.sysabex.data.network;

import androidx.compose.runtime.internal.StabilityInferred;

import kotlin.jvm.internal.Intrinsics;

@StabilityInferred(parameters = 1)
public final class CreateNewRolePermissionEntity {
    public static final int $stable = 0;
    private final String permissionUuid;

    public CreateNewRolePermissionEntity(String permissionUuid) {
        // The check throws before assignment, so no instance ever holds a null permissionUuid.
        Intrinsics.checkNotNullParameter(permissionUuid, "permissionUuid");
        this.permissionUuid = permissionUuid;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof CreateNewRolePermissionEntity)) return false;
        CreateNewRolePermissionEntity that = (CreateNewRolePermissionEntity) other;
        if (!Intrinsics.areEqual(this.permissionUuid, that.permissionUuid)) return false;
        return true;
    }

    @Override
    public int hashCode() {
        // Because permissionUuid is known to be non-null, String.hashCode is called with no guard;
        // e.g. "a" hashes to 97.
        int result = this.permissionUuid.hashCode();
        return result;
    }

    public String toString() {
        return "CreateNewRolePermissionEntity(permissionUuid=" + this.permissionUuid + ")";
    }
}
