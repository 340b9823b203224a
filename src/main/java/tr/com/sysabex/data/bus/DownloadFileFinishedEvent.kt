/*
 * Carries a file download's result, with optional version and error details.
 */
package tr.com.sysabex.data.bus

class DownloadFileFinishedEvent(
    val fileUuid: String, val versionId: Long? = null, val isFailedToDownload: Boolean = false, val errorType: Int? = null
)
