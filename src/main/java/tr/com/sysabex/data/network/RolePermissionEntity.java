/*
 * Permission record with a name, an optional description and a UUID; getters expose only name and
 * uuid, while equals, hashCode and toString cover all three fields.
 */
package tr.com.sysabex.data.network;

import androidx.compose.runtime.internal.StabilityInferred;

import unnamed.Intrinsics;

@StabilityInferred(parameters = 0)
public final class RolePermissionEntity {
    public static final int $stable = 8;
    private String description;
    private String name;
    private String uuid;

    public final String getName()
    {
        return this.name;
    }

    public final String getUuid()
    {
        return this.uuid;
    }

    public final boolean equals(Object obj)
    {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof RolePermissionEntity)) {
            return false;
        }
        RolePermissionEntity RolePermissionEntity = (RolePermissionEntity) obj;
        if (!Intrinsics.areEqual(this.name, RolePermissionEntity.name)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.description, RolePermissionEntity.description)) {
            return false;
        }
        // Fields are compared name, description, uuid, matching the order of the hash chain below.
        return Intrinsics.areEqual(this.uuid, RolePermissionEntity.uuid);
    }

    public final int hashCode() {
        String description = this.description;
        // Description is the only field hashed with a null check and adds 0 when absent; name "a",
        // null description and uuid "b" hash to (97*31+0)*31+98 = 93315.
        return (this.name.hashCode() * 31 + (description == null ? 0 : description.hashCode())) * 31 + this.uuid.hashCode();
    }

    public final String toString() {
        String name = this.name;
        String description = this.description;
        String uuid = this.uuid;
        return "RolePermissionEntity(name=" + name + ", description=" + description + ", uuid=" + uuid + ")";
    }
}
