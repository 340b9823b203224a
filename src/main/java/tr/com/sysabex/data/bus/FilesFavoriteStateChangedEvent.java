/*
 * Immutable pair of item uuids and one favorite flag that applies to all of them. The list
 * reference is stored as given. equals, hashCode and toString use both fields, so two events match
 * only when their lists and flags are both equal.
 */
package tr.com.sysabex.data.bus;

import androidx.compose.runtime.internal.StabilityInferred;

import java.util.List;

import unnamed.Intrinsics;

@StabilityInferred(parameters = 0)
public final class FilesFavoriteStateChangedEvent {
    public static final int $stable = 8;
    private final boolean isFavorite;
    private final List<String> itemsUuids;

    public FilesFavoriteStateChangedEvent(List<String> itemsUuids, boolean isFavorite) {
        Intrinsics.g(itemsUuids, "itemsUuids");
        this.itemsUuids = itemsUuids;
        this.isFavorite = isFavorite;
    }

    public final List<String> getItemsUuids() {
        return this.itemsUuids;
    }

    public final boolean isFavorite() {
        return this.isFavorite;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof FilesFavoriteStateChangedEvent)) {
            return false;
        }
        FilesFavoriteStateChangedEvent filesFavoriteStateChangedEvent = (FilesFavoriteStateChangedEvent) other;
        return Intrinsics.b(this.itemsUuids, filesFavoriteStateChangedEvent.itemsUuids) && this.isFavorite == filesFavoriteStateChangedEvent.isFavorite;
    }

    @Override
    public int hashCode() {
        // The list is hashed without a null branch, unlike the nullable fields in other events.
        // Boolean.hashCode gives 1231 for true and 1237 for false. For example, an empty list
        // hashes to 1, so an event with isFavorite true gives 1 * 31 + 1231 = 1262.
        return (this.itemsUuids.hashCode() * 31) + Boolean.hashCode(this.isFavorite);
    }

    @Override
    public String toString() {
        List<String> itemsUuids = this.itemsUuids;
        boolean isFavorite = this.isFavorite;
        return "FilesFavoriteStateChangedEvent(itemsUuids=" + itemsUuids + ", isFavorite=" + isFavorite + ")";
    }
}
