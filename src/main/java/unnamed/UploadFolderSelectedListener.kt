package unnamed

import android.net.Uri

/** The activity under the upload folder picker: it gets the chosen folder and the files to upload there. */
interface UploadFolderSelectedListener {
    fun onUploadFolderSelected(
        remotePath: String?,
        accountUuid: String,
        uploadNow: Boolean,
        filesToUpload: List<Uri>,
        directorySnapshot: List<*>?,
        diskId: Int
    )
}
