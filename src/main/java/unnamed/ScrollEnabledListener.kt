package unnamed

/** Told whether the PDF needs its container to scroll. */
interface ScrollEnabledListener {
    fun onScrollEnabledChanged(enabledScroll: Boolean)
}
