package unnamed

import tr.com.sysabex.data.ui.FileInfoVo

/** The file info screen, as its presenter sees it. */
interface FileDetailsView : BaseListener {
    fun showFileInfo(fileInfoVo: FileInfoVo)

    /** A folder's size, or null when it could not be had. */
    fun showFileSize(size: Long?)
}
