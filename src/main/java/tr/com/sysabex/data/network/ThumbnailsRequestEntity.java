/*
 * Pairs an account uuid with a list of file uuids, both fixed at construction, with value-based
 * equals, hashCode and toString.
 */
package tr.com.sysabex.data.network;

import androidx.compose.runtime.internal.StabilityInferred;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

@StabilityInferred(parameters = 0)
public final class ThumbnailsRequestEntity {
    public static final int $stable = 8;

    private final String accountUuid;

    private final List<String> fileUuidList;

    /**
     * Stores the given list reference as is, so later changes the caller makes to that list also
     * change this request's equality and hash.
     */
    public ThumbnailsRequestEntity(String str, List list) {
        this.accountUuid = str;
        this.fileUuidList = list;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ThumbnailsRequestEntity)) {
            return false;
        }
        ThumbnailsRequestEntity thumbnailsRequestEntity = (ThumbnailsRequestEntity) obj;
        return Intrinsics.areEqual(this.accountUuid, thumbnailsRequestEntity.accountUuid) && Intrinsics.areEqual(this.fileUuidList, thumbnailsRequestEntity.fileUuidList);
    }

    @Override
    public int hashCode() {
        // The account hash times 31, plus the list hash. For example, account "a" and an empty
        // list give 97 * 31 + 1 = 3008, because an empty List hashes to 1.
        return (this.accountUuid.hashCode() * 31) + this.fileUuidList.hashCode();
    }

    @Override
    public String toString() {
        return "ThumbnailsRequestEntity(accountUuid=" + this.accountUuid + ", fileUuidList=" + this.fileUuidList + ")";
    }
}
