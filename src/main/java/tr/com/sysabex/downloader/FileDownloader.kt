package tr.com.sysabex.downloader

import android.content.Context
import android.net.Uri
import com.liulishuo.okdownload.core.exception.PreAllocateException
import com.liulishuo.okdownload.core.exception.ServerCanceledException
import java.util.concurrent.TimeUnit
import tr.com.sysabex.analytics.obsalio.events.ObsalioAnalyticsEvent
import tr.com.sysabex.data.UserSessionStorage
import tr.com.sysabex.data.bus.ChangeDownloadFilesEvent
import tr.com.sysabex.data.bus.DownloadFileFinishedEvent
import tr.com.sysabex.data.bus.DownloadProgressInfoEvent
import tr.com.sysabex.data.database.download.DownloadDbo
import tr.com.sysabex.data.mapper.TypeMapper
import tr.com.sysabex.data.network.DownloadFileEntity
import tr.com.sysabex.exceptions.NoSpaceLeftForDownloadException
import unnamed.AnalyticsTracker
import unnamed.AppLogger
import io.reactivex.rxjava3.core.Completable
import unnamed.DownloadCallback
import unnamed.DownloadConfig
import unnamed.ErrorHandler2
import org.greenrobot.eventbus.EventBus
import unnamed.NetworkChecker
import unnamed.NetworkStateObserver
import io.reactivex.rxjava3.core.Observable
import com.liulishuo.okdownload.OkDownload
import com.liulishuo.okdownload.core.cause.EndCause as ItemError
import io.reactivex.rxjava3.core.Scheduler
import io.reactivex.rxjava3.core.Single
import unnamed.StorageSpace
import unnamed.TempFileManager

