package unnamed

import androidx.recyclerview.widget.DiffUtil
import tr.com.sysabex.data.ui.DownloadBottomSheetItemVo

/** The screen of DownloadPresenter: the downloading files list and the close confirmation. */
interface DownloadingFilesView : EventTarget {
    fun onDownloadingFilesChanged(downloadingFiles: MutableList<DownloadBottomSheetItemVo>, diffResult: DiffUtil.DiffResult)

    fun showCloseDialog(isClosable: Boolean)
}
