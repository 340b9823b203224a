/*
 * Runs downloads as a foreground service. enqueueDownload builds an OkDownload task with auth and
 * file headers, parks it with its callback in shared companion state and starts the service, whose
 * onStartCommand enqueues each parked task with one shared listener. That listener forwards
 * connect, progress and end events to the callback stored under the task id and keeps
 * notifications current. The fixed foreground notification slot is lent to a task that starts
 * while it is free and goes back to a loading notification when that task ends; other tasks post
 * under their own ids.
 */
package tr.com.sysabex.downloader

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Build
import android.os.IBinder
import android.util.LongSparseArray
import androidx.core.app.NotificationCompat
import androidx.core.content.ContextCompat
import com.sysabex.lifebox.business.R
import tr.com.sysabex.ui.main.MainActivity
import com.liulishuo.okdownload.DownloadTask as ItemKey
import com.liulishuo.okdownload.OkDownload
import com.liulishuo.okdownload.core.breakpoint.BreakpointInfo as ItemValue
import com.liulishuo.okdownload.core.cause.EndCause as ItemError
import com.liulishuo.okdownload.core.cause.ResumeFailedCause as ItemMetadata
import com.liulishuo.okdownload.core.listener.DownloadListener1
import com.liulishuo.okdownload.core.listener.assist.Listener1Assist
import unnamed.AppLogger
import unnamed.DownloadCallback
import unnamed.ForegroundService
import unnamed.IntentUtils
import unnamed.ServiceStopper

class DownloadService : ForegroundService() {

