package unnamed

import tr.com.sysabex.data.database.upload.SyncDbo

/**
 * The screen of UploadPresenter: on top of the upload list it confirms the picked files and is
 * asked to close the upload view.
 */
interface UploadView : UploadFilesView {
    fun showUploads(itemsToUpload: List<SyncDbo>, accountUuid: String)

    fun showLoading(isUploading: Boolean = true)
}
