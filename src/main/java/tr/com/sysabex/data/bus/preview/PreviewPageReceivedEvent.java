/*
 * Immutable value that pairs one page of FileInfoEntity items with a flag saying whether a further
 * page exists. Equality compares the lists first, then the flag.
 */
package tr.com.sysabex.data.bus.preview;

import androidx.compose.runtime.internal.StabilityInferred;

import java.util.List;

import tr.com.sysabex.data.network.FileInfoEntity;

import unnamed.Intrinsics;

@StabilityInferred(parameters = 0)
public final class PreviewPageReceivedEvent {
    public static final int $stable = 8;
    private final boolean hasNextPage;
    private final List<FileInfoEntity> items;

    /**
     * The list reference is stored without copying, so later changes to the caller's list show
     * through getItems, equals and hashCode.
     */
    public PreviewPageReceivedEvent(List<FileInfoEntity> items, boolean hasNextPage) {
        Intrinsics.checkNotNullParameter(items, "items");
        this.items = items;
        this.hasNextPage = hasNextPage;
    }

    public final boolean getHasNextPage() {
        return this.hasNextPage;
    }

    public final List<FileInfoEntity> getItems() {
        return this.items;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof PreviewPageReceivedEvent)) {
            return false;
        }
        PreviewPageReceivedEvent event = (PreviewPageReceivedEvent) o;
        if (!Intrinsics.areEqual(this.items, event.items)) {
            return false;
        }
        return this.hasNextPage == event.hasNextPage;
    }

    @Override
    public int hashCode() {
        // Result is the list's own hash times 31 plus Boolean.hashCode, which is 1231 for true and
        // 1237 for false: an empty list (hash 1) with hasNextPage true gives 31 + 1231 = 1262.
        return (this.items.hashCode() * 31) + Boolean.hashCode(this.hasNextPage);
    }

    @Override
    public String toString() {
        return "PreviewPageReceivedEvent(items=" + this.items + ", hasNextPage=" + this.hasNextPage + ')';
    }
}
