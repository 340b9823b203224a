/*
 * Turns an office file's download link into a DownloadFileEntity and hands it to FileDownloader on
 * the IO dispatcher. Any failure is routed to handleError. Creating the view model records an
 * analytics event that a suite office file was opened.
 */
package unnamed

import android.net.Uri
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import tr.com.sysabex.analytics.obsalio.events.ObsalioAnalyticsEvent
import tr.com.sysabex.data.network.DownloadFileEntity
import tr.com.sysabex.downloader.FileDownloader

class OfficeFileDownloadViewModel(
    private val fileDownloader: FileDownloader
) : BaseViewModel() {

    init {
        analytics.obsalioTracker.trackEvent(ObsalioAnalyticsEvent.SuitOfficeFileOpen)
    }

    fun downloadFile(
        fileUuid: String,
        versionId: String?,
        url: String,
        size: Long,
        mimeType: String?,
        accountUuid: String
    ) {
        // The name comes from the "filename" query parameter and is empty if that parameter is
        // missing. For example, "?filename=report.docx" gives the name "report.docx" and a uuid of
        // fileUuid followed by "_docx" or whatever getExtension returns.
        val fileName = Uri.parse(url).getQueryParameter("filename") ?: ""
        // An explicit mimeType takes priority over one derived from the name. If both are null,
        // the entity stores an empty string. A non-numeric versionId becomes null through
        // toLongOrNull.
        val downloadMimeType = mimeType ?: FileUtils.instance.getMimeTypeFromName(fileName)
        val entity = DownloadFileEntity(
            uuid = fileUuid + '_' + FileUtils.instance.getExtension(fileName),
            name = fileName,
            hash = null,
            url = url,
            contentLength = size,
            mimeType = downloadMimeType ?: "",
            accountUuid = accountUuid,
            isFolder = false,
            isResumable = false,
            versionId = versionId?.toLongOrNull()
        )
        // The coroutine is cancelled when the view model is cleared.
        viewModelScope.launch {
            try {
                withContext(Dispatchers.IO) {
                    // blockingAwait holds the IO thread until the Completable finishes and
                    // rethrows its error so that the catch below receives it.
                    fileDownloader.startDownloads(listOf(entity)).blockingAwait()
                }
            } catch (e: Throwable) {
                handleError(e)
            }
        }
    }
}
