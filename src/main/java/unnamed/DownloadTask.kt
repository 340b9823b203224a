package unnamed

import java.io.ByteArrayOutputStream
import java.io.File
import java.io.IOException
import okhttp3.Call
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response

/**
 * One download of a file for the file cache, registered under pendingId so that it can be
 * cancelled; hash is its cache key and outputFile where its caller keeps it.
 */
class DownloadTask(
    val pendingId: String,
    val url: String,
    val hash: String,
    val outputFile: File,
    private val onProgress: ((ProgressUpdate) -> Unit)? = null
) {
    @Volatile
    private var call: Call? = null

    fun cancel() {
        call?.cancel()
    }

    /**
     * Downloads url. accept sees the response before its body is read and can refuse it; progress
     * is reported in percent when the size is known.
     */
    fun download(accept: (Response) -> Boolean): FetchResult {
        val newCall = client.newCall(Request.Builder().url(url).build())
        call = newCall
        return try {
            newCall.execute().use { response ->
                when {
                    !response.isSuccessful -> FetchResult.failure(IOException("HTTP ${response.code} for $url"))
                    !accept(response) -> FetchResult.failure(IOException("Download of $url refused"))
                    else -> FetchResult.success(readBody(response))
                }
            }
        } catch (e: IOException) {
            FetchResult.failure(e)
        }
    }

    private fun readBody(response: Response): ByteArray {
        val body = response.body ?: return ByteArray(0)
        val total = body.contentLength()
        val out = ByteArrayOutputStream()
        val buffer = ByteArray(8192)
        var read = 0L
        body.byteStream().use { input ->
            while (true) {
                val count = input.read(buffer)
                if (count < 0) break
                out.write(buffer, 0, count)
                read += count
                if (total > 0) onProgress?.invoke((read * 100 / total).toInt())
            }
        }
        return out.toByteArray()
    }

    companion object {
        private val client = OkHttpClient()
    }
}
