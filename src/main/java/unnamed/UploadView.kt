package unnamed

import tr.com.sysabex.data.ui.upload.UploadItemVo

/**
 * The screen of UploadPresenter: on top of the upload list it confirms the picked files and is
 * asked to close the upload view.
 */
interface UploadView : UploadFilesView {
    fun showUploads(itemsToUpload: List<UploadItemVo>, accountUuid: String)

    fun showLoading(isUploading: Boolean = true)
}
