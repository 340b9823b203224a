/*
 * Gson-mapped search result holding the found items and their count, read from the JSON keys
 * foundItems and foundItemsCount.
 */
package tr.com.sysabex.data.network;

import androidx.compose.runtime.internal.StabilityInferred;

import java.util.List;

import com.google.gson.annotations.SerializedName;

@StabilityInferred(parameters = 0)
public final class SearchResponseEntity {
    public static final int $stable = 8;

    @SerializedName("foundItems")
    private List<? extends FileInfoEntity> items;

    @SerializedName("foundItemsCount")
    private ItemsCountEntity itemsCount;

    public final List<? extends FileInfoEntity> getItems() {
        return this.items;
    }

    public final ItemsCountEntity getItemsCount() {
        return this.itemsCount;
    }

    /**
     * Lets callers replace the item list after parsing; the class overrides no equals, so
     * instances compare by identity.
     */
    public final void setItems(List<? extends FileInfoEntity> list) {
        this.items = list;
    }
}
