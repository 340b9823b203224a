package unnamed

/** How the pages of a PDF are fitted to the view. */
enum class SwipeDirection {
    BOTH
}
