package unnamed;

import tr.com.sysabex.data.ui.SearchParameters;

/** A page with a search field: it opens the search, or runs a search with the given parameters. */
public interface ShowSearchListener {
    void showSearch(boolean show);

    void setSearchParameters(SearchParameters searchParameters);
}
