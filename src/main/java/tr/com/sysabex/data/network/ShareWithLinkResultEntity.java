/*
 * Holds the list of ShareWithLinkResultItemEntity entries, with equality, hashing and string form
 * based solely on that list.
 */
package tr.com.sysabex.data.network;

import androidx.compose.runtime.internal.StabilityInferred;

import java.util.List;

import unnamed.Intrinsics;

@StabilityInferred(parameters = 0)
public final class ShareWithLinkResultEntity {
    public static final int $stable = 8;
    private List<ShareWithLinkResultItemEntity> links;

    /**
     * Returns the stored list typed as a raw List.
     */
    public final List getLinks() {
        return this.links;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ShareWithLinkResultEntity)) {
            return false;
        }
        return Intrinsics.areEqual(this.links, ((ShareWithLinkResultEntity) obj).links);
    }

    public final int hashCode() {
        // Calls hashCode on links directly, so unlike the nullable fields elsewhere it has no null
        // branch.
        return this.links.hashCode();
    }

    public final String toString() {
        return "ShareWithLinkResultEntity(links=" + this.links + ")";
    }
}
