package unnamed

/** A search result list told that the search field was touched. */
interface SearchFocusListener {
    fun onSearchFocused()

    fun onSelectionCleared()
}