class FileDownloader(
    private val context: Context,
    private val downloadRepository: DownloadConfig,
    private val userSessionStorage: UserSessionStorage,
    private val filesStorage: TempFileManager,
    private val analytics: AnalyticsTracker,
    private val errorHandler: ErrorHandler2,
    private val ioScheduler: Scheduler,
    private val uiScheduler: Scheduler,
    private val connectivityManager: NetworkStateObserver
) : DownloadQueue.QueueListener, DownloadCallback, NetworkStateObserver.NetworkListener {

    private val downloadQueue = DownloadQueue(this)
    private var currentEntity: DownloadFileEntity? = null
    private var pendingResume = false
    private var lastProgress = 0L

    init {
        // The listener is attached before registering for network changes.
        connectivityManager.attach(this, null)
        connectivityManager.register()
    }

    private fun addItemsToRepository(list: List<DownloadFileEntity>): Single<List<DownloadFileEntity>> {
        return Observable.fromIterable(list)
            .map { TypeMapper.convertTo(it, DownloadDbo::class.java) }
            .toList()
            .concatMapCompletable { downloadRepository.insertAll(it) }
            .toSingleDefault(list)
    }

    private fun DownloadFileEntity.isSameBy(uuid: String?, versionId: Long?): Boolean {
        return this.uuid == uuid && this.versionId == versionId
    }

    private fun DownloadQueue.contains(uuid: String?, versionId: Long?): Boolean {
        return queue.any { it.isSameBy(uuid, versionId) }
    }

    /**
     * FLOW: Adds files to download, storing information about them in the download repository, and initiating download.
     * Downloading starts only once, and all downloads are added to a queue.
     * @param items files to be downloaded
     * @return Completable indicating the success or failure of the operation
     */
    fun startDownloads(items: List<DownloadFileEntity>): Completable {
        // EXIT: Nothing to download
        if (items.isEmpty()) {
            return Completable.complete()
        }
        // EXIT: Device has no space left
        if (StorageSpace.isStorageFull(context, 0.99f)) {
            // This fails before the service starts or anything is queued or stored.
            return Completable.error(NoSpaceLeftForDownloadException(Throwable("No space left on device")))
        }
        // START THE SERVICE
        DownloadService.startService(context)
        // Add to the queue and repository
        return Observable.fromIterable(items)
            .filter {
                // Files already queued, matched by uuid and versionId with null equal to null, are
                // not inserted again.
                !downloadQueue.contains(it.uuid, it.versionId)
            }
            .toList()
            .flatMap { list ->
                addItemsToRepository(list)
            }
            .doOnSuccess { list ->
                downloadQueue.addForDownload(list)
            }
            .flatMapCompletable {
                // Deferred so startNextDownload runs only after the new items are in the queue.
                Completable.defer {
                    startNextDownload()
                }
            }
            .onErrorResumeNext {
                // A low-space failure is recognised by its message text, ignoring case. The queue
                // is then cancelled before NoSpaceLeftForDownloadException is raised.
                if (it.message?.contains("No space left on device", ignoreCase = true) == true) {
                    return@onErrorResumeNext cancelDownloads()
                        .doOnComplete {
                            throw NoSpaceLeftForDownloadException(it)
                        }
                }
                // Any other error is passed on unchanged.
                return@onErrorResumeNext throw it
            }
    }

    /**
     * FLOW: Continues pending downloads when network is available.
     * This method is triggered when the network connection becomes available.
     */
    override fun onNetworkAvailable() {
        // With an empty queue there is nothing to resume.
        if (downloadQueue.queue.isEmpty()) {
            return
        }
        if (pendingResume) {
            AppLogger.instance.logDownload("Network: onConnectionAvailable startDownload")
            Completable.defer {
                startNextDownload()
            }
                .subscribeOn(ioScheduler)
                .observeOn(uiScheduler)
                .subscribe(
                    {},
                    {
                        errorHandler.handle(it)
                    }
                )
        }
    }

    // Cancels download and clean up
    // This function cancels all downloads, cleans up the queue, and deletes the downloaded files.
    fun cancelDownloads(): Completable {
        // The active uuids are captured before the queue is cleared. Their repository rows are
        // deleted afterwards.
        return Observable.fromIterable(downloadQueue.active)
            .map {
                it.uuid
            }
            .toList()
            .concatMapCompletable {
                return@concatMapCompletable Completable.fromAction {
                    AppLogger.instance.logDownload("cancelDownload")
                    downloadQueue.clear()
                    DownloadService.stopService(context)
                    currentEntity?.let {
                        val id = it.downloaderId.toInt()
                        OkDownload.with().downloadDispatcher().cancel(id)
                        // Only non-resumable files are deleted, together with their breakpoint
                        // record.
                        deleteDownloadedFile(it, id)
                    }
                    currentEntity = null
                }.andThen(
                    this.downloadRepository.deleteAll(it)
                )
            }
    }

    // Refresh the progress for the ongoing download
    // This function refreshes the download progress for the already queued files
    fun refreshProgress(forceUpdate: Boolean) {
        if (forceUpdate || downloadQueue.queue.isNotEmpty()) {
            // This re-sends the last offset as a restored state, with stopImmediately set.
            publishProgress(lastProgress, stopImmediately = true, restoringState = true)
        }
    }

    // Check if there are items in the download queue
    // This function checks if there are any items in the active download queue.
    fun hasQueuedItems(): Boolean {
        return !downloadQueue.active.isEmpty()
    }

    //region DownloadQueue.QueueListener

    /**
     * FLOW: Triggered when the download queue is updated. Publishes changes in the queue to the EventBus.
     * @param active List of active downloads
     * @param deferred List of deferred downloads
     */
    override fun onQueueUpdated(active: List<DownloadFileEntity>?, deferred: List<DownloadFileEntity>?) {
        // phases: Triggered when the download queue is updated. Publishes changes in the queue to the EventBus.
        EventBus.getDefault().post(
            ChangeDownloadFilesEvent(active, deferred)
        )
    }

    //endregion

    //region DownloadCallback

    /**
     * FLOW: Called when a download task is removed. Cleans up the current download and the queue.
     * @param downloadId ID of the removed download
     */
    override fun onCancel(downloadId: Long) {
        // phases: Called when a download task is removed. Cleans up the current download and the queue.
        AppLogger.instance.logDownload("FileDownloader onTaskRemoved downloadId=${downloadId}")
        currentEntity?.let {
            deleteDownloadedFile(it, downloadId.toInt())
        }
        currentEntity = null
        downloadQueue.clear()
        // Network callbacks stop here. loadAndStart registers again.
        connectivityManager.unregister()
    }


    /**
     * FLOW: Called when the content length of a download is known. Stores it on the current download.
     * @param downloadId ID of the download
     * @param uri URI of the downloaded file
     * @param contentLength Length of the content in bytes
     */
    override fun onComplete(downloadId: Long, uri: Uri, contentLength: Long) {
        // phases: Called when the content length of a download is known. Stores it on the current download.
        currentEntity?.let {
            // The length is applied only when the id belongs to the current entity.
            if (it.downloaderId == downloadId) {
                currentEntity?.contentLength = contentLength
            }
        }
    }

    /**
     * FLOW: Called when a file download ends. Reports the result and retries the download if necessary.
     * @param downloadId ID of the download
     * @param uri URI of the file (nullable)
     * @param cause Reason the download ended
     * @param e Exception containing the error details
     */
    override fun onFailure(downloadId: Long, uri: Uri?, cause: ItemError, e: Exception?) {
        // phases: Called when a file download ends. Reports the result and retries the download if necessary.
        val failed = (cause != ItemError.COMPLETED) || (uri == null)
        AppLogger.instance.logDownload("onFileDownloaded id=${downloadId} failed=${failed} cause=${cause.name}")
        // Callbacks for ids not in the queue are ignored. This includes ids already reset to -1.
        val downloadFilesToBeRemoved = downloadQueue.queue.firstOrNull { it.downloaderId == downloadId }
        val downloadFileEntity = downloadFilesToBeRemoved ?: return
        // CANCELED
        if (cause == ItemError.CANCELED) {
            // A canceled item is only dropped from the queue. No finished event is posted and its
            // repository row is not touched here.
            downloadQueue.remove(downloadFileEntity)
            publishProgress(0L, stopImmediately = false, restoringState = false)
            // Start the next download after the canceled one
            Completable.defer {
                startNextDownload()
            }
                .subscribeOn(ioScheduler)
                .observeOn(uiScheduler)
                .subscribe(
                    {},
                    {
                        errorHandler.handle(it)
                    }
                )
            return
        }
        // COMPLETED, FAILED or ERROR
        AppLogger.instance.logDownload("Download EndCause: ${cause.name} (${e?.message})")

        val shouldRetry = e != null && NetworkChecker.isNetworkError(e)
        val isPreAllocationException = (e is PreAllocateException)

        Single.just(downloadFileEntity)
            .doOnSuccess {
                // The id is reset to -1 before the result is handled, so later onProgress or
                // onFailure calls carrying the old id no longer match this entry.
                it.downloaderId = -1L
            }
            .flatMapCompletable { fileEntity ->
                handleResult(fileEntity,failed,e,shouldRetry,downloadId,isPreAllocationException)
            }
            .andThen(Completable.defer {
                // Don't reschedule download if the error is pre-allocation.
                when {
                    // A pre-allocation failure does not start the next download. Network errors
                    // wait 1 second on ioScheduler before the next attempt.
                    isPreAllocationException -> Completable.complete()
                    shouldRetry -> {
                        Completable.timer(1L, TimeUnit.SECONDS, ioScheduler)
                            .andThen(
                                Completable.defer {
                                    startNextDownload()
                                }
                            )
                    }
                    else -> startNextDownload()
                }
            })
            .andThen(Completable.defer {
                // Here, either download is not started, or there is an active download.
                // If there is no download progress and download is not started, remember to stop the service.
                if (downloadQueue.active.isEmpty()) {
                    cancelDownloads()
                } else {
                    Completable.complete()
                }
            })
            .subscribeOn(ioScheduler)
            .observeOn(uiScheduler)
            .subscribe(
                {},
                {
                    errorHandler.handle(it)
                }
            )
    }

    /**
     * FLOW: Handles the result of the file download, whether successful or failed.
     * @param fileEntity The downloaded or failed file entity
     * @param failed Indicates if the download failed
     * @param e Exception containing error details
     * @param shouldRetry Whether retrying is necessary
     * @param downloadId ID of the download task
     * @param isPreAllocationException Indicates pre-allocation exception occurred
     */
    private fun handleResult(
        fileEntity: DownloadFileEntity,
        failed: Boolean,
        e: Exception?,
        shouldRetry: Boolean,
        downloadId: Long,
        isPreAllocationException: Boolean
    ): Completable {
        // phases: Handles the result of the file download, whether successful or failed.
        if (failed) {
            // A 412 response deletes the file and returns early. This skips finishDownload, so no
            // finished event is posted and the repository row stays. The uri is assumed non-null
            // here.
            if ((e is ServerCanceledException) && (e.responseCode == 412)) {
                filesStorage.deleteFile(fileEntity.uri!!)
                downloadQueue.remove(fileEntity)
                currentEntity = null
                return Completable.complete()
            }
        }
        return Completable.fromCallable {
            this.finishDownload(
                fileEntity = fileEntity,
                failed = failed,
                shouldRetry = shouldRetry,
                downloadId = downloadId,
                isPreAllocationException = isPreAllocationException
            )
        }
            .toSingleDefault(fileEntity)
            .concatMapCompletable {
                this.refreshAfterFinish(it, shouldRetry)
            }
    }

    /**
     * FLOW: Removes the finished file from the download repository unless it will be retried.
     * @param fileEntity The downloaded file entity
     * @param shouldRetry Indicates whether to retry the download
     */
    private fun refreshAfterFinish(fileEntity: DownloadFileEntity, shouldRetry: Boolean): Completable {
        // On retry the repository row is kept, so loadAndStart can requeue the file after a
        // restart.
        return if (shouldRetry) {
            Completable.complete()
        } else {
            this.downloadRepository.deleteByUuid(fileEntity.uuid, fileEntity.versionId)
        }
    }

    /**
     * FLOW: Finishes the download process, either successfully or with failure, and cleans up resources.
     * @param fileEntity Entity of the downloaded file
     * @param failed Indicates if the download failed
     * @param shouldRetry Indicates whether to retry the download
     * @param downloadId ID of the download task
     * @param isPreAllocationException Indicates pre-allocation exception occurred
     */
    private fun finishDownload(
        fileEntity: DownloadFileEntity,
        failed: Boolean,
        shouldRetry: Boolean,
        downloadId: Long,
        isPreAllocationException: Boolean
    ) {
        // phases: Finishes the download process, either successfully or with failure, and cleans up resources.
        // If download has been failed, then re-download after network recovery, or delete
        var event = DownloadFileFinishedEvent(fileEntity.uuid, fileEntity.versionId)
        if (failed) {
            val errorType = when {
                shouldRetry -> {
                    // On a network error the non-resumable partial file is deleted and errorType
                    // is 0. The item stays queued so it can be retried.
                    deleteDownloadedFile(fileEntity, downloadId.toInt())
                    0
                }
                else -> {
                    fileEntity.uri?.let {
                        filesStorage.deleteTempUri(it)
                    }
                    // Other failures drop the temp uri and hand the item to downloadQueue.retry.
                    // Per the existing comment, 6 marks a pre-allocation failure and -1 everything
                    // else.
                    downloadQueue.retry(fileEntity)

                    // Set the error type to no pre-allocation space failure if it is in error.
                    if (isPreAllocationException) {
                        6
                    } else {
                        -1
                    }
                }
            }
            fileEntity.errorType = errorType
            event = DownloadFileFinishedEvent(fileEntity.uuid, fileEntity.versionId, true, errorType)
        }
        // If there is no failure, then the download has been completed properly, and can be used by the user.
        else {
            when {
                fileEntity.isMedia -> {
                    filesStorage.exportToMediaStore(
                        fileEntity.uri!!,
                        fileEntity.name,
                        fileEntity.mimeType
                    )
                }
                else -> {
                    filesStorage.exportToDownloads(
                        fileEntity.uri!!,
                        fileEntity.name,
                        fileEntity.mimeType
                    )
                }
            }

            // The file is exported to the media store or to Downloads before the queue moves it
            // on.
            downloadQueue.suspend(fileEntity)
        }

        // Report the result of the download to analytics
        reportDownloadResult(!failed, currentEntity)
        // This one is an event which contains updated queue and other important information
        if (shouldRetry) {
            publishProgress(0L, stopImmediately = false, restoringState = false)
        } else {
            if (currentEntity?.isFailedToDownload == true) publishProgress(
                0L,
                stopImmediately = false,
                restoringState = false
            ) else
                publishProgress(
                    currentEntity?.contentLength ?: 0L, stopImmediately = false, restoringState = false)
        }
        EventBus.getDefault().post(event)
        // Clearing the current entity lets the next startNextDownload pick the following item.
        currentEntity = null
    }

    /**
     * FLOW: Updates the progress of the ongoing download.
     * @param downloadId ID of the download task
     * @param currentOffset Current downloaded bytes
     * @param totalLength Total size of the download
     */
    override fun onProgress(downloadId: Long, currentOffset: Long, totalLength: Long) {
        // phases: Updates the progress of the ongoing download.
        AppLogger.instance.logDownload("onProgress id=${downloadId} bytes=${currentOffset}")
        val downloadFileEntity = currentEntity ?: return
        // Progress from any other download id is ignored.
        if (downloadId != downloadFileEntity.downloaderId) {
            return
        }
        publishProgress(currentOffset, stopImmediately = false, restoringState = false)
    }

    //endregion

    //region NetworkStateObserver.NetworkListener

    /**
     * FLOW: Called when the network connection is lost. Remembers whether downloads should resume later.
     */
    override fun onNetworkLost() {
        // phases: Called when the network connection is lost. Remembers whether downloads should resume later.
        AppLogger.instance.logDownload("Network:  onConnectionLost")
        // Resuming later happens only if something was active when the connection dropped.
        pendingResume = downloadQueue.active.isNotEmpty()
    }

    //endregion

    /**
     * FLOW: Reports the result of the download (success or failure) to analytics.
     * @param success Indicates if the download was successful
     * @param downloadFile The downloaded file entity
     */
    private fun reportDownloadResult(success: Boolean, downloadFile: DownloadFileEntity?) {
        // phases: Reports the result of the download (success or failure) to analytics.
        val result = if (success) "Success" else "Failure"
        // Success or Failure is logged even when the entity is null.
        analytics.analyticsTracker.logGAEvent("Download", result, downloadFile?.mimeType ?: "")
        if (!success || downloadFile == null) {
            return
        }
        // Obsalio is notified only on success, split by whether the file belongs to the user
        // account or the company account. Other owners send nothing.
        if (downloadFile.accountUuid == userSessionStorage.accountUuid) {
            analytics.obsalioTracker.trackEvent(ObsalioAnalyticsEvent.DownloadMyDisk)
        } else if (downloadFile.accountUuid == userSessionStorage.companyUuid) {
            analytics.obsalioTracker.trackEvent(ObsalioAnalyticsEvent.DownloadPublicDisc)
        }
    }

    /**
     * FLOW: Publishes the current progress of downloads to the EventBus.
     * @param currentlyDownloadedBytes Number of bytes downloaded so far
     * @param stopImmediately Whether to stop the download immediately
     * @param restoringState Indicates if the state is being restored
     */
    private fun publishProgress(
        currentlyDownloadedBytes: Long,
        stopImmediately: Boolean,
        restoringState : Boolean
    ) {
        // phases: Publishes the current progress of downloads to the EventBus.
        lastProgress = currentlyDownloadedBytes
        val calculation = DownloadProgressInfoEvent()

        calculation.currentlyDownloadingFileUuid = currentEntity?.uuid
        calculation.currentlyDownloadingFileVersionId = currentEntity?.versionId
        calculation.currentlyDownloadingFileContentLength = currentEntity?.contentLength
        calculation.downloadQueue = downloadQueue.queue
        calculation.setDownloadedBytes(currentlyDownloadedBytes)
        calculation.isRestoringState = restoringState
        // The count is the deferred files plus the one in progress, capped at the queue size. For
        // example, 2 deferred in a queue of 5 gives 3, and 4 deferred in a queue of 4 gives 5,
        // capped to 4.
        calculation.downloadedCount = downloadQueue.deferred.size + 1
        if (calculation.downloadedCount > downloadQueue.queue.size) calculation.downloadedCount =
            downloadQueue.queue.size
        calculation.isFinished = downloadQueue.active.isEmpty()
        calculation.stopImmediately = stopImmediately
        val totalDDownloadedFileList = arrayListOf<DownloadFileEntity>()
        for (item in downloadQueue.deferred){
            if (item.isDownloaded && !item.isFailedToDownload) totalDDownloadedFileList.add(item)
        }
        var totalDownloadedBytes = 0L
        for (item in totalDDownloadedFileList)
            totalDownloadedBytes += item.contentLength
        val totalDownloadedCurrently = currentEntity
        // Bytes from finished, non-failed deferred files plus the live offset, but only while a
        // file is current. For example, 100 + 300 deferred with 50 live gives 450.
        calculation.setTotalDownloadedBytes(if (totalDownloadedCurrently != null) totalDownloadedBytes + currentlyDownloadedBytes else totalDownloadedBytes)
        // Percent of the current file. For example, 50 of 200 bytes gives 25. It is -1 when there
        // is no current file, when the length is 0 or unknown, or when isDownloaded is null or
        // true.
        calculation.progress = if ((currentEntity?.contentLength
                ?: 0L) != 0L && !(currentEntity?.isDownloaded ?: true)) (100 * currentlyDownloadedBytes / (currentEntity?.contentLength
                ?: 0L)).toInt() else -1
        EventBus.getDefault().post(calculation)
    }

    // Starts the next queued download unless one is already running or the device is offline.
    private fun startNextDownload(): Completable {
        // A non-null currentEntity means a download is running. Callers may invoke this freely,
        // and it never starts a second download.
        if ((currentEntity != null)) {
            return Completable.complete()
        }
        // When offline, nothing is picked, and pendingResume is set so onNetworkAvailable calls
        // this again.
        if (!NetworkChecker.isConnected(context)) {
            pendingResume = true
            return Completable.complete()
        }
        val downloadFileEntity = downloadQueue.active.firstOrNull() ?: return Completable.complete()
        // This throws if no user token is stored. The download is never enqueued in that case.
        val token = userSessionStorage.userToken!!
        // This is set before enqueueing, so any re-entrant call returns at the first check. Only
        // one download runs at a time.
        currentEntity = downloadFileEntity
        var action = Completable.complete()
        currentEntity?.run {
            // The file name is the uuid, suffixed with the version when present. For example, uuid
            // "abc" with version 3 gives "abc_3".
            var fileName = uuid
            if (versionId != null) {
                fileName += "_$versionId"
            }
            val targetFile = filesStorage.createDownloadFile(fileName, contentLength)
            val downloadId = DownloadService.enqueueDownload(
                context = context,
                url = url,
                token = token,
                fileUri = targetFile,
                fileUuid = uuid,
                fileAccountUuid = accountUuid,
                isFolder = isFolder,
                isResumable = isResumable,
                versionId = versionId,
                downloadListener = this@FileDownloader
            )
            // The uri and downloaderId are stored so callbacks can be matched to this entity. The
            // id is also persisted for loadAndStart.
            uri = targetFile
            downloaderId = downloadId
            action = downloadRepository.updateDownloaderId(uuid, downloadId)
        }
        publishProgress(0, stopImmediately = false, restoringState = false)
        return action
    }

    fun removeByUuid(uuid: String, versionId: Long?): Completable {
        AppLogger.instance.logDownload("FileDownloader removeByUuid uuid=${uuid} versionId=${versionId}")
        // The repository row is deleted first. The queue and any running download are handled only
        // after that completes.
        return this.downloadRepository.deleteByUuid(uuid, versionId).andThen(
            Completable.defer {
                removeEntityByUuid(uuid, versionId)
            }
        )
    }

    /**
     * FLOW: Resume or retry downloading files after an interruption or network failure.
     */
    fun loadAndStart(): Completable {
        // phases: Resume or retry downloading files after an interruption or network failure.
        connectivityManager.register()
        // An empty repository does not start the service. The chain still completes through
        // startNextDownload.
        return this.downloadRepository.loadAll().doOnSuccess {
            when {
                it.isEmpty() -> return@doOnSuccess
                else -> DownloadService.startService(context)
            }
        }.flatMapObservable {
            Observable.fromIterable(it)
        }.map {
            TypeMapper.convertTo(it, DownloadFileEntity::class.java)
        }.filter {
            !downloadQueue.contains(it.uuid, it.versionId)
        }.toList().doOnSuccess {
            downloadQueue.addForDownload(it)
        }.flatMapCompletable {
            Completable.defer {
                startNextDownload()
            }
        }
    }

    /**
     * FLOW: Removes a download entity from the queue based on the provided uuid and versionId.
     * @param uuid Unique identifier of the file
     * @param versionId Version identifier of the file
     */
    private fun removeEntityByUuid(uuid: String?, versionId: Long?): Completable {
        // phases: Removes a download entity from the queue based on the provided uuid and versionId.
        val downloadFileEntity = currentEntity
        // For the running file, the dispatcher task is cancelled and a non-resumable file is
        // deleted. The service stops once nothing is active.
        if ((currentEntity?.uuid == uuid) && (currentEntity?.versionId == versionId)) {
            if (downloadFileEntity != null) {
                val id = downloadFileEntity.downloaderId.toInt()
                OkDownload.with().downloadDispatcher().cancel(id)
                val file = downloadFileEntity.uri
                if (!downloadFileEntity.isResumable && file != null) {
                    filesStorage.deleteFile(file)
                }
            }
            currentEntity = null
            if (downloadQueue.active.isEmpty()) {
                publishProgress(0, stopImmediately = true, restoringState = false)
                downloadQueue.clear()
                DownloadService.stopService(context)
            }
            return Completable.complete()
        }
        // A file that is not running is only removed from the queue, and the last progress is
        // re-sent.
        val fileEntity = downloadQueue.queue.firstOrNull { it.isSameBy(uuid, versionId) }
        if (fileEntity != null) {
            downloadQueue.remove(fileEntity)
            publishProgress(lastProgress, stopImmediately = false, restoringState = false)
        }

        return Completable.complete()
    }

    /**
     * Resumable files keep their partial data and breakpoint so they can continue. Others lose
     * both.
     */
    private fun deleteDownloadedFile(downloadFile: DownloadFileEntity, downloadId: Int) {
        val file = downloadFile.uri
        if (!downloadFile.isResumable && file != null) {
            filesStorage.deleteFile(file)
            OkDownload.with().breakpointStore().remove(downloadId)
        }
    }

    private companion object
}
