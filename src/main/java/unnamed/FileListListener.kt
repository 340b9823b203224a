package unnamed

/**
 * A file list as its host and presenter reach it: start a new folder in the list (the plus
 * menu's new folder), and the count of items a search found.
 */
interface FileListListener {
    fun onNewFolderRequested()
    fun onSelectionCountChanged(count: Int)
}
