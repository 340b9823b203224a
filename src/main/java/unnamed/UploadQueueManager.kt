/*
 * Coordinates a queue of file uploads: UploadQueue holds the entities, and this manager runs at
 * most PARALLEL_UPLOAD_LIMIT UploadFileTask uploads at a time. It reacts to the upload service's
 * progress, completion and error callbacks, and mirrors each outcome into the upload repository
 * and onto EventBus. startUpload requests an upload url and hands the file to its task; each
 * completion or failure calls startNextTask, which fills a free slot or, once nothing is left,
 * posts the final progress and may clear the queue. Uploads that return task info are polled for a
 * server status before they count as done. The queue, the task maps and progressConfig are shared
 * state that the Rx chains change on mainScheduler, and a network callback retries network-failed
 * entries when connectivity returns.
 */
package unnamed

import android.content.Context
import android.database.CursorIndexOutOfBoundsException
import android.net.ConnectivityManager
import android.net.Network
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat
import com.google.gson.Gson
import com.sysabex.lifebox.business.R
import net.gotev.uploadservice.UploadRetriesLimitReachedException
import net.gotev.uploadservice.UploadService
import okhttp3.ResponseBody
import okhttp3.ResponseBody.Companion.toResponseBody
import retrofit2.HttpException
import retrofit2.Response
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicInteger
import tr.com.sysabex.LifeBoxApplication
import tr.com.sysabex.analytics.obsalio.events.ObsalioAnalyticsEvent
import tr.com.sysabex.data.UserSessionStorage
import tr.com.sysabex.data.bus.ChangeUploadFilesEvent
import tr.com.sysabex.data.bus.UploadFileFinishedEvent
import tr.com.sysabex.data.bus.UploadForbiddenEvent
import tr.com.sysabex.data.database.upload.SyncDbo
import tr.com.sysabex.data.mapper.TypeMapper
import tr.com.sysabex.data.network.UploadFileEntity
import tr.com.sysabex.data.network.UploadUrlEntity
import tr.com.sysabex.exceptions.NoInternetConnectionException
import tr.com.sysabex.exceptions.RequestEntityTooLargeException
import tr.com.sysabex.exceptions.UploadErrorFileWithSameNameAlreadyExistsException
import tr.com.sysabex.exceptions.UploadStatusFinishedException
import tr.com.sysabex.service.CancelNotificationOnTaskRemovedService
import tr.com.sysabex.ui.main.MainActivity
import io.reactivex.rxjava3.core.Scheduler
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.disposables.Disposable
import org.greenrobot.eventbus.EventBus
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Flowable

/**
 * Acts both as the UploadStatusListener whose callbacks are b, d, e, f and onResumed, and as the
 * listener of the UploadQueue it owns, so the queue reports its changes back here.
 */
