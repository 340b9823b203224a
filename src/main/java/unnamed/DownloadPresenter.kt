package unnamed

import androidx.recyclerview.widget.DiffUtil
import io.reactivex.rxjava3.disposables.Disposable
import java.util.concurrent.atomic.AtomicReference
import tr.com.sysabex.data.mapper.TypeMapper
import tr.com.sysabex.data.network.DownloadFileEntity
import tr.com.sysabex.data.ui.DownloadBottomSheetItemVo
import tr.com.sysabex.downloader.FileDownloader

/**
 * Presenter of the download view at the bottom of a screen: it resumes the stored downloads, turns
 * the download queue into the list rows and answers the close and remove buttons.
 */
class DownloadPresenter : BaseKoinPresenter() {

    private val fileDownloader: FileDownloader by inject()

    private var isCloseDialogShown = false

    private val view: DownloadingFilesView
        get() = viewState as DownloadingFilesView

    /** Resumes the downloads that were stored before the app stopped. */
    fun start() {
        fileDownloader.loadAndStart().subscribe({}, { AppLogger.instance.logDownload("loadAndStart failed: %s", it) })
    }

    /** A second press while the confirmation is up asks for nothing new. */
    fun onCloseButtonClick() {
        view.showCloseDialog(!isCloseDialogShown)
        isCloseDialogShown = true
    }

    fun onCloseDialogDismissed() {
        isCloseDialogShown = false
    }

    fun removeFileFromQueue(uuid: String?, versionId: Long?) {
        fileDownloader.removeByUuid(uuid.orEmpty(), versionId).subscribe({}, { AppLogger.instance.logDownload("remove failed: %s", it) })
    }

    /** The view is closed: what is still queued is cancelled. */
    fun onDownloadFinished() {
        fileDownloader.cancelDownloads().subscribe({}, { AppLogger.instance.logDownload("cancel failed: %s", it) })
    }

    /** A screen that already lists files gets the progress again, as a restored state. */
    fun onScreenResumed(hasFiles: Boolean) {
        fileDownloader.refreshProgress(hasFiles)
    }

    /**
     * Converts the queue to rows, marks the file being downloaded with status 1 and hands the
     * rows with their difference to the old rows to the view.
     */
    fun updateDownloadingFiles(
        downloadQueue: List<DownloadFileEntity>,
        oldItems: List<*>,
        currentlyDownloadingFileUuid: String? = null,
        currentlyDownloadingFileVersionId: Long? = null
    ) {
        val newItems = downloadQueue.map { TypeMapper.convertTo(it, DownloadBottomSheetItemVo::class.java) }.toMutableList()
        newItems.filter { it.uuid == currentlyDownloadingFileUuid && it.versionId == currentlyDownloadingFileVersionId }
            .forEach { it.status = 1 }
        val diffResult = DiffUtil.calculateDiff(MediaItemDiffCallback(newItems, oldItems.toList(), AtomicReference<Disposable>()))
        view.onDownloadingFilesChanged(newItems, diffResult)
    }
}
