/*
 * Exposes an HTTP response body as a seekable file. The first read copies the whole body into
 * destFile, and every read after that serves bytes from that file at the requested offset.
 * Cancellation is checked before and during the work, and it surfaces as EBADF. onRelease closes
 * the response and deletes the file, so the local copy lasts only as long as this callback.
 */
package tr.com.sysabex.providers.documents

import android.os.CancellationSignal
import android.system.ErrnoException
import android.system.OsConstants
import java.io.File
import java.io.RandomAccessFile
import okhttp3.Response
import okhttp3.ResponseBody
import okhttp3.internal.closeQuietly
import okio.BufferedSink
import okio.BufferedSource
import okio.buffer
import okio.sink
import unnamed.AppLogger
import unnamed.Logger

class ResponseDataSource(
    private val response: Response,
    private val destFile: File,
    private val mode: String,
    private val cancellationSignal: CancellationSignal?
) : ProxyFileDescriptorHelper.ReadCallback() {

    /**
     * Stays true if downloadFile throws, so every later read fails instead of serving a partial
     * file.
     */
    private var downloadIncomplete = false

    private fun checkCancelled(logTag: String) {
        if (cancellationSignal != null && cancellationSignal.isCanceled) {
            throw ErrnoException("${logTag}", OsConstants.EBADF)
        }
    }

    override fun getSize(): Long {
        checkCancelled("onGetSize")
        // OkHttp reports -1 when the length is unknown, and that value is returned unchanged.
        val contentLength = response.body!!.contentLength()
        AppLogger.instance.logDocumentProvider("onGetSize contentLength=${contentLength}")
        return contentLength
    }

    @Throws(ErrnoException::class)
    override fun onRead(offset: Long, size: Int, data: ByteArray?): Int {
        checkCancelled("onRead")
        try {
            AppLogger.instance.logDocumentProvider("${hashCode()} onRead start offset=${offset} size=${size} data.size=${data?.size} ")
            // The remote body is downloaded into destFile on the first read
            if (downloadIncomplete) throw IllegalStateException("Download incomplete")
            // A zero-length file is taken to mean the body has not been downloaded yet.
            if (destFile.length() == 0L) {
                AppLogger.instance.logDocumentProvider("${hashCode()} download start ${destFile.length()}")
                downloadIncomplete = true
                downloadFile(response, destFile)
                downloadIncomplete = false
                AppLogger.instance.logDocumentProvider("${hashCode()} download finished ${destFile.length()}")
            }
            RandomAccessFile(destFile, mode).use { accessFile ->
            accessFile.seek(offset)
            var allRead = 0
            var read = 0
            // Loops until size bytes are gathered or read returns -1 at end of file. For example,
            // a size of 4096 at offset 0 of a 1000-byte file returns 1000.
            while (size > allRead &&
                accessFile.read(data, allRead, size - allRead).also { read = it } > 0
            ) {
                checkCancelled("onRead")
                allRead += read
            }
            AppLogger.instance.logDocumentProvider("${hashCode()} onRead end offset=${offset} size=${size} read=${allRead}")
            return allRead
            }
        } catch (e: java.lang.Exception) {
            // Every failure is logged here and then rethrown below as EBADF, including
            // cancellation and the incomplete-download state.
            Logger.logWithMessage(e, "Couldn't read remote file")
        }
        throw ErrnoException("onRead", OsConstants.EBADF)
    }

    override fun onRelease() {
        AppLogger.instance.logDocumentProvider("${hashCode()} onRelease")
        response.closeQuietly()
        destFile.delete()
    }

    fun downloadFile(response: Response, destFile: File): Long {
        val body: ResponseBody = response.body
            ?: throw IllegalStateException("Response doesn't contain a file")
        val source: BufferedSource = body.source()
        val sink: BufferedSink = destFile.sink().buffer()
        var totalBytesRead = 0L
        val bufferSize = 32768L
        try {
        while (true) {
            checkCancelled("onRead")
            // Reads at most 32768 bytes straight into the sink's buffer. emitCompleteSegments
            // writes only full segments to the file, and close in finally flushes the remainder.
            val readCount: Long = source.read(sink.buffer, bufferSize)
            if (readCount == -1L) {
                break
            }
            totalBytesRead += readCount
            sink.emitCompleteSegments()
        }
        } finally {
        sink.close()
        }
        return totalBytesRead
    }

    companion object
}
