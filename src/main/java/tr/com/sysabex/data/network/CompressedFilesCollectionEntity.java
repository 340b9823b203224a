/*
 * Wraps a list of CompressedFileEntity results, exposed through getFoundItems, with equality,
 * hashing and toString on that one list.
 */
package tr.com.sysabex.data.network;

import androidx.compose.runtime.internal.StabilityInferred;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

@StabilityInferred(parameters = 0)
public final class CompressedFilesCollectionEntity {
    public static final int $stable = 8;
    /**
     * No constructor assigns foundItems, so getFoundItems returns null on a default-built instance
     * and callers must check before iterating.
     */
    private List<CompressedFileEntity> foundItems;

    public final List<CompressedFileEntity> getFoundItems() {
        return this.foundItems;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof CompressedFilesCollectionEntity)) return false;
        CompressedFilesCollectionEntity that = (CompressedFilesCollectionEntity) other;
        if (!Intrinsics.areEqual(this.foundItems, that.foundItems)) return false;
        return true;
    }

    @Override
    public int hashCode() {
        // A null list hashes to 0; otherwise the list hash combines each element's hashCode in
        // order, so reordering the entries changes it.
        int result = this.foundItems == null ? 0 : this.foundItems.hashCode();
        return result;
    }

    public String toString() {
        return "CompressedFilesCollectionEntity(foundItems=" + this.foundItems + ")";
    }
}