    /**
     * Set by onTaskRemoved and onDestroy. Once true, connected, progress, taskStart and taskEnd
     * stop touching callbacks and notifications, and nothing on this instance resets it.
     */
    private var taskRemoved: Boolean = false
    /**
     * Equals the fixed foreground id while no task owns the foreground notification; otherwise it
     * holds the id of the task whose progress is shown in that slot.
     */
    private var notificationId: Int = 1234567
    private var notificationManager: NotificationManager? = null
    private val logger = LOGGER
    /**
     * Shared by every task enqueued in onStartCommand; each event reaches its caller through
     * downloadListeners, keyed by task id.
     */
    private val taskListener = object : DownloadListener1() {
        override fun connected(task: ItemKey, blockCount: Int, currentOffset: Long, totalLength: Long) {
            if (taskRemoved) return

            AppLogger.instance.logDownload(
                """DownloadService connected task.Id=${task.id}
                | uri=${task.uri} filename=${task.filename}
                | totalLength=${totalLength}
                | currentOffset=${currentOffset}
                | """.trimMargin()
            )

            // On connection, the callback's onComplete receives the task uri and total length;
            // nothing is sent if the task has no uri.
            task.uri?.let {
                downloadListeners.get(task.id.toLong())?.onComplete(task.id.toLong(), it, totalLength)
            }
        }

        override fun downloadFromBeginning(task: ItemKey, info: ItemValue, cause: ItemMetadata) {
            super.downloadFromBeginning(task, info, cause)
            AppLogger.instance.logDownload(
                """DownloadService downloadFromBeginning task.Id=${task.id}
                | uri=${task.uri} filename=${task.filename}
                | breakpointInfo=$info
                | """.trimMargin()
            )
        }

        override fun progress(task: ItemKey, currentOffset: Long, totalLength: Long) {
            if (taskRemoved) return

            // A progress event can arrive while no task owns the slot. This task then claims it
            // and cancels any notification it posted under its own id, so the download is not
            // shown twice.
            if (notificationId == 1234567) {
                notificationId = task.id
                obtainNotificationManager().cancel(notificationId)
            }

            downloadListeners.get(task.id.toLong())
                ?.onProgress(task.id.toLong(), currentOffset, totalLength)

            // Progress is scaled to 0..1000 to match the max passed to setProgress; for example,
            // 250 of 1000 bytes gives 250.
            val progress = ((currentOffset / totalLength.toFloat()) * 1000).toInt()

            val notificationBuilder = buildNotificationBuilder(task.filename)
                .setProgress(1000, progress, false)

            val notification = notificationBuilder.build()
            // The owning task updates the foreground slot, and every other task updates its own
            // notification keyed by task id.
            if (task.id == notificationId) {
                obtainNotificationManager().notify(1234567, notification)

            } else {
                obtainNotificationManager().notify(task.id, notification)
            }


            AppLogger.instance.logDownload(
                """DownloadService progress task.Id=${task.id}
                | uri=${task.uri} filename=${task.filename}
                | currentOffset=$currentOffset totalLength=$totalLength
                | progress=$progress
                | """.trimMargin()
            )
        }

        override fun taskStart(task: ItemKey, model: Listener1Assist.Listener1Model) {
            if (taskRemoved) return

            // Shows an indeterminate bar because no length is known yet at task start.
            val notificationBuilder = buildNotificationBuilder(task.filename).setProgress(0, 0, true)

            val notification = notificationBuilder.build()
            // A task that starts while the slot is free takes it over; tasks that start later post
            // separately until the owner ends.
            if (notificationId == 1234567) {
                notificationId = task.id
                obtainNotificationManager().notify(1234567, notification)

            } else {
                obtainNotificationManager().notify(task.id, notification)
            }


            AppLogger.instance.logDownload(
                """DownloadService taskStart task.Id=${task.id}
                | uri=${task.uri} filename=${task.filename}""".trimMargin()
            )
        }

        override fun retry(task: ItemKey, cause: ItemMetadata) {
            AppLogger.instance.logDownload(
                """DownloadService retry task.Id=${task.id}
                | uri=${task.uri} filename=${task.filename}
                | cause=${cause.name}
                | """.trimMargin()
            )
        }

        override fun downloadFromBreakpoint(task: ItemKey, info: ItemValue) {
            super.downloadFromBreakpoint(task, info)
            AppLogger.instance.logDownload(
                """DownloadService downloadFromBreakpoint task.Id=${task.id}
                | uri=${task.uri} filename=${task.filename}
                | breakpointInfo=${info}
                | """.trimMargin()
            )
        }

        // Called for every end cause, including completion. The stored callback is removed and
        // then receives onFailure with the cause and any exception.
        override fun taskEnd(
            task: ItemKey, cause: ItemError, e: Exception?, model: Listener1Assist.Listener1Model
        ) {
            AppLogger.instance.logDownload(
                """DownloadService taskEnd isTaskRemoved=${taskRemoved} task.Id=${task.id}
                | uri=${task.uri} filename=${task.filename}""".trimMargin()
            )

            // The end is still logged after removal, but no notification or callback work happens
            // then.
            if (taskRemoved) return

            val downloadId = task.id.toLong()
            // When the owner ends, the slot is released and the foreground notification returns to
            // loading, so the service stays in the foreground. Another task's notification is
            // simply cancelled.
            if (task.id == notificationId) {
                notificationId = 1234567
                obtainNotificationManager().notify(notificationId, buildLoadingNotification())
            } else {
                obtainNotificationManager().cancel(task.id)
            }

            val listener = downloadListeners.get(downloadId)
            // Removing the entry before the call means later events for this id find no callback.
            downloadListeners.remove(downloadId)

            listener?.onFailure(downloadId, task.uri, cause, e)
        }
    }

    override fun getNotificationDelegate(): ServiceStopper {
        return logger
    }

    /**
     * The channel must exist before startForegroundCompat posts to it on Android O and later.
     */
    override fun onCreate() {
        createNotificationChannel()
        startForegroundCompat(1234567, buildLoadingNotification())
        super.onCreate()
    }

