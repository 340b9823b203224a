package unnamed

/** A screen that offers the user the launcher icon that the server announces. */
interface ChangeIconListener : EventTarget {
    fun onShowChangeIcon(iconType: LauncherIcon)
}
