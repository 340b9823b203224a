package unnamed

/**
 * A page told that the user went to the search field above it.
 */
interface SearchFocusListener {
    fun onSearchFocused()
}
