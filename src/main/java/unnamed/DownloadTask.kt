package unnamed

import java.io.File
import okhttp3.OkHttpClient
import okhttp3.Response

/**
 * One download of a file for the file cache, registered under pendingId so that it can be
 * cancelled; hash is its cache key and outputFile where MediaDownloader writes it. Progress goes to
 * onProgress in percent.
 */
class DownloadTask(
    val pendingId: String,
    val url: String,
    val hash: String,
    val outputFile: File,
    private val onProgress: ((ProgressUpdate) -> Unit)? = null
) : Fetcher, KoinComponent {
    private val downloader by lazy { MediaDownloader(get<OkHttpClient>(), outputFile, onProgress) }

    fun cancel() {
        downloader.cancel()
    }

    /** Downloads the url into outputFile; acceptResponse sees the response before its body is read and can refuse it. */
    fun download(acceptResponse: (Response) -> Boolean): Outcome = try {
        downloader.download(url, acceptResponse)
        Outcome.Success(outputFile.readBytes())
    } catch (e: Exception) {
        Outcome.Failure(e)
    }

    @Suppress("UNCHECKED_CAST")
    override fun fetch(acceptResponse: Function1<*, *>): Outcome =
        download { (acceptResponse as (Response) -> Any?)(it) == true }

    override fun describe(): String = url

    override fun getKey(): String = hash
}
