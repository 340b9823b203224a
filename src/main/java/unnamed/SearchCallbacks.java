/*
 * Receives the current search parameters and whether a search is running.
 */
package unnamed;

import tr.com.sysabex.data.ui.SearchParameters;

public interface SearchCallbacks {
    void setSearchParameters(SearchParameters searchParameters);

    void setSearching(boolean isSearching);
}