class UploadQueueManager(
    private val fileSystemModel: FileRepository,
    private val context: Context,
    private val userSessionStorage: UserSessionStorage,
    private val errorHandler: ErrorHandler2,
    private val activityTracker: ActivityTracker,
    private val ioScheduler: Scheduler,
    private val mainScheduler: Scheduler,
    private val analytics: AnalyticsTracker,
    private val uploadRepository: UploadRepository,
    private val documentMetadataChecker: SecretMetadataResolver,
    private val gson: Gson
) : UploadStatusListener, UploadQueue.UploadQueueListener {

    /**
     * Created on the first updateProgressConfig call and reused afterwards, and the same instance
     * is reposted as a sticky event on every update. startUpload dereferences it with !!, which
     * holds because updateProgressConfig runs before each task.upload call.
     */
    private var progressConfig: UploadProgressInfo? = null
    /**
     * In-flight uploads keyed by uploadId. Its size is checked against PARALLEL_UPLOAD_LIMIT, and
     * the status callbacks ignore any id that is not in it.
     */
    private val currentUploadingTasksMap = HashMap<String, UploadFileTask>()
    /**
     * Uploads whose server-side task is still being polled in handleFileOperationTask, keyed by
     * uploadId. An entry is removed when polling completes or stops with
     * UploadStatusFinishedException.
     */
    private val fileOperationTasks = HashMap<String, UploadFileTask>()

    /**
     * Holds only the disposable of the most recently subscribed upload chain, and this is the one
     * cancelUpload disposes.
     */
    private var uploadSubscription: Disposable? = null
    /**
     * One disposable per started upload chain, so removeItemFromUpload can cancel a single upload.
     * An entry is removed when its chain succeeds.
     */
    private val uploadSubscriptions = HashMap<String, Disposable>()
    /**
     * Collects the status-polling subscriptions; cancelUpload disposes it only when dispose is
     * true.
     */
    private var disposables: CompositeDisposable = CompositeDisposable()

    /**
     * Passes this manager as the listener, so every queue change arrives at onChanged.
     */
    private val uploadQueue = UploadQueue(this)

    private val networkCallback: ConnectivityManager.NetworkCallback = object : ConnectivityManager.NetworkCallback() {
        // Makes onAvailable act only when a network returns after an onLost, not for the first
        // network seen after registration.
        private var wasLost = false

        override fun onAvailable(network: Network) {
            super.onAvailable(network)
            if (wasLost) {
                wasLost = false
                AppLogger.instance.logSync("networkCallback onAvailable startUpload")
                // The work is moved onto mainScheduler, the same scheduler on which the upload
                // chains change the queue and the task maps.
                Completable.fromCallable {
                    // Entities that failed with errorType 0, the value startUpload and f give to
                    // network errors, become eligible again: the failure is cleared and errorType
                    // set to -1. Because they failed with shouldRetry true, they were never passed
                    // to markUploaded, so startNextTask can pick them up again.
                    val failed = uploadQueue.notUploadedEntities.filter {
                        it.isFailedToUpload && it.isErrorTypeZero
                    }
                    failed.forEach {
                        it.isFailedToUpload = false
                        it.errorType = -1
                    }
                    // Restarts status polling for every task still held in fileOperationTasks. A
                    // polling chain that fails before the status finishes keeps its task in that map.
                    fileOperationTasks.values.forEach { task -> handleFileOperationTask(task) }
                    startNextTask()
                }
                    .subscribeOn(mainScheduler)
                    .observeOn(mainScheduler)
                    .subscribe({}, { errorHandler.handle(it) })
            }

        }

        // Only records the loss and cancels nothing; the next onAvailable then triggers the retry.
        override fun onLost(network: Network) {
            super.onLost(network)
            AppLogger.instance.logSync("networkCallback onLost")
            wasLost = true
        }
    }

    /**
     * Registers the network callback for the manager's whole life and publishes this object as the
     * companion instance; unregisterNetworkCallback undoes the registration.
     */
    init {
        networkCallback.registerCallback(context)
        instance = this
    }

    // Shown only while the app is in the background
    private fun showFileWithSameNameNotification(fileId: Long) {
        if (LifeBoxApplication.isAppInForeground(context)) {
            return
        }
        // Each of the four pending intents opens MainActivity with a different navigation key.
        // Which two become actions depends on the number of same-name conflicts, and openAppIntent
        // is also the tap action.
        val openAppIntent = IntentUtils.createActivityPendingIntent(MainActivity.createNavigateIntent(context, "expand-upload-view"), context)
        val overwriteAllIntent = IntentUtils.createActivityPendingIntent(MainActivity.createNavigateIntent(context, "overwrite-all-files-with-same-name"), context)
        val overwriteIntent = IntentUtils.createActivityPendingIntent(MainActivity.createRenameOverwriteIntent(context, "overwrite-single-file-with-same-name", fileId), context)
        val renameIntent = IntentUtils.createActivityPendingIntent(MainActivity.createRenameOverwriteIntent(context, "rename-file-with-same-name", fileId), context)
        val builder = NotificationCompat.Builder(context, "UPLOAD_OVERWRITE_NOTIFICATION_CHANNEL_ID")
        val style = NotificationCompat.InboxStyle()
        val title: String
        // A single conflict offers overwrite and rename, both carrying this fileId; several
        // conflicts offer overwrite-all and open-app instead.
        if (uploadQueue.fileWithSameNameEntities.size == 1) {
            title = context.getString(R.string.business_app_overwrite_rename_local_push_main_text_for_one_yellow_cell_bold)
            val overwriteText = context.getString(R.string.business_app_overwrite_rename_local_push_button_overwrite)
            val renameText = context.getString(R.string.business_app_overwrite_rename_local_push_button_rename)
            builder.addAction(NotificationCompat.Action(null, overwriteText, overwriteIntent))
                .addAction(NotificationCompat.Action(null, renameText, renameIntent))
            style.addLine(context.getString(R.string.business_app_overwrite_rename_local_push_main_text_for_one_yellow_cell_not_bold))
        } else {
            title = context.getString(R.string.business_app_overwrite_rename_local_push_main_text_for_multiple_yellow_cells_bold)
            val overwriteAllText = context.getString(R.string.business_app_overwrite_rename_local_push_button_overwriteall)
            val openAppText = context.getString(R.string.business_app_overwrite_rename_local_push_button_openapp)
            builder.addAction(NotificationCompat.Action(null, overwriteAllText, overwriteAllIntent))
                .addAction(NotificationCompat.Action(null, openAppText, openAppIntent))
            style.addLine(context.getString(R.string.business_app_overwrite_rename_local_push_main_text_for_multiple_yellow_cells_not_bold))
        }
        style.setBigContentTitle(title)
        // At most five inbox lines hold names. With 5 conflicts all five names are listed; with 7,
        // four names are listed and the more-count line gets 7 - 4 = 3.
        if (uploadQueue.fileWithSameNameEntities.size <= 5) {
            for (entity in uploadQueue.fileWithSameNameEntities.take(5)) {
                style.addLine(entity.name)
            }
        } else {
            for (entity in uploadQueue.fileWithSameNameEntities.take(4)) {
                style.addLine(entity.name)
            }
            val moreCount = uploadQueue.fileWithSameNameEntities.size - 4
            style.addLine(context.getString(R.string.business_app_overwrite_rename_local_push_main_text_more_count, moreCount))
        }
        builder.setContentTitle(title).setContentIntent(openAppIntent).setSmallIcon(2131231327).setAutoCancel(true)
            .setStyle(style).setVisibility(0).setPriority(1)
            .setColor(ContextCompat.getColor(context, R.color.colorAccent)).setGroup(UploadService.h.i())
            .setOnlyAlertOnce(true).setCategory("err")
        // The id is fixed, so a later conflict replaces this notification instead of adding
        // another.
        NotificationManagerCompat.from(context).notify(1233, builder.build())
        context.startService(CancelNotificationOnTaskRemovedService.createIntent(context))
    }

    /**
     * Reports every outcome to the GA tracker with the mime type, or an empty string when it is
     * null. A success is also sent to Obsalio: as UploadMyDisk when the file's account is the
     * user's, as UploadPublicDisc when it is the company's, and not at all for any other account.
     */
    private fun logUploadResult(success: Boolean, uploadFile: UploadFileEntity) {
        analytics.analyticsTracker.logGAEvent("Upload", if (success)
            "Success"
        else
            "Failure", uploadFile.mimeType ?: "")

        if (success) {
            val accountUuid = uploadFile.accountUuid

            if (accountUuid == userSessionStorage.accountUuid) {
                analytics.obsalioTracker.trackEvent(ObsalioAnalyticsEvent.UploadMyDisk)
            } else if (accountUuid == userSessionStorage.companyUuid) {
                analytics.obsalioTracker.trackEvent(ObsalioAnalyticsEvent.UploadPublicDisc)
            }
        }
    }

    /**
     * Rebuilds progressConfig from the queue and the in-flight tasks, posts it as a sticky event,
     * and refreshes each task's notification when the byte total has moved.
     */
    private fun updateProgressConfig(forceUpdate: Boolean) {

        progressConfig = progressConfig ?: UploadProgressInfo()

        progressConfig!!.run {
            // A forced update makes the screens rebuild their lists; any other only moves the progress.
            this.isPaused = forceUpdate

            totalFilesCount = uploadQueue.totalSize

            // Counts only uploaded entities that are neither pending nor failed, so an entry still
            // waiting on status polling, or one marked failed, is left out.
            uploadedCount = uploadQueue.uploadedEntities.count {
                !it.isPending && !it.isFailedToUpload
            }

            // Byte total of the completed uploaded entities. This local shadows the uploadedBytes
            // property, which is reached through this.
            val uploadedBytes = uploadQueue.uploadedEntities.filter { it.isCompleted }.sumOf {
                it.contentLength
            }

            currentlySyncingFileIds.clear()

            // The previous byte total, kept so the check below can tell whether the notifications
            // need a refresh.
            val currentBytes = this.uploadedBytes

            if (currentUploadingTasksMap.isNotEmpty()) {

                currentlySyncingFileIds.putAll(currentUploadingTasksMap.values.associate {
                    it.uploadFileEntity.id to it.progress
                })

                // Example: completed files of 10 MB and 20 MB, plus in-flight tasks at 3 MB and 1
                // MB, give uploadedFileBytes 4 MB and uploadedBytes 34 MB.
                uploadedFileBytes = currentUploadingTasksMap.values.sumOf {
                    it.bytesUploaded
                }

                this.uploadedBytes = uploadedBytes + uploadedFileBytes
            } else {
                this.uploadedBytes = uploadedBytes
            }

            // The batch is finished when no entity waits and no task runs. uploadedFileBytes is
            // then reset so that no in-flight bytes carry into the next batch.
            val noMoreFilesToUpload = uploadQueue.notUploadedEntities.isEmpty() && currentUploadingTasksMap.isEmpty()
            if (noMoreFilesToUpload) {
                uploadedFileBytes = 0
            }

            this.isFinished = noMoreFilesToUpload

            this.files = uploadQueue.allEntities

            EventBus.getDefault().postSticky(this)

            // Notifications are refreshed only when the byte total changed, at least one task runs
            // and the queue is not empty, so repeated updates with the same total re-post nothing.
            if (currentBytes != this@UploadQueueManager.progressConfig!!.uploadedBytes && currentUploadingTasksMap.isNotEmpty() && uploadQueue.totalSize > 0) {
                AppLogger.instance.logSync("updateNotificationConfig %s", this@UploadQueueManager.progressConfig)

                currentUploadingTasksMap.values.forEach { task ->
                    task.showNotification(
                        progressConfig!!.totalFilesCount, progressConfig!!.uploadedCount,
                        progressConfig!!.progressPercent
                    )
                }
            }
        }
    }

    /**
     * Called when status polling completes or stops with UploadStatusFinishedException.
     */
    private fun removeFileOperationTask(task: UploadFileTask) {
        fileOperationTasks.remove(task.uploadId)
    }

    /**
     * Forces a list rebuild, with isPaused set to true, when called after a successful upload or
     * while the queue still holds entities; otherwise progressConfig is left as it is.
     */
    fun resumeUploads(isAfterUploadSuccess: Boolean) {
        if (isAfterUploadSuccess || uploadQueue.allEntities.isNotEmpty()) {
            updateProgressConfig(true)
        }
    }

    /**
     * Fails every waiting entity with errorType 5 and no retry, so each one is passed to
     * markUploaded and its repository row is deleted. It is used after a 413 response.
     */
    private fun markQueuedEntitiesFailed() {
        // Iterates a snapshot, so the loop does not depend on how markUploaded changes
        // notUploadedEntities.
        val notUploaded = uploadQueue.notUploadedEntities.toList()

        for (entity in notUploaded)
            handleUploadError(entity, false, 5)
    }

    /**
     * Records a failure on the entity and decides what happens to it from errorType and
     * shouldRetry. A same-name conflict (errorType 4) is passed to markUploaded, but its
     * repository row is kept, flagged and set to status false, for a later rename or overwrite. A
     * failure without retry is passed to markUploaded and its row is deleted. A failure with retry
     * stays waiting, marked failed, until the network callback re-arms it. In every case a
     * UploadFileFinishedEvent with isFailedToUpload true is posted.
     */
    private fun handleUploadError(uploadFileEntity: UploadFileEntity, shouldRetry: Boolean, errorType: Int) {
        uploadFileEntity.isFailedToUpload = true
        uploadFileEntity.isUploadInProgress = false
        uploadFileEntity.errorType = errorType
        val isFileWithSameNameExistsError = errorType == 4
        AppLogger.instance.logSync("addSyncErrorEntity shouldRetry=$shouldRetry errorType=$errorType $uploadFileEntity isFileWithSameNameExistsError=$isFileWithSameNameExistsError")
        if (isFileWithSameNameExistsError) {
            uploadQueue.markUploaded(uploadFileEntity)
            showFileWithSameNameNotification(uploadFileEntity.id)
            uploadRepository.setItemFlagAsync(uploadFileEntity.id, true)
                .andThen(uploadRepository.updateStatusAsync(listOf(uploadFileEntity.id), false))
                .subscribeOn(ioScheduler)
                .observeOn(mainScheduler)
                .subscribe({}, { errorHandler.handle(it) })
        } else if (!shouldRetry) {
            uploadQueue.markUploaded(uploadFileEntity)
            uploadRepository.deleteItemAsync(uploadFileEntity.id)
                .subscribeOn(ioScheduler)
                .observeOn(mainScheduler)
                .subscribe({}, { errorHandler.handle(it) })
        }
        // Same-name conflicts are not reported to analytics as failed uploads.
        if (!isFileWithSameNameExistsError) {
            logUploadResult(false, uploadFileEntity)
        }
        EventBus.getDefault().post(
            UploadFileFinishedEvent(
                uploadFileEntity.id,
                uploadFileEntity.parentFolderUuid,
                isFailedToUpload = true,
                isFileWithSameNameExists = isFileWithSameNameExistsError,
                existingFileUuid = uploadFileEntity.existingFileInfoEntity?.uuid,
                errorType = errorType,
                secretMetadataValue = uploadFileEntity.secretMetadataValue
            )
        )
    }

    /**
     * Called after each task or entity ends. When nothing waits and no task runs, it posts the
     * final progress and clears the queue only if no entity failed, has errorType four or is
     * pending; otherwise those entities stay in the queue. In all other cases it calls startUpload
     * to fill a slot.
     */
    private fun startNextTask() {
        val isAllFilesUploaded = uploadQueue.notUploadedEntities.isEmpty() && currentUploadingTasksMap.isEmpty()
        AppLogger.instance.logSync("startNextTask currentUploadingTasksMap.size=${currentUploadingTasksMap.size} isAllFilesUploaded=$isAllFilesUploaded")
        if (isAllFilesUploaded) {
            val isCleanUpEverything = uploadQueue.allEntities.all {
                !it.isFailedToUpload && !it.isErrorTypeFour && !it.isPending
            }

            // Progress is posted before the possible clear, so the final post still carries the
            // entity list.
            updateProgressConfig(false)
            if (isCleanUpEverything) {
                uploadQueue.clear()
            }
        } else {
            startUpload()
        }
    }

    /**
     * Starts at most one new upload per call. It returns early when every slot is busy or the
     * device is offline; entities left waiting while offline are resumed by the network callback
     * after an onLost and onAvailable pair.
     */
    private fun startUpload() {
        if (currentUploadingTasksMap.size >= PARALLEL_UPLOAD_LIMIT) {
            AppLogger.instance.logSync("startUpload ignored because PARALLEL_UPLOAD_LIMIT")
            return
        }
        if (!NetworkChecker.isConnected(context)) {
            AppLogger.instance.logSync("startUpload called but there is no Internet connection")
            return
        }

        AppLogger.instance.logSync("startUpload called, ${Thread.currentThread()}")

        // Captured before anything starts and used only to decide the progress refresh when
        // nothing is left to start.
        val isInitialUploadQueueSize = uploadQueue.allEntities.isEmpty()
        // Skips entities that are already uploading, so overlapping calls do not start the same
        // file twice.
        val nextUploadFile = uploadQueue.notUploadedEntities.firstOrNull { !it.isUploadInProgress }

        AppLogger.instance.logSync("nextUploadFile: $nextUploadFile  uploadQueue.notUploadedEntities.size=${uploadQueue.notUploadedEntities.size}")
        if (nextUploadFile != null) {

            // A skipped entity is recorded as failed and finished without any request, and
            // startNextTask runs only after its repository row has been deleted.
            if (nextUploadFile.isSkipped) {
                nextUploadFile.isFailedToUpload = true
                updateProgressConfig(false)
                uploadQueue.markUploaded(nextUploadFile)

                uploadRepository.deleteItemAsync(nextUploadFile.id)
                    .subscribeOn(ioScheduler)
                    .observeOn(mainScheduler)
                    .subscribe({
                        startNextTask()
                    }, {
                        errorHandler.handle(it)
                    })

                return
            }

            // A file that carries a secret metadata value is never uploaded. It gets errorType 8
            // without retry, so it is passed to markUploaded and its row is deleted, and the next
            // file is tried at once.
            val secretValue = documentMetadataChecker.getSecretMetadataValue(nextUploadFile.path)
            if (secretValue != null) {
                nextUploadFile.secretMetadataValue = secretValue
                handleUploadError(nextUploadFile, false, 8)
                startNextTask()
                return
            }

            // The task is registered before the request, so the slot count and the status
            // callbacks already see it.
            val uploadFileTask = UploadFileTask(nextUploadFile, context, userSessionStorage, this)
            currentUploadingTasksMap[uploadFileTask.uploadId] = uploadFileTask

            nextUploadFile.isUploadInProgress = true
            updateProgressConfig(false)
            // The chain requests an upload url on ioScheduler, classifies url errors on
            // mainScheduler, and runs task.upload on ioScheduler. On mainScheduler it then drops
            // the stored disposable and starts the next task if a slot is free. Every failure path
            // both records the error and removes the task from currentUploadingTasksMap, which
            // frees the slot.
            uploadSubscriptions[uploadFileTask.uploadId] = Single.just(uploadFileTask)
                .flatMap { task ->
                    createUploadUrl(task.uploadFileEntity)
                        .observeOn(mainScheduler)
                        // Errors other than 413 are recorded on the entity and end this upload without an error
                        .onErrorComplete { throwable ->
                            var errorType = 1
                            // Classification: a 403 gives errorType 1 without retry, a same-name
                            // conflict gives errorType 4, a network error gives errorType 0 with
                            // retry, and anything else gives errorType -1 without retry.
                            val isInternetConnectionError: Boolean
                            if (throwable is HttpException && throwable.code() == 403) {
                                isInternetConnectionError = false
                            } else if (throwable is UploadErrorFileWithSameNameAlreadyExistsException) {
                                errorType = 4
                                isInternetConnectionError = false
                            } else if (throwable is HttpException && throwable.code() == 413) {
                                // Returning false lets a 413 go on as an error to the outer
                                // subscriber, which fails the whole queue.
                                return@onErrorComplete false
                            } else if (NetworkChecker.isNetworkError(throwable)) {
                                isInternetConnectionError = true
                                errorType = 0
                            } else {
                                errorType = -1
                                isInternetConnectionError = false
                            }
                            handleUploadError(task.uploadFileEntity, isInternetConnectionError, errorType)
                            currentUploadingTasksMap.remove(task.uploadId)

                            AppLogger.instance.logSync("startUpload onErrorComplete(${throwable.javaClass.simpleName} ${throwable.message}) NetworkUtils.isConnected=${NetworkChecker.isConnected(context)}")

                            // The failure becomes an empty completion, so flatMapCompletable is
                            // skipped. toSingleDefault still emits the task to the success
                            // callback, which moves on to the next file.
                            true
                        }
                        .observeOn(ioScheduler)
                        .flatMapCompletable { urlEntity ->
                            task.upload(
                                urlEntity.url!!, urlEntity.taskInfo,
                                progressConfig!!.totalFilesCount, progressConfig!!.uploadedCount,
                                progressConfig!!.progressPercent
                            )
                                .observeOn(mainScheduler)
                                .onErrorResumeNext {
                                    // A failure from task.upload is recorded as errorType -1
                                    // without retry, and the chain still completes normally.
                                    Completable.fromAction {
                                        handleUploadError(task.uploadFileEntity, false, -1)
                                        currentUploadingTasksMap.remove(task.uploadId)
                                    }
                                }
                        }
                        .toSingleDefault(task)
                }
                .doOnSubscribe {
                    // Overwritten by every new chain, so this field only ever holds the latest
                    // chain.
                    uploadSubscription = it
                }.subscribeOn(ioScheduler)
                .observeOn(mainScheduler)
                .subscribe({ task ->
                    uploadSubscriptions.remove(task.uploadId)
                    AppLogger.instance.logSync("startUpload onSuccess called for currentUploadingTasksMap.add ${task.uploadId} name=${task.uploadFileEntity.name}")
                    // The next file starts here only while a slot is free; otherwise a later
                    // onFileUploaded or failure path calls startNextTask.
                    if (currentUploadingTasksMap.size < PARALLEL_UPLOAD_LIMIT) {
                        AppLogger.instance.logSync("startUpload subscribe.onSuccess  called startNextTask")
                        startNextTask()
                    }
                }, { throwable ->
                    AppLogger.instance.logSyncError(throwable, "startUpload subscribe.onError ${throwable.message}")
                    // A 403 ends here without further handling, and only a 413 is treated
                    // specially.
                    if (throwable is HttpException) {
                        when (throwable.code()) {
                            403 -> {
                            }
                            // A 413 fails every waiting entity with errorType 5, drops all
                            // in-flight tasks and clears the synced rows. startNextTask then posts
                            // the final progress, and RequestEntityTooLargeException is reported.
                            413 -> {
                                markQueuedEntitiesFailed()
                                currentUploadingTasksMap.clear()

                                uploadRepository.clearSyncedAsync()
                                    .subscribeOn(ioScheduler).observeOn(mainScheduler)
                                    .subscribe({}, { errorHandler.handle(it) })

                                AppLogger.instance.logSync("startUpload subscribe.onError(" + throwable.message + ") called startNextTask")
                                startNextTask()
                                errorHandler.handle(RequestEntityTooLargeException())
                            }
                            else -> errorHandler.handle(throwable)
                        }
                    } else {
                        errorHandler.handle(throwable)
                    }
                })

        } else {
            // With nothing left to start, progress is refreshed only if the queue held entities
            // and at least one was counted as uploaded.
            if (!isInitialUploadQueueSize && progressConfig != null && progressConfig!!.uploadedCount > 0) {
                updateProgressConfig(false)
            }
        }
    }

    /**
     * Runs after a file upload has finished. With task info, the entity is marked pending and the
     * server task status is polled until it reports finished, the request budget runs out, or a
     * non-network error occurs. Without task info, a UploadFileFinishedEvent is posted at once.
     */
    private fun handleFileOperationTask(task: UploadFileTask) {
        val taskInfo = task.taskInfo
        if (taskInfo != null) {
            // Registered here so the network callback can restart polling for this task after a
            // reconnection.
            fileOperationTasks[task.uploadId] = task
            task.uploadFileEntity.isPending = true

            val pollingIntervalInMs = taskInfo.pollingIntervalInMs
            val maxPollingRequestCount = taskInfo.maxPollingRequestCount

            var isFinished = false
            val uploadFileEntity = task.uploadFileEntity

            val compositeDisposable = disposablesOrNew()
            // Emits maxPollingRequestCount ticks, the first at once and then one every
            // pollingIntervalInMs. For example, a count of 5 and 2000 ms poll at 0, 2, 4, 6 and 8
            // seconds. concatMapCompletable keeps one status request running at a time.
            val statusPolling = Observable.intervalRange(0L, maxPollingRequestCount, 0L, pollingIntervalInMs, TimeUnit.MILLISECONDS, ioScheduler)
                .concatMapCompletable {
                    fileSystemModel.getTaskStatus(taskInfo.uuid)
                        // Retries after connection errors with a one second delay, limited by the polling request count
                        .retryWhen { errors ->
                            val retryCount = AtomicInteger()
                            // A new counter is made for each status request. Because
                            // getAndIncrement compares the value before it increments, each
                            // request gets up to maxPollingRequestCount + 1 retries.
                            errors.flatMap { error ->
                                if (NetworkChecker.isNetworkError(error) && retryCount.getAndIncrement() <= taskInfo.maxPollingRequestCount)
                                    Flowable.timer(1L, TimeUnit.SECONDS)
                                else
                                    Flowable.error(error)
                            }
                        }
                        .observeOn(mainScheduler)
                        .doOnSuccess { status ->
                            if (status.isFinished) {
                                isFinished = true
                                task.uploadFileEntity.isPending = false
                                val parentFolderUuid = uploadFileEntity.parentFolderUuid
                                if (status.isSuccessful) {
                                    EventBus.getDefault().post(UploadFileFinishedEvent(uploadFileEntity.id, parentFolderUuid, true))
                                    updateProgressConfig(false)
                                } else {
                                    handleUploadError(uploadFileEntity, false, 3)
                                    EventBus.getDefault().post(
                                        UploadFileFinishedEvent(uploadFileEntity.id, parentFolderUuid, true, true, errorType = 3)
                                    )
                                }
                                // Success is logged to analytics here; an unsuccessful status is
                                // logged as a failure inside handleUploadError.
                                if (status.isSuccessful) logUploadResult(true, uploadFileEntity)
                                // Ends the polling
                                throw UploadStatusFinishedException()
                            }
                        }
                        .ignoreElement()
                }
                .doOnComplete {
                    // Reached only when every tick passed without a finished status. The upload is
                    // then logged as failed, while the entity keeps isPending true.
                    if (!isFinished) {
                        logUploadResult(false, uploadFileEntity)
                    }
                }
                .observeOn(mainScheduler)
                .subscribe(
                    {
                        // The request budget ran out, so the task leaves fileOperationTasks.
                        removeFileOperationTask(task)
                    }, { throwable: Throwable ->
                        if (throwable is UploadStatusFinishedException) {
                            removeFileOperationTask(task)
                        }
                        // Network errors that outlast the retries are neither reported nor
                        // removed.
                        if (throwable !is UploadStatusFinishedException && !NetworkChecker.isNetworkError(throwable)) {
                            errorHandler.handle(throwable)
                        }
                    })

            DisposableExtensions.addDisposable(compositeDisposable, statusPolling)
            return
        }
        val uploadFileEntity = task.uploadFileEntity
        EventBus.getDefault().post(
            UploadFileFinishedEvent(
                uploadFileEntity.id,
                uploadFileEntity.parentFolderUuid,
                true
            )
        )
    }

    /**
     * Returns the shared container unless it has been disposed, in which case a new container is
     * returned without being stored.
     */
    private fun disposablesOrNew(): CompositeDisposable {
        return if (disposables.isDisposed) CompositeDisposable() else disposables
    }

    /**
     * Requests an upload url for the entity's account, folder, name, type, size and uuid.
     * accountUuid and mimeType must be non-null by this point.
     */
    private fun createUploadUrl(uploadFile: UploadFileEntity): Single<UploadUrlEntity> {
        val accountUuid = uploadFile.accountUuid!!
        val parentFolderUuid = uploadFile.parentFolderUuid
        val fileName = uploadFile.name
        val contentType = uploadFile.mimeType!!

        return fileSystemModel.createSharedUploadUrl(
            accountUuid, parentFolderUuid, fileName,
            contentType, uploadFile.contentLength, uploadFile.uuid
        )
            .doOnSuccess {
                // The url is stored on the entity first. No url means a file of the same name
                // stands there, a conflict that becomes errorType 4.
                uploadFile.url = it.url
                uploadFile.existingFileInfoEntity = it.existingFileInformation

                // Throwing inside doOnSuccess turns this into an error of the Single, which
                // startUpload's onErrorComplete classifies as errorType 4.
                if (it.url == null) {
                    throw UploadErrorFileWithSameNameAlreadyExistsException()
                }
            }
    }

    /**
     * True when any queued entity has the same uuid and account; restoreUploadQueue uses it to
     * skip rows that are already queued.
     */
    private fun hasUploadingFileNamed(uuid: String?, accountUuid: String?): Boolean {
        return uploadQueue.allEntities.any {
            it.accountUuid == accountUuid && it.uuid == uuid
        }
    }

    /**
     * Called from b only for a tracked upload id, so the !! lookup holds. It frees the slot, marks
     * the entity done, deletes its row, announces the finish, hands the task to
     * handleFileOperationTask, and fills the slot again.
     */
    private fun onFileUploaded(uploadId: String) {
        val task = currentUploadingTasksMap[uploadId]!!
        currentUploadingTasksMap.remove(uploadId)

        val uploadFileEntity = task.uploadFileEntity
        uploadFileEntity.isUploaded = true
        uploadFileEntity.isUploadInProgress = false
        // Resets the in-flight bytes; the next updateProgressConfig recomputes them from the
        // remaining tasks.
        progressConfig?.uploadedFileBytes = 0
        // the file stays listed, as uploaded, until the queue ends (its row then shows its end)
        uploadQueue.markUploaded(uploadFileEntity)

        AppLogger.instance.logSync("onFileUploaded uploadRepository.deleteItem id=${uploadFileEntity.id}")
        uploadRepository.deleteItemAsync(uploadFileEntity.id)
            .subscribeOn(ioScheduler)
            .observeOn(mainScheduler)
            .subscribe({}, { errorHandler.handle(it) })

        EventBus.getDefault().post(
            UploadFileFinishedEvent(
                uploadFileEntity.id,
                uploadFileEntity.parentFolderUuid
            )
        )
        // Any polling starts after the finished event. The slot is already free, so the next
        // upload does not wait for the server status.
        handleFileOperationTask(task)

        AppLogger.instance.logSync("onFileUploaded called startNextTask")

        startNextTask()
    }

    /**
     * Removes one entity by id. An uploading entity keeps its repository row, set to status false;
     * its chain is disposed, and it leaves both the queue and the task map. A waiting entity has
     * its row deleted and is removed from the queue by id. An unknown id still refreshes progress
     * and calls startNextTask.
     */
    fun removeItemFromUpload(id: Long) {
        val currentTask = currentUploadingTasksMap.values.firstOrNull { it.uploadFileEntity.id == id }
        val isUploading = currentTask != null
        val uploadFileEntity = uploadQueue.allEntities.firstOrNull { it.id == id }

        if (uploadFileEntity != null) {
            AppLogger.instance.logSync("removeItemFromUpload uploadRepository.deleteItem id=${uploadFileEntity.id}")
            val src: Completable = (if (isUploading) uploadRepository.updateStatusAsync(listOf(uploadFileEntity.id), false) else uploadRepository.deleteItemAsync(
                uploadFileEntity.id
            )).subscribeOn(ioScheduler).observeOn(mainScheduler)
            src.subscribe({}, { errorHandler.handle(it) })
        }

        if (isUploading) {
            // Each started chain is held in uploadSubscriptions by its upload id.
            DisposableExtensions.disposeQuietly(uploadSubscriptions.remove(currentTask!!.uploadId))

            UploadService.h.B(currentTask!!.uploadId)
            UploadService.h.y(context)

            uploadQueue.removeEntity(currentTask.uploadFileEntity)
            currentUploadingTasksMap.remove(currentTask.uploadId)
        } else {
            uploadQueue.removeById(id)
        }

        updateProgressConfig(false)
        startNextTask()
    }

    /**
     * Rebuilds the queue from the stored sync rows, leaving out rows whose uuid and account are
     * already in the queue, and passes the rest to enqueueUploads. Errors, including
     * NoInternetConnectionException when the device is offline and there are rows to add, go to
     * errorHandler.
     */
    fun restoreUploadQueue() {
        val src = (uploadRepository.getAllSyncItemsAsync() as Single<List<SyncDbo>>)
            .observeOn(mainScheduler)
            .flatMapObservable { syncDboList: List<SyncDbo> ->
                Observable.fromIterable(syncDboList)
                    .filter { syncDbo -> !hasUploadingFileNamed(syncDbo.uuid, syncDbo.accountUuid) }
            }
            .toList()
            .flatMapCompletable { syncDboItems -> enqueueUploads(syncDboItems) }
        src.subscribeOn(ioScheduler).observeOn(mainScheduler).subscribe({
        }, { errorHandler.handle(it) })
    }

    /**
     * Resolves a same-name conflict by renaming. The row is renamed, its flag cleared and its
     * status set to true; only after all three steps succeed is the queue entity renamed and the
     * next upload started. An offline call reports NoInternetConnectionException and changes
     * nothing, and an unknown id does nothing.
     */
    fun renameFileAndResume(id: Long, name: String) {
        if (!NetworkChecker.isConnected(context)) {
            errorHandler.handle(NoInternetConnectionException())
            return
        }

        val entity = uploadQueue.allEntities.firstOrNull { it.id == id }
        if (entity != null) {
            uploadRepository.renameItemAsync(entity.id, name)
                .andThen(uploadRepository.setItemFlagAsync(entity.id, false))
                .andThen(uploadRepository.updateStatusAsync(listOf(entity.id), true))
                .toSingleDefault(entity)
                .subscribeOn(ioScheduler)
                .observeOn(mainScheduler)
                .subscribe({
                    uploadQueue.renameEntity(it, name)
                    startNextTask()
                }, { errorHandler.handle(it) })
        }
    }

    /**
     * Forwards every queue change as a ChangeUploadFilesEvent carrying the added and removed
     * entities.
     */
    override fun onChanged(added: List<UploadFileEntity>, removed: List<UploadFileEntity>) {
        EventBus.getDefault().post(ChangeUploadFilesEvent(added, removed))
    }

    /**
     * Completion callback for the upload id returned by uploadInfo.b(); ids not in
     * currentUploadingTasksMap are ignored. While the app is alive, the file is finished through
     * onFileUploaded. Otherwise every upload is cancelled with the default repository cleanup and
     * a progress post.
     */
    override fun b(context: Context, uploadInfo: UploadInfo, response: HttpResponse?) {
        if (currentUploadingTasksMap.isEmpty()) {
            return
        }

        if (!currentUploadingTasksMap.containsKey(uploadInfo.b())) {
            return
        }

        if (activityTracker.isAppAlive()) {
            AppLogger.instance.logSync("onCompleted ${uploadInfo.b()}")
            onFileUploaded(uploadInfo.b())
        } else {
            AppLogger.instance.logSync("(onCompleted) Application is killed -> cancelUpload")
            cancelUpload()
        }
    }

    /**
     * Logs a GA "Resumed Upload" event for each in-flight task.
     */
    override fun onResumed() {
        for (uploadFileTask in currentUploadingTasksMap.values) {
            analytics.analyticsTracker.logGAEvent(
                "Functions", "Resumed Upload",
                uploadFileTask.uploadFileEntity.mimeType ?: ""
            )
        }
    }

    override fun d(context: Context, uploadInfo: UploadInfo) {
    }

    /**
     * Progress callback for a tracked id. It copies uploadInfo.c() into bytesUploaded and
     * uploadInfo.a() into progress, then recomputes progress. If the app is no longer alive,
     * uploads are cancelled without repository cleanup or a progress post.
     */
    override fun e(context: Context, uploadInfo: UploadInfo) {
        AppLogger.instance.logSync("onProgress uploadInfo.uploadId == %s progress = %d ", uploadInfo.b(), uploadInfo.a())
        if (currentUploadingTasksMap.isEmpty()) {
            return
        }

        if (!currentUploadingTasksMap.containsKey(uploadInfo.b())) {
            return
        }

        if (activityTracker.isAppAlive()) {
            val currentTask = currentUploadingTasksMap[uploadInfo.b()]!!
            currentTask.bytesUploaded = uploadInfo.c()
            currentTask.progress = uploadInfo.a()
            updateProgressConfig(false)
        } else {
            AppLogger.instance.logSync("(onProgress) Application is killed -> cancelUpload")
            cancelUpload(false, false)
        }
    }

    /**
     * Error callback. It builds an exception from its inputs and decides whether the failure is a
     * network error (retried, errorType 0) or a file access error (errorType 7). It then records
     * the failure on the tracked entity and frees its slot.
     */
    override fun f(context: Context, uploadInfo: UploadInfo, response: HttpResponse?, exception: Exception?) {
        if (currentUploadingTasksMap.isEmpty()) {
            return
        }

        val e: Exception
        var isInternetConnectionError = false
        var isShowErrorLog = false
        var isFileOpenPermissionError = false

        // Without an exception, the HTTP response is wrapped in a retrofit HttpException. A 403
        // posts UploadForbiddenEvent instead of reporting the error.
        if (exception == null) {
            if (response != null) {
                val body = response.body.toResponseBody()

                e = HttpException(Response.error<ResponseBody>(response.statusCode, body))

                if (response.statusCode == 403) {
                    EventBus.getDefault().post(UploadForbiddenEvent())
                } else {
                    errorHandler.handle(e)
                }
            } else {
                e = Exception("Unkown error during file upload." + uploadInfo.b())
            }
        } else {

            // A 500 cancels every upload and reports the response body. isShowErrorLog then skips
            // the per-entity handling, because cancelUpload has already emptied
            // currentUploadingTasksMap.
            if (response != null && response.statusCode == 500) {
                cancelUpload()
                ServerErrorReporter.report(response.bodyText)

                isShowErrorLog = true
                e = exception
            } else if (exception is UploadRetriesLimitReachedException) {
                e = exception

                if (exception.cause.let { it != null && NetworkChecker.isNetworkError(it) }) {
                    errorHandler.handle(exception)
                    isInternetConnectionError = true
                } else {
                    if ((exception.exception is SecurityException &&
                                exception.exception.message?.contains("Permission Denial") == true) ||
                        exception.exception is CursorIndexOutOfBoundsException
                    ) {
                        isFileOpenPermissionError = true
                    }
                }
            } else {
                e = exception
                errorHandler.handle(exception)
            }
        }

        AppLogger.instance.logSync("Error occurred during upload: %s", e)
        if (!isShowErrorLog) {
            val currentTask = currentUploadingTasksMap[uploadInfo.b()]!!
            val uploadFileEntity = currentTask.uploadFileEntity
            AppLogger.instance.logSyncError(
                e,
                "Error occurred during upload: %s (isInternetConnectionError=$isInternetConnectionError)\nTrying to start next task.",
                uploadFileEntity
            )

            // Example: a permission denial gives errorType 7 without retry, while a network cause
            // gives errorType 0 with retry, so that entity stays waiting.
            val errorType = if (isFileOpenPermissionError) 7 else 0
            handleUploadError(uploadFileEntity, isInternetConnectionError, errorType)
            currentUploadingTasksMap.remove(uploadInfo.b())

            // No new upload starts after a network error; the network callback resumes the queue
            // once connectivity returns after a loss.
            if (!isInternetConnectionError) {
                AppLogger.instance.logSync("onError called startNextTask !isInternetConnectionError")
                startNextTask()
            }
        }
    }

    /**
     * Converts sync rows to entities, optionally overrides their account, and sets each one's size
     * limit from the session and its share flag. It then adds them to the queue and starts an
     * upload. The returned Completable is already complete or failed and does not wait for any
     * upload. An empty list completes before the connectivity check.
     */
    fun enqueueUploads(syncDboItems: List<SyncDbo>, accountUuid: String? = null, isShareAction: Boolean = false): Completable {
        if (syncDboItems.isEmpty()) {
            return Completable.complete()
        }

        if (!NetworkChecker.isConnected(context)) {
            return Completable.error(NoInternetConnectionException())
        }

        val entities = syncDboItems.mapTo(ArrayList(), {
            TypeMapper.convertTo(it, UploadFileEntity::class.java)
        })

        entities.forEach {
            if (accountUuid != null)
                it.accountUuid = accountUuid

            it.uploadFileSizeLimit = userSessionStorage.uploadMaxFileSizeLimit
            it.isShareAction = isShareAction
        }

        uploadQueue.addForUpload(entities)
        startUpload()

        return Completable.complete()
    }

    /**
     * Stops all uploads. With shouldCleanup, in-flight rows are first set to status false and the
     * synced rows are then cleared. The local queue, the task maps and the subscriptions are
     * emptied in every case. isAfterUploadSuccess adds a progress post, and dispose also disposes
     * the polling container.
     */
    fun cancelUpload(isAfterUploadSuccess: Boolean = true, shouldCleanup: Boolean = true, dispose: Boolean = false) {

        if (shouldCleanup) {
            AppLogger.instance.logSync("clear database")

            val src = if (currentUploadingTasksMap.isNotEmpty()) {
                val entityIds = currentUploadingTasksMap.values.map {
                    it.uploadFileEntity.id
                }
                uploadRepository.updateStatusAsync(entityIds, false)
            } else {
                Completable.complete()
            }

            src.andThen(uploadRepository.clearSyncedAsync())
                .subscribeOn(ioScheduler)
                .observeOn(mainScheduler)
                .subscribe({}, { errorHandler.handle(it) })
        }
        AppLogger.instance.logSync("cancelUpload")
        // Only the latest chain is disposed here; the per-upload handles are dropped from
        // uploadSubscriptions.
        DisposableExtensions.disposeQuietly(uploadSubscription)
        uploadSubscriptions.clear()
        UploadService.h.A()
        UploadService.h.z(context, true)

        if (dispose)
            DisposableExtensions.disposeQuietly(disposablesOrNew())

        uploadQueue.clear()
        currentUploadingTasksMap.clear()
        fileOperationTasks.clear()

        // Since the queue was just cleared, this post reports an empty, finished state.
        if (isAfterUploadSuccess) {
            updateProgressConfig(false)
        }
        progressConfig?.uploadedFileBytes = 0
    }

    fun stopUploadService() {
        UploadService.h.z(context, true)
    }

    fun unregisterNetworkCallback() {
        networkCallback.unregisterCallback(context)

        // Cancels without repository cleanup or a progress post, and disposes the polling
        // subscriptions.
        cancelUpload(false, false, true)
    }

    /**
     * Returns the live map itself, so callers see later changes.
     */
    fun getCurrentUploadingTasks() = currentUploadingTasksMap

    /**
     * True only for video entities that are not completed or that failed; other file types never
     * count.
     */
    fun hasActiveUploads(): Boolean {
        return uploadQueue.allEntities.any {
            it.isVideo && (!it.isCompleted || it.isFailedToUpload)
        }
    }

    fun hasPendingUploads(): Boolean {
        return (uploadQueue.notUploadedEntities.isNotEmpty() || currentUploadingTasksMap.isNotEmpty())
    }

    /**
     * Matches an entity whose direct parent folder is the given one, or whose parentFolderList
     * holds a folder with that uuid and account.
     */
    fun hasUploadForFolder(accountUuid: String, folderUuid: String): Boolean {
        return uploadQueue.notUploadedEntities.any {
            (it.accountUuid == accountUuid && it.parentFolderUuid == folderUuid) ||
                    it.parentFolderList.any {
                        it.accountUuid == accountUuid && it.uuid == folderUuid
                    }
        }
    }

    /**
     * Resolves same-name conflicts by overwriting. Each matching entity's row takes the existing
     * file's uuid, loses its flag and gets status true; the queue uuids are then updated and
     * uploading resumes. It returns true once the work has started, not when it finishes, and
     * false only when offline. Each entity needs an existingFileInfoEntity with a uuid; otherwise
     * the whole chain fails to errorHandler.
     */
    fun cancelUploadsForFiles(fileIds: List<Long>): Boolean {
        if (!NetworkChecker.isConnected(context)) {
            errorHandler.handle(NoInternetConnectionException())
            return false
        }

        val entities = uploadQueue.allEntities.filter {
            it.id in fileIds
        }

        Observable.fromIterable(entities)
            .flatMap {
                uploadRepository.updateUuidAsync(it.id, it.existingFileInfoEntity!!.uuid!!)
                    .andThen(uploadRepository.setItemFlagAsync(it.id, false))
                    .andThen(uploadRepository.updateStatusAsync(listOf(it.id), true))
                    .andThen(Observable.just(it))
            }
            .toList()
            .subscribeOn(ioScheduler)
            .observeOn(mainScheduler)
            .subscribe({
                uploadQueue.updateUuids(it)
                startNextTask()
            }, {
                errorHandler.handle(it)
            })

        return true
    }

    companion object companion {
        /**
         * The manager made last; NetworkModulesKt hands it to the upload service as its delegate.
         */
        var instance: UploadQueueManager? = null
            /**
             * The setter is private, so only the init block assigns it.
             */
            private set

        /**
         * The lower of 3 and the processor count: 2 cores give 2, and 8 cores give 3.
         */
        val PARALLEL_UPLOAD_LIMIT: Int = 3.coerceAtMost(Runtime.getRuntime().availableProcessors())
    }

}