    /**
     * Clears the shared companion state, so tasks parked but not yet enqueued are dropped along
     * with every stored callback.
     */
    override fun onDestroy() {
        super.onDestroy()

        removeNotification(true)

        taskListForStart.clear()
        downloadListeners.clear()
        taskRemoved = true
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        // These are the tasks parked by enqueueDownload. The list is cleared after enqueueing, so
        // a later start command does not enqueue them again.
        val tasks = taskListForStart

        AppLogger.instance.logDownload("DownloadService onStartCommand taskListForStart.size=${tasks.size}")

        // The foreground notification is posted again on every start command, because
        // ContextCompat.startForegroundService requires the service to call startForeground
        // promptly.
        startForegroundCompat(1234567, buildLoadingNotification())
        super.onStartCommand(intent, flags, startId)

        for (task in tasks) {
            task.enqueue(taskListener)
        }

        taskListForStart.clear()

        // The system does not restart the service after killing it, so parked tasks are not
        // replayed.
        return START_NOT_STICKY
    }

    override fun onTaskRemoved(rootIntent: Intent?) {
        super.onTaskRemoved(rootIntent)

        // The flag is set before cancelling, so the taskEnd events caused by cancellation return
        // early instead of also reporting onFailure.
        taskRemoved = true

        val downloadListeners = downloadListeners

        for (index in 0 until downloadListeners.size()) {
            val id = downloadListeners.keyAt(index)
            val listener = downloadListeners.valueAt(index)

            // Cancels the running download with this id
            OkDownload.with().downloadDispatcher().cancel(id.toInt())

            listener.onCancel(id)
        }

        getNotificationDelegate().requestStop(this)
    }

    override fun onBind(intent: Intent): IBinder? {
        return null
    }

    /**
     * Creates the low-importance channel once, without vibration or lights; below Android O there
     * are no channels, so it returns early.
     */
    private fun createNotificationChannel() {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) return

        val manager = obtainNotificationManager()

