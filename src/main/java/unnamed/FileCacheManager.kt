/*
 * Wraps an injected PdfCache and adds a listener-based download. download runs
 * pdfCache.downloadFile inside runCatching and reports the result to a CacheListener on the Main
 * dispatcher. Before reporting a failure, it turns out-of-space I/O errors into
 * DeviceStorageIsFullException. The other methods forward straight to PdfCache.
 */
package unnamed

import android.system.ErrnoException
import com.github.kittinunf.fuse.exception.DeviceStorageIsFullException
import java.io.File
import java.io.IOException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import unnamed.KoinComponent
import unnamed.inject

class FileCacheManager: KoinComponent {

    private val pdfCache: PdfCache by inject()
    fun delete(hash: String?) {
        // A null hash was never downloaded, so there is nothing to cancel.
        hash?.let { pdfCache.cancelDownload(it) }
    }

    fun clear() {
        pdfCache.clearExpired()
    }

    fun prune() {
        pdfCache.clearTempDir()
    }

    /**
     * Uses the url as the pending key and the name as the cache key. The hash argument is not
     * passed on.
     */
    suspend fun fetchFile(url: String, hash: String, name: String) =
        pdfCache.downloadAndSave(pendingKey = url, url = url, key = name)

    interface CacheListener {
        fun onProgress(progress: Int)
        fun onFileReady(file: File, fromDownloaded: Boolean)
        fun onError(error: Throwable)
    }

    /**
     * onProgress is called straight from downloadFile's callback. Only onFileReady and onError are
     * switched to the main thread.
     */
    suspend fun download(url: String, hash: String, name: String, size: Long, listener: CacheListener) {
        // Anything downloadFile throws is captured here, so it reaches the listener through
        // onError instead of propagating to the caller.
        val result = runCatching {
            pdfCache.downloadFile(
                pendingKey = hash,
                url = url,
                key = name,
                requiredBytes = size,
                onProgress = {
                    listener.onProgress(it)
                }
            )
        }
        result.onSuccess { snapshot ->
            val file = snapshot.first
            val location = snapshot.second
            withContext(Dispatchers.Main) {
                // fromDownloaded is true for any CacheLocation other than ORIGIN.
                listener.onFileReady(file, location != CacheLocation.ORIGIN)
            }
        }
        result.onFailure { ex ->
            var error = ex
            // An "ENOSPC" I/O error means the device has no free space left
            if (ex is IOException || ex is ErrnoException) {
                // Only IOException or ErrnoException whose message contains ENOSPC is replaced.
                // Every other failure reaches onError unchanged.
                if (ex.message?.contains("ENOSPC") == true) {
                    error = DeviceStorageIsFullException()
                }
            }
            // The listener is called on the Main dispatcher, so it can update the UI directly.
            withContext(Dispatchers.Main) {
                listener.onError(error)
            }
        }
    }

    fun setCacheLimits(fileTimeLimitDays: Int, cacheMaxSizeGb: Double) {
        // Logs the requested limits before passing them on, so cache behaviour can be matched to
        // the settings that were in effect.
        AppLogger.instance.logCache("setCacheLimits fileTimeLimitDays=$fileTimeLimitDays cacheMaxSizeGb=$cacheMaxSizeGb")
        pdfCache.setLimits(fileTimeLimitDays, cacheMaxSizeGb)
    }

    fun remove(fileHash: String) {
        pdfCache.removeCachedFile(fileHash)
    }

    companion object {

    }
}
