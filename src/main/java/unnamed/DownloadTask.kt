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
 * cancelled; hash is its cache key and outputFile where its caller keeps it. Progress goes to
 * onProgress in percent when the size is known.
 */
class DownloadTask(
    val pendingId: String,
    val url: String,
    val hash: String,
    val outputFile: File,
    private val onProgress: ((ProgressUpdate) -> Unit)? = null
) : Fetcher {
    @Volatile
    private var call: Call? = null

    fun cancel() {
        call?.cancel()
    }

    /** Downloads the url. acceptResponse sees the response before its body is read and can refuse it. */
    @Suppress("UNCHECKED_CAST")
    override fun fetch(acceptResponse: Function1<*, *>): Outcome {
        val accept = acceptResponse as (Response) -> Any?
        val newCall = client.newCall(Request.Builder().url(url).build())
        call = newCall
        return try {
            newCall.execute().use { response ->
                when {
                    !response.isSuccessful -> Outcome.Failure(IOException("HTTP ${response.code} for $url"))
                    accept(response) != true -> Outcome.Failure(IOException("Download of $url refused"))
                    else -> Outcome.Success(readBody(response))
                }
            }
        } catch (e: IOException) {
            Outcome.Failure(e)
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

    override fun describe(): String = url

    override fun getKey(): String = hash

    companion object {
        private val client = OkHttpClient()
    }
}
