package unnamed

/** A screen whose content can go full screen: the preview activity and its pages. */
interface PlayerHost {
    val isFullScreenBackAllowed: Boolean

    fun setFullScreen(isFullScreen: Boolean)

    fun toggleFullScreen()
}
