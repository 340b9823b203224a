package unnamed

import tr.com.sysabex.data.ui.FileInfoVo

/**
 * The file info screen that FileDetailsPresenter fills: the item's info and a folder's size.
 */
interface FileDetailsView : BaseListener {
    fun onFolderSizeLoaded(size: Long?)
    fun showFileInfo(fileInfoVo: FileInfoVo)
}
