/*
 * Immutable data for opening a folder: uuid, name, permissions and an optional account uuid. The
 * uuid and name are not null-checked in hashCode, while the account uuid may be null. permissions
 * and accountUuid are not final, but no method here assigns them after construction, so they keep
 * their constructor values. All four fields feed equals, hashCode and toString.
 */
package tr.com.sysabex.data.bus;

import androidx.compose.runtime.internal.StabilityInferred;

import unnamed.Intrinsics;

@StabilityInferred(parameters = 0)
public final class OpenFavoriteFolderEvent {
    public static final int $stable = 8;
    private String accountUuid;
    private final String name;
    private int permissions;
    private final String uuid;

    public OpenFavoriteFolderEvent(String uuid, String name, int permissions, String accountUuid) {
        Intrinsics.g(uuid, "uuid");
        Intrinsics.g(name, "name");
        this.uuid = uuid;
        this.name = name;
        this.permissions = permissions;
        this.accountUuid = accountUuid;
    }

    public final String getAccountUuid() {
        return this.accountUuid;
    }

    public final String getName() {
        return this.name;
    }

    public final int getPermissions() {
        return this.permissions;
    }

    public final String getUuid() {
        return this.uuid;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof OpenFavoriteFolderEvent)) {
            return false;
        }
        OpenFavoriteFolderEvent openFavoriteFolderEvent = (OpenFavoriteFolderEvent) other;
        // The fields are compared in declaration order of the constructor arguments, and the first
        // mismatch ends the check.
        return Intrinsics.b(this.uuid, openFavoriteFolderEvent.uuid) && Intrinsics.b(this.name, openFavoriteFolderEvent.name) && this.permissions == openFavoriteFolderEvent.permissions && Intrinsics.b(this.accountUuid, openFavoriteFolderEvent.accountUuid);
    }

    @Override
    public int hashCode() {
        // The hash is ((h(uuid) * 31 + h(name)) * 31 + permissions) * 31 + h(accountUuid), and a
        // null account counts as 0. For example, uuid and name hashes 1 and 2 with permissions 4
        // give ((31 + 2) * 31 + 4) * 31 = 31837 before the account term.
        int hashCode = ((((this.uuid.hashCode() * 31) + this.name.hashCode()) * 31) + this.permissions) * 31;
        String accountUuid = this.accountUuid;
        return hashCode + (accountUuid == null ? 0 : accountUuid.hashCode());
    }

    @Override
    public String toString() {
        String uuid = this.uuid;
        String name = this.name;
        int permissions = this.permissions;
        String accountUuid = this.accountUuid;
        return "OpenFavoriteFolderEvent(uuid=" + uuid + ", name=" + name + ", permissions=" + permissions + ", accountUuid=" + accountUuid + ")";
    }
}