        if (manager.getNotificationChannel("DOWNLOAD_NOTIFICATION_CHANNEL_ID") == null) {

            val notificationChannel = NotificationChannel(
                "DOWNLOAD_NOTIFICATION_CHANNEL_ID",
                "Download Service channel",
                NotificationManager.IMPORTANCE_LOW
            )

            notificationChannel.enableVibration(false)
            notificationChannel.enableLights(false)

            manager.createNotificationChannel(notificationChannel)
        }
    }

    private fun buildLoadingNotification(): Notification {
        val builder = buildNotificationBuilder(this.getString(R.string.loading)).setProgress(0, 0, true)
        return builder.build()
    }

    /**
     * Every notification opens MainActivity with the expand-download-view navigation target, and
     * setOngoing keeps it from being swiped away.
     */
    private fun buildNotificationBuilder(title: String?): NotificationCompat.Builder {
        val contentIntent = IntentUtils.createActivityPendingIntent(
            MainActivity.createNavigateIntent(
                this, "expand-download-view"
            ), this
        )
        return NotificationCompat.Builder(this, "DOWNLOAD_NOTIFICATION_CHANNEL_ID").setContentTitle(title).setContentIntent(contentIntent)
            .setSmallIcon(R.drawable.ic_cloud_download_white_24px).setColor(ContextCompat.getColor(this, R.color.colorAccent))
            .setLargeIcon(BitmapFactory.decodeResource(resources, R.mipmap.ic_launcher)).setAutoCancel(true)
            .setOngoing(true).setCategory(NotificationCompat.CATEGORY_SERVICE)
    }

    /**
     * Returns the cached manager if one is set; otherwise it fetches the system notification
     * service.
     */
    private fun obtainNotificationManager(): NotificationManager {
        return notificationManager ?: this.getSystemService(NOTIFICATION_SERVICE) as NotificationManager
    }

    companion object {
        private val LOGGER = ServiceStopper(DownloadService::class.java)

        /**
         * Companion state is shared between callers of enqueueDownload and the running service
         * instance; tasks wait here until onStartCommand enqueues them.
         */
        private val taskListForStart = ArrayList<ItemKey>()
        /**
         * Holds callbacks keyed by task id. Entries leave in taskEnd, or all at once when
         * onDestroy clears the array.
         */
        private val downloadListeners = LongSparseArray<DownloadCallback>()

        /**
         * Returns the task id, which is also the id passed back in every callback for this
         * download.
         */
        fun enqueueDownload(
            context: Context, url: String, token: String, fileUri: Uri,
            fileUuid: String? = null, fileAccountUuid: String? = null, isFolder: Boolean? = null,
            isResumable: Boolean, versionId: Long? = null, downloadListener: DownloadCallback
        ): Long {
            val parsedUri = Uri.parse(url)

            val headerMap = buildHeaders(token, fileUuid, fileAccountUuid, isFolder, isResumable, parsedUri, versionId)
            // For a resumable single file with a uuid, the query is dropped from the url because
            // buildHeaders has already copied filename, temp_url_expires and temp_url_sig into
            // headers. For example, path?filename=a.txt becomes path, and the name travels as a
            // header. Folders and non-resumable downloads keep the full url.
            val finalUrl = if (fileUuid != null && isFolder != true && isResumable) {
                parsedUri.buildUpon().clearQuery().build().toString()
            } else parsedUri.toString()

            // A folder (isFolder true) is never passed as already completed, so an existing folder
            // download is fetched again.
            val key = ItemKey.Builder(finalUrl, fileUri).setReadBufferSize(300)
                .setPassIfAlreadyCompleted(isFolder != true).setHeaderMapFields(headerMap).setWifiRequired(false)
                .build()

            val id = key.id
            taskListForStart.add(key)
            downloadListeners.put(id.toLong(), downloadListener)

            AppLogger.instance.logDownload(
                """DownloadService download task.Id=$id
                | uri=$fileUri""".trimMargin()
            )

            // The task must be parked before the service starts so that onStartCommand finds it.
            startService(context)

            return id.toLong()
        }

        fun startService(context: Context) {
            AppLogger.instance.logDownload("DownloadService startService")
            ContextCompat.startForegroundService(context, Intent(context, DownloadService::class.java))
        }

        fun stopService(context: Context) {
            AppLogger.instance.logDownload("DownloadService stopService")
            context.stopService(Intent(context, DownloadService::class.java))
        }

        /**
         * Every header value is a one-element list. The token and resumable flag are always sent,
         * while each optional argument or query parameter adds its header only when present; only
         * the uuid and filename are URL-encoded.
         */
        private fun buildHeaders(
            token: String, fileUuid: String?, fileAccountUuid: String?,
            isFolder: Boolean?, isResumable: Boolean, parsedUri: Uri, versionId: Long?
        ): HashMap<String, List<String>> {
            val headerMap = HashMap<String, List<String>>()
            headerMap["X-Auth-Token"] = listOf(token)

            fileUuid?.let { value -> headerMap["DOWNLOAD_HEADER_FILE_UUID"] = listOf(Uri.encode(value)) }
            fileAccountUuid?.let { value -> headerMap["DOWNLOAD_HEADER_FILE_ACCOUNT_UUID"] = listOf(value) }
            isFolder?.let { value -> headerMap["DOWNLOAD_HEADER_FILE_IS_FOLDER"] = listOf(value.toString()) }
            headerMap["DOWNLOAD_HEADER_FILE_IS_RESUMABLE"] = listOf(isResumable.toString())

            parsedUri.getQueryParameter("filename")?.let { value ->
                headerMap["DOWNLOAD_HEADER_FILE_NAME"] = listOf(Uri.encode(value))
            }
            parsedUri.getQueryParameter("temp_url_expires")?.let { value ->
                headerMap["DOWNLOAD_HEADER_FILE_URL_EXPIRES"] = listOf(value)
            }
            parsedUri.getQueryParameter("temp_url_sig")?.let { value ->
                headerMap["DOWNLOAD_HEADER_FILE_URL_SIGNATURE"] = listOf(value)
            }

            versionId?.let { value -> headerMap["DOWNLOAD_HEADER_VERSION_ID"] = listOf(value.toString()) }
            return headerMap
        }
    }
}
