package unnamed

/**
 * A file list as its host and presenter reach it: start a new folder in the list (the plus
 * menu's new folder), the count of items a search found, and (as a BaseListener) an error to show.
 */
interface FileListListener : BaseListener {
    fun onNewFolderRequested()
    fun onSelectionCountChanged(count: Int)
}
