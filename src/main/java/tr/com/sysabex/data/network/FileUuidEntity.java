/*
 * Pairs an account uuid with a file uuid as one immutable value. Both fields are final and set
 * only in the constructor, so equals and hashCode, which use both, give the same result for the
 * whole life of the object.
 */
package tr.com.sysabex.data.network;

import androidx.compose.runtime.internal.StabilityInferred;

import unnamed.Intrinsics;

@StabilityInferred(parameters = 1)
public final class FileUuidEntity {
    public static final int $stable = 0;
    private final String accountUuid;
    private final String uuid;

    public FileUuidEntity(String accountUuid, String uuid) {
        // Each argument goes through checkNotNullParameter under its own parameter name before it
        // is stored; hashCode later calls hashCode on both fields without a null check.
        Intrinsics.checkNotNullParameter(accountUuid, "accountUuid");
        Intrinsics.checkNotNullParameter(uuid, "uuid");
        this.accountUuid = accountUuid;
        this.uuid = uuid;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof FileUuidEntity)) {
            return false;
        }
        FileUuidEntity fileUuidEntity = (FileUuidEntity) other;
        if (!Intrinsics.areEqual(this.accountUuid, fileUuidEntity.accountUuid)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.uuid, fileUuidEntity.uuid)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Computed as accountUuid hash * 31 + uuid hash, so swapping the two strings generally
        // changes the result.
        return (this.accountUuid.hashCode() * 31) + this.uuid.hashCode();
    }

    @Override
    public String toString() {
        String accountUuid = this.accountUuid;
        String uuid = this.uuid;
        return "FileUuidEntity(accountUuid=" + accountUuid + ", uuid=" + uuid + ")";
    }
}
