package unnamed

/** A fragment that puts its own title back on its host's toolbar. */
interface ToolbarUpdater {
    fun refreshToolbar()
}
