package unnamed

/** The activity that shows the bottom navigation bar around a list's content. */
interface NavigationHost {
    fun isNavigationBarShown(): Boolean
    fun onContentViewCreated()
}
