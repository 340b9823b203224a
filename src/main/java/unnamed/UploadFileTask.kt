/*
 * Builds one file upload as an HTTP PUT through the upload service library and exposes it as an
 * RxJava Completable. upload stores the task info, and createUploadObservable builds a
 * BinaryUploadRequest with the file, notification, delegate and the headers from applyHeaders.
 * UploadItemMapper starts that request when the Completable is subscribed, on the io scheduler,
 * with results observed on the main thread. Each instance has a random uploadId that serves as the
 * request id and a header value. bytesUploaded, retryCount and progress are not written by this
 * class's own methods.
 */
package unnamed

import android.content.Context
import android.net.Uri
import com.sysabex.lifebox.business.R
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.CompletableSource
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.schedulers.Schedulers
import java.io.FileNotFoundException
import java.io.UnsupportedEncodingException
import java.net.MalformedURLException
import java.util.UUID
import net.gotev.uploadservice.BinaryUploadRequest
import net.gotev.uploadservice.UploadService
import tr.com.sysabex.LifeBoxApplication
import tr.com.sysabex.data.UserSessionStorage
import tr.com.sysabex.data.network.FileOperationTaskInfoEntity
import tr.com.sysabex.data.network.UploadFileEntity
import tr.com.sysabex.ui.main.MainActivity

