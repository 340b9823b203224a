package tr.com.sysabex.data.ui;

/**
 * Common type for search filter items.
 */
public interface SearchFilterItem {
    /**
     * Returns a string resource id for the item's title.
     */
    int getStringRes();
}
