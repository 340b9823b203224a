/*
 * Downloads a URL into destFile over OkHttp, executing the call through the Firebase Performance
 * wrapper, with optional percent progress and cooperative cancellation. download lets the caller
 * reject the response, checks free space against the declared length, then copies the body chunk
 * by chunk until end of stream or cancel(). It returns the bytes written and closes the response
 * on every path.
 */
package unnamed

import com.github.kittinunf.fuse.exception.DeviceStorageIsFullException
import com.github.kittinunf.fuse.exception.DocumentPreviewFailed
import com.google.firebase.perf.network.FirebasePerfOkHttpClient
import java.io.File
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import okio.buffer
import okio.sink

class MediaDownloader(
    private val httpClient: OkHttpClient,
    private val destFile: File,
    private val progressCallback: ((Int) -> Unit)?
) {
    /**
     * Volatile so a cancel() from another thread is seen by the read loop, which checks it before
     * each chunk.
     */
    @Volatile
    private var cancelled = false

    fun cancel() {
        cancelled = true
    }

    @Throws(DeviceStorageIsFullException::class, DocumentPreviewFailed::class)
    fun download(
        url: String,
        shouldReadBodyPrecondition: (Response) -> Boolean
    ): Long {
        val request = Request.Builder().url(url).build()
        val response: Response = FirebasePerfOkHttpClient.execute(httpClient.newCall(request))
        try {
            // error throws IllegalStateException, which is outside the declared exceptions.
            val body = response.body ?: error("Response doesn't contain a file")

            // Lets the caller reject the response, e.g. by its headers, before any byte is
            // written.
            if (!shouldReadBodyPrecondition(response)) {
                throw DocumentPreviewFailed()
            }

            val source = body.source()
            val contentLength = body.contentLength()

            // Checked before writing, against the full declared length rather than the bytes read.
            val freeSpace = StorageSpace.INSTANCE.internalFreeBytes
            // contentLength is -1 when unknown, so this check then always passes.
            if (freeSpace < contentLength) {
                throw DeviceStorageIsFullException()
            }

            var totalRead = 0L
            destFile.sink().buffer().use { sink ->
                while (!cancelled) {
                    // Reads up to 8192 bytes straight into the sink's buffer; -1 marks end of
                    // stream.
                    val read = source.read(sink.buffer, DEFAULT_READ_BUFFER_SIZE.toLong())
                    if (read == -1L) {
                        break
                    }
                    totalRead += read
                    if (contentLength > 0) {
                        // For example 4096 of 8192 bytes gives 50; with unknown length no progress
                        // is reported.
                        val progress = (100 * totalRead / contentLength).toInt()
                        progressCallback?.invoke(progress)
                    }
                    sink.flush()
                }
            }

            // After cancel this is a partial count and destFile keeps the partial data.
            return totalRead
        } finally {
            response.close()
        }
    }

    companion object {
        private const val DEFAULT_READ_BUFFER_SIZE = 8192
    }
}
