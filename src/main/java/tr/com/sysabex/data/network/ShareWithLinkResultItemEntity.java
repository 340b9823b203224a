/*
 * Holds a single share link string, with equals, hashCode and toString based on that one field.
 */
package tr.com.sysabex.data.network;

import androidx.compose.runtime.internal.StabilityInferred;

import unnamed.Intrinsics;

@StabilityInferred(parameters = 1)
public final class ShareWithLinkResultItemEntity {
    public static final int $stable = 0;
    /**
     * hashCode explicitly allows this field to be null.
     */
    private String shareLink;

    public final String getShareLink() {
        return this.shareLink;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ShareWithLinkResultItemEntity)) {
            return false;
        }
        return Intrinsics.areEqual(this.shareLink, ((ShareWithLinkResultItemEntity) obj).shareLink);
    }

    /**
     * A null shareLink hashes to 0; otherwise the string's own hash is returned, so "a" gives 97.
     */
    public final int hashCode() {
        String shareLink = this.shareLink;
        if (shareLink == null) {
            return 0;
        }
        return shareLink.hashCode();
    }

    public final String toString() {
        return "ShareWithLinkResultItemEntity(shareLink=" + this.shareLink + ")";
    }
}