class UploadFileTask(
    val uploadFileEntity: UploadFileEntity,
    private val context: Context,
    private val userSessionStorage: UserSessionStorage,
    private val uploadStatusDelegate: UploadStatusListener
) {

    /**
     * Random per instance and used both as the BinaryUploadRequest id and as the
     * UPLOAD_FILE_TASK_ID header value.
     */
    val uploadId = UUID.randomUUID().toString()
    var bytesUploaded: Long = 0
    var retryCount = 0
    var progress = 0
    var taskInfo: FileOperationTaskInfoEntity? = null

    init {
        AppLogger.instance.logSync("UploadFileTask created id=$uploadId $uploadFileEntity")
    }

    /**
     * Adds auth, device and file metadata headers to request and returns the same request.
     * Resumable uploads send X-Upload-Type, and the others send a Content-Length taken from
     * entity.contentLength.
     */
    private fun applyHeaders(
        request: BinaryUploadRequest,
        entity: UploadFileEntity,
        resumable: Boolean
    ): BinaryUploadRequest {
        // If encoding throws, name stays null and is still passed to the file-name header.
        var name: String? = null
        try {
            name = Uri.encode(entity.name)
        } catch (e: UnsupportedEncodingException) {
            Logger.log(e)
        }

        // The parent folder header is sent only for a non-empty uuid.
        if (!entity.parentFolderUuid.isNullOrEmpty()) {
            request.addHeader("X-Object-Meta-Parent-Uuid", entity.parentFolderUuid!!)
        }

        // Reflects whether the app is in the foreground when the headers are built, not when the
        // transfer later runs.
        val appState = if (LifeBoxApplication.isAppInForeground(context)) {
            "FG"
        } else {
            "BG"
        }

        val length = entity.contentLength

        val networkType = if (NetworkChecker.isWifiConnected(context)) {
            "WIFI"
        } else {
            "MOBILE_NETWORK"
        }

        if (resumable) {
            request.addHeader("X-Upload-Type", "resumable")
        } else {
            request.addHeader("Content-Length", length.toString())
        }

        return request
            .addHeader("X-Auth-Token", userSessionStorage.userToken)
            .addHeader("X-Meta-Strategy", "1")
            .addHeader("X-Object-Meta-File-Name", name)
            .addHeader("Expect", "100-continue")
            .addHeader("Content-Type", entity.mimeType)
            .addHeader("X-Object-Meta-Device-UUID", userSessionStorage.advertisingId)
            .addHeader("X-Object-Meta-Device-Type", "ANDROID")
            .addHeader("Accept", "application/json")
            .addHeader("Accept-Encoding", "gzip")
            .addHeader("X-Object-Meta-Upload-Conn-Type", networkType)
            .addHeader("X-Object-Meta-Upload-XG-Type", appState)
            .addHeader(UPLOAD_FILE_TASK_ID, uploadId)
    }


    /**
     * Resumable mode is used only when the feature flag is on and the chunk size is non-zero and
     * smaller than the file. For example, with a chunk size of 5000000, a 12000000-byte file is
     * resumable, but a 3000000-byte file is not. The request is built right away during this call,
     * not on subscription, and a missing file or a bad URL becomes a Single.error.
     */
    private fun createUploadObservable(
        entity: UploadFileEntity,
        uploadUrl: String,
        removableNotificationId: Int,
        totalTaskCount: Int,
        completedTaskCount: Int
    ): Single<BinaryUploadRequest> {
        return try {
            val chunkSize = userSessionStorage.resumableUploadChunkSize
            val resumable = userSessionStorage.isResumableUploadFeatureEnabled &&
                    userSessionStorage.resumableUploadChunkSize != 0L &&
                    chunkSize < entity.contentLength

            Single.just(
                applyHeaders(
                    BinaryUploadRequest(context, uploadId, uploadUrl)
                        .setMaxRetries(1)
                        .setFileToUpload(entity.path, chunkSize, resumable)
                        .setNotificationConfig(
                            buildNotification(
                                removableNotificationId,
                                totalTaskCount,
                                completedTaskCount
                            )
                        )
                        .setDelegate(uploadStatusDelegate)
                        .setMethod("PUT"), entity, resumable
                )
            )
        } catch (e: FileNotFoundException) {
            Single.error(e)
        } catch (e: MalformedURLException) {
            Single.error(e)
        }
    }

    /**
     * The notification text shows the total and completed task counts, and tapping it opens a
     * MainActivity intent created with "expand-upload-view".
     */
    private fun buildNotification(removableNotificationId: Int, totalTaskCount: Int, completedTaskCount: Int): UploadNotification  {
        val uiIntent = MainActivity.createNavigateIntent(context, "expand-upload-view")

        return UploadNotification("UPLOAD_NOTIFICATION_CHANNEL_ID",
            UploadNotificationConfig().apply {
                title = "Suit Drive"
                contentText = context.getString(
                    R.string.upload_notification_message,
                    totalTaskCount,
                    completedTaskCount
                )
                smallIcon = 2131231327
                // Keeps the notification visible after the user taps it.
                autoCancel = false
                largeIconRes = R.mipmap.ic_launcher
                colorRes = R.color.colorAccent
                contentIntent = IntentUtils.createActivityPendingIntent(
                    uiIntent,
                    context
                )
            }, removableNotificationId)
    }

    /**
     * Sets taskInfo before building, so it is recorded even if building fails. Nothing is uploaded
     * until the returned Completable is subscribed.
     */
    fun upload(
        baseUrl: String, taskInfo: FileOperationTaskInfoEntity?, removableNotificationId: Int, totalTaskCount: Int, completedTaskCount: Int
    ): Completable {
        this.taskInfo = taskInfo
        return createUploadObservable(
            uploadFileEntity,
            baseUrl,
            removableNotificationId,
            totalTaskCount,
            completedTaskCount
        )
            .flatMapCompletable(UploadItemMapper)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
    }





    /**
     * Shows the same notification an upload would use, through the library's UploadService,
     * without starting any request.
     */
    fun showNotification(removableNotificationId: Int, totalTaskCount: Int, completedTaskCount: Int) {
        UploadService.showNotification(
            buildNotification(
                removableNotificationId,
                totalTaskCount,
                completedTaskCount
            )
        )
    }

    /**
     * Includes only the entity id, uuid and name.
     */
    override fun toString(): String {
        return "UploadFileTask{" +
                "uploadFileEntity.id='" + uploadFileEntity.id + '\'' +
                " fileUuid=" + uploadFileEntity.uuid +
                " name='" + uploadFileEntity.name + '\'' +
                '}'
    }

    //Starts the upload request when the returned Completable is subscribed
    private object UploadItemMapper : (BinaryUploadRequest) -> CompletableSource {


        /**
         * fromCallable defers startUpload until subscription and completes as soon as it returns.
         * Anything it throws becomes onError.
         */
        override operator fun invoke(request: BinaryUploadRequest): CompletableSource {
            return Completable.fromCallable {
                request.startUpload()
            }
        }
    }

    companion object {
        /**
         * Header name under which uploadId is sent.
         */
        const val UPLOAD_FILE_TASK_ID = "UPLOAD_FILE_TASK_ID"
    }
}
