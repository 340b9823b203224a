package unnamed

import tr.com.sysabex.data.ui.FileInfoVo
import tr.com.sysabex.data.ui.FileItemVo
import tr.com.sysabex.data.ui.MediaItemVo
import tr.com.sysabex.data.ui.PopupMenuItemVo

/**
 * The deep link screen that FileListPresenter drives: the linked folder or file opened, a media
 * item to preview, the linked item not found, the plus menu's items and whether new documents
 * may be created.
 */
interface DeepLinkListener : BaseListener {
    fun onFileOpened(folderInfo: FileInfoVo, fileItemVo: FileItemVo)
    fun onFileItemOpened(folderInfo: FileInfoVo, fileItemVo: FileItemVo)
    fun onMediaItemSelected(mediaItem: MediaItemVo)
    fun onItemNotFound(show: Boolean)
    fun onPopupItemsReady(items: List<PopupMenuItemVo>?, show: Boolean)
    fun onCreateNewDocumentFilePermission(granted: Boolean)
}
