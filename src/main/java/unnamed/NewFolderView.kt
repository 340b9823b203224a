package unnamed

/**
 * The list that creates a folder through FolderNamePresenter: a blank or invalid name, a name
 * already taken (the create dialog opens to pick another), or the created folder.
 */
interface NewFolderView : BaseListener {
    fun onEmptyFolderName()
    fun onInvalidFolderName()
    fun showCreateFolderDialog(accountUuid: String, parentFolderUuid: String?, parentFolderName: String?)
    fun onFolderCreated(folderId: String, folderName: String?, permissions: Int, accountUuid: String)
}
