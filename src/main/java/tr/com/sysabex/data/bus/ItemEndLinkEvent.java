/*
 * Immutable event carrying one long aclId. It has no getter, so the id is visible only through
 * equals, hashCode and toString.
 */
package tr.com.sysabex.data.bus;

import androidx.compose.runtime.internal.StabilityInferred;

@StabilityInferred(parameters = 1)
public final class ItemEndLinkEvent {
    public static final int $stable = 0;
    private final long aclId;

    public ItemEndLinkEvent(long aclId) {
        this.aclId = aclId;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ItemEndLinkEvent)) {
            return false;
        }
        return this.aclId == ((ItemEndLinkEvent) other).aclId;
    }

    @Override
    public int hashCode() {
        // For ids below 2^32 the hash equals the id. For example, aclId 5 hashes to 5.
        return Long.hashCode(this.aclId);
    }

    @Override
    public String toString() {
        return "ItemEndLinkEvent(aclId=" + this.aclId + ")";
    }
}
