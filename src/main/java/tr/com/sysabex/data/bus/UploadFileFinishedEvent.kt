/*
 * Reports an upload's outcome for a file id and nullable parent folder uuid; only the two
 * same-name fields are var and can change after construction.
 */
package tr.com.sysabex.data.bus

class UploadFileFinishedEvent(
    val fileId: Long,
    val parentFolderUuid: String?,
    val isStatusCheckFinished: Boolean = false,
    val isFailedToUpload: Boolean = false,
    var isFileWithSameNameExists: Boolean = false,
    var existingFileUuid: String? = null,
    val errorType: Int? = null,
    val secretMetadataValue: String? = null
)
