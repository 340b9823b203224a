/*
 * Immutable event pairing a link-sharing flag with the affected file uuids. The list reference is
 * stored as given. Equality compares the flag first and the list second. The hash is built from
 * the same two fields, so equal events hash alike.
 */
package tr.com.sysabex.data.bus;

import androidx.compose.runtime.internal.StabilityInferred;

import java.util.List;

import unnamed.Intrinsics;

@StabilityInferred(parameters = 0)
public final class ItemSharedEvent {
    public static final int $stable = 8;
    private final List<String> fileUuids;
    private final boolean isSharedWithLink;

    public ItemSharedEvent(boolean isSharedWithLink, List<String> fileUuids) {
        Intrinsics.g(fileUuids, "fileUuids");
        this.isSharedWithLink = isSharedWithLink;
        this.fileUuids = fileUuids;
    }

    public final List<String> getFileUuids() {
        return this.fileUuids;
    }

    public final boolean isSharedWithLink() {
        return this.isSharedWithLink;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ItemSharedEvent)) {
            return false;
        }
        ItemSharedEvent itemSharedEvent = (ItemSharedEvent) other;
        return this.isSharedWithLink == itemSharedEvent.isSharedWithLink && Intrinsics.b(this.fileUuids, itemSharedEvent.fileUuids);
    }

    @Override
    public int hashCode() {
        // The result is 1231 or 1237 for the flag, times 31, plus the list hash. For example, true
        // with an empty list gives 1231 * 31 + 1 = 38162.
        return (Boolean.hashCode(this.isSharedWithLink) * 31) + this.fileUuids.hashCode();
    }

    @Override
    public String toString() {
        return "ItemSharedEvent(isSharedWithLink=" + this.isSharedWithLink + ", fileUuids=" + this.fileUuids + ")";
    }
}
