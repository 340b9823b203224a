/*
 * Holds an immutable pair of an account uuid and a file uuid, both passed through a non-null check
 * at construction. equals, hashCode and toString all use just these two fields, so two instances
 * with the same pair match as map keys or set entries.
 */
package tr.com.sysabex.data.mapper.converter;

import androidx.compose.runtime.internal.StabilityInferred;

import unnamed.Intrinsics;

@StabilityInferred(parameters = 1)
public final class DownloadSharedFileEntity {
    private final String accountUuid;
    private final String uuid;

    public DownloadSharedFileEntity(String accountUuid, String uuid) {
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
        if (!(other instanceof DownloadSharedFileEntity)) {
            return false;
        }
        DownloadSharedFileEntity downloadSharedFileEntity = (DownloadSharedFileEntity) other;
        if (!Intrinsics.areEqual((Object) this.accountUuid, (Object) downloadSharedFileEntity.accountUuid)) {
            return false;
        }
        if (!Intrinsics.areEqual((Object) this.uuid, (Object) downloadSharedFileEntity.uuid)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // The hash is the account uuid's hash times 31 plus the file uuid's hash, built from the
        // same two fields equals compares.
        return (this.accountUuid.hashCode() * 31) + this.uuid.hashCode();
    }

    @Override
    public String toString() {
        return "DownloadSharedFileEntity(accountUuid=" + this.accountUuid + ", uuid=" + this.uuid + ")";
    }
}
