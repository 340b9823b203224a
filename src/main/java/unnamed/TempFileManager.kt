/*
 * Manages scratch directories for temporary copies, document provider files and downloads, plus a
 * log directory. It also moves downloaded files into Downloads or MediaStore collections.
 * Directories are created lazily by getters and cached in nullable fields, and the constructor
 * requires the temp and document provider directories to exist. Download temp files older than the
 * retention period are removed on demand. Logs come from logcat processes writing into
 * app_log.txt, which is trimmed to its last 5 MB when rotated; a tail copy is produced for
 * sharing.
 */
package unnamed

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import androidx.core.net.toUri
import tr.com.sysabex.providers.files.LifeboxFilesProvider
import java.io.BufferedOutputStream
import java.io.File
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.io.RandomAccessFile
import java.text.SimpleDateFormat
import java.util.Locale
import kotlin.math.max
import kotlin.time.Duration.Companion.milliseconds

class TempFileManager(private val appContext: Context) {

    /**
     * A null field means the directory is not made yet or could not be made, so its getter tries
     * again on the next call.
     */
    private var tempDir: File? = null
    private var filesTempDir: File? = null
    private var downloadTempDir: File? = null
    private var documentProviderDir: File? = null
    private var logsDir: File? = null

    /**
     * Number of whole days a download temp file may age before deleteOutdatedTempDownloadFiles
     * removes it.
     */
    private var retentionDays: Int = 1

    /**
     * The streaming logcat process started by the last rotateLogs call, if any.
     */
    private var logcatProcess: Process? = null

    /**
     * checkNotNull throws IllegalStateException, so construction fails when either directory is
     * missing.
     */
    init {
        // Each getter makes its directory; a null result means it could not be made.
        checkNotNull(getTempDir())
        checkNotNull(getDocumentProviderDir())
    }

    fun setRetentionDays(retentionDays: Long) {
        // The Long is narrowed with toInt, so values outside the Int range wrap.
        this.retentionDays = retentionDays.toInt()
    }

    private fun getDownloadDirectory(mimeType: String): String {
        // Image is checked before video and audio. Images and videos go into a subfolder, while
        // audio and all other types go to standard public directories.
        return when {
            FileUtils.instance.isImage(mimeType) -> Environment.DIRECTORY_PICTURES + File.separator + "Suit Drive"
            FileUtils.instance.isVideoMime(mimeType) -> Environment.DIRECTORY_MOVIES + File.separator + "Suit Drive"
            FileUtils.instance.isAudio(mimeType) -> Environment.DIRECTORY_MUSIC
            else -> Environment.DIRECTORY_DOWNLOADS
        }
    }

    private fun getTempDir(): File? {
        if (tempDir == null)
            tempDir = FileUtils.instance.ensureDirectory(FileUtils.instance.getStorageDir(appContext), "temp_ext")
        if (tempDir == null)
            // If the storage directory fails, the cache directory is used as a fallback.
            tempDir = FileUtils.instance.ensureDirectory(appContext.cacheDir, "temp_ext")
        return tempDir
    }

    private fun getFilesTempDir(): File? {
        if (filesTempDir == null)
            filesTempDir = FileUtils.instance.ensureDirectory(appContext.filesDir!!, "temp_ext")
        return filesTempDir
    }

    private fun getDocumentProviderDir(): File? {
        if (documentProviderDir == null)
            // The !! throws NullPointerException when the files temp directory cannot be made.
            documentProviderDir = FileUtils.instance.ensureDirectory(getFilesTempDir()!!,
                "DocumentProvider")
        return documentProviderDir
    }

    private fun getDownloadTempDir(): File? {
        if (downloadTempDir == null)
            downloadTempDir = FileUtils.instance.ensureDirectory(getFilesTempDir()!!,
                "Download")
        return downloadTempDir
    }

    private fun getLogDir(): File? {
        if (logsDir == null)
            // Unlike getTempDir there is no fallback; callers turn a null result into an
            // IOException.
            logsDir = FileUtils.instance.ensureDirectory(FileUtils.instance.getStorageDir(appContext), "logs")
        return logsDir
    }

    private fun getMediaContentUri(contentType: String): Uri {
        // Only media types are accepted. Audio wins over video, and any remaining media type maps
        // to images.
        if (!FileUtils.instance.isMediaMime(contentType)) {
            throw IllegalArgumentException("content type must be one of media types. contentType=$contentType")
        }
        return when {
            FileUtils.instance.isAudio(contentType) -> MediaStore.Audio.Media.EXTERNAL_CONTENT_URI
            FileUtils.instance.isVideoMime(contentType) -> MediaStore.Video.Media.EXTERNAL_CONTENT_URI
            else -> MediaStore.Images.Media.EXTERNAL_CONTENT_URI
        }
    }

    private fun refreshMediaStore(fileUri: Uri) {
        // Non-MediaStore uris are ignored. On Q and later the pending flag is cleared; earlier
        // versions get a scanner broadcast instead.
        if (!FileUtils.instance.isMediaStoreUri(fileUri)) return
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            FileUtils.instance.markNotPending(appContext, fileUri)
        } else {
            broadcastMediaScan(fileUri)
        }
    }

    @Throws(IOException::class)
    private fun copyTail(src: File, dst: File) {
        // The copy starts at the last 5 MB of src. A 12 MB file starts at 7 MB and copies 5 MB,
        // while a 3 MB file starts at 0 and copies everything.
        val start = max(0L, src.length() - 5L * 1024 * 1024)
        val raf = RandomAccessFile(src, "r")
        try {
            raf.seek(start)
            // FileOutputStream truncates dst, so any earlier tail is replaced.
            val out = FileOutputStream(dst)
            val bos = BufferedOutputStream(out)
            try {
                val buf = ByteArray(128 * 1024)
                var n = raf.read(buf)
                while (n != -1) {
                    bos.write(buf, 0, n)
                    n = raf.read(buf)
                }
            } finally {
                // Closing the buffered stream flushes it and closes the underlying
                // FileOutputStream.
                bos.close()
            }
        } finally {
            raf.close()
        }
    }

    fun deleteOutdatedTempDownloadFiles() {
        val now = System.currentTimeMillis().milliseconds
        // The filter logs every file it visits. listFiles returns null when the directory cannot
        // be read, and the ?. then skips deletion.
        getDownloadTempDir()!!.listFiles { file ->
            val lastModified = file.lastModified().milliseconds
            val date = SimpleDateFormat("dd/MM/yyyy - HH:mm", Locale.ROOT).format(file.lastModified())
            // inWholeDays truncates: 47 hours gives 1 and is deleted at the default retention of
            // 1, while 23 hours gives 0 and is kept.
            val amountOfDaysPassed = now.minus(lastModified).inWholeDays

            AppLogger.instance.logDownload(
                """deleteOutdatedTempDownloadFiles FileFilter: name=${file.name}
                | amountOfDaysPassed=$amountOfDaysPassed
                | lastModified: $date""".trimMargin())

            amountOfDaysPassed >= retentionDays
        }?.forEach {
            AppLogger.instance.logDownload("deleteOutdatedTempDownloadFiles name=${it.name} deleted")
            it.delete()
        }
    }

    fun deleteFile(uri: Uri) {
        // The uri's path is used directly as a file system path.
        File(uri.path!!).delete()
    }

    fun deleteTempUri(fileUri: Uri) {
        // MediaStore uris are deleted through FileUtils; anything else is treated as a plain file
        // path.
        if (FileUtils.instance.isMediaStoreUri(fileUri)) {
            FileUtils.instance.deleteFile(appContext, fileUri)
        } else {
            File(fileUri.path!!).delete()
        }
    }

    fun getTempFileFor(uri: Uri, contentType: String?): File {
        return File(getTempDir(), FileUtils.instance.generateFileName(appContext, uri, contentType))
    }

    fun getDocumentFile(name: String): File {
        return File(getDocumentProviderDir(), name)
    }

    fun createDownloadFile(name: String, length: Long): Uri {
        val file = File(getDownloadTempDir(), name)
        // The file is only created here when it is missing and the expected length is zero.
        // Otherwise the uri is returned without touching the file system.
        if (!file.exists() && length == 0L) file.createNewFile()
        return file.toUri()
    }

    fun getLocalFile(uri: Uri): File {
        // Only uris from the app's own provider can be mapped to a local file.
        if (!FileUtils.instance.isAppProviderUri(uri)) {
            throw IllegalArgumentException("uri must be from our local database $uri")
        }

        return LifeboxFilesProvider.getFileFromUri(appContext, uri)
    }

    fun createTempFile(uri: Uri, contentType: String?): File {
        val outFile = getTempFileFor(uri, contentType)
        // The content is copied into the temp directory under the generated name.
        FileUtils.instance.copyUriToFile(appContext, uri, outFile)
        return outFile
    }

    @Throws(FileNotFoundException::class)
    fun openInputStream(uri: Uri): InputStream? = appContext.contentResolver.openInputStream(uri)

    fun getAppLogFile(): File {
        val dir = getLogDir() ?: throw IOException("Cant create Directory")

        val f = File(dir, "app_log.txt")
        val tail = File(dir, "client_app_log.txt")

        // Buat tail 5 MB terakhir
        if (f.exists()) {
            // The tail holds the last 5 MB of the log, or the whole log when it is smaller, and is
            // returned in place of the original.
            copyTail(f, tail)
            return tail
        }
        return f // kalau belum ada apa pun, kirim file aslinya
    }

    fun getMimeType(uri: Uri): String? {
        return FileUtils.instance.resolveMimeType(appContext, uri)
    }

    fun rotateLogs() {
        val dir = getLogDir() ?: throw IOException("Cant create Directory")

        val f = File(dir, "app_log.txt")
        val tail = File(dir, "client_app_log.txt")

        // Buat tail 5 MB terakhir kalau log muter/ rolling
        if (f.exists() && f.length() > 5L * 1024 * 1024) {
            copyTail(f, tail)
            FileUtils.instance.copyFile(tail, f)
            tail.delete()
        }

        // This dumps the buffered logcat output into the file and then exits.
        Runtime.getRuntime().exec("logcat -d -f ${f.path}")

        // The previous streaming process is destroyed first, so only one continuous logcat writes
        // into the file.
        logcatProcess?.destroy()
        logcatProcess = Runtime.getRuntime().exec("logcat -f ${f.path}")
    }

    @Throws(IOException::class)
    fun exportToDownloads(uri: Uri, name: String, contentType: String) {
        // A null stream becomes an IOException.
        val outputStream = FileUtils.instance.openOutputStream(appContext, name, contentType)
            ?: throw IOException("Cannot create $name in Downloads")
        val sourceFile = File(uri.path!!)
        FileUtils.instance.copyFileToStream(sourceFile, outputStream)
        // The source is deleted after the copy, so the export acts as a move.
        sourceFile.delete()
    }

    @Throws(IOException::class)
    fun exportToMediaStore(uri: Uri, name: String, mimeType: String) {
        val directory = getDownloadDirectory(mimeType)
        // A unique uri is created in the MediaStore collection that matches the mime type.
        val outUri = createMediaUri(mimeType, directory, name)
        val outputStream = appContext.contentResolver.openOutputStream(outUri) as FileOutputStream
        val sourceFile = File(uri.path!!)
        FileUtils.instance.copyFileToStream(sourceFile, outputStream)
        sourceFile.delete()
        // Refreshing after the write makes the new item visible to other apps.
        refreshMediaStore(outUri)
    }

    private fun createMediaUri(mimeType: String, directory: String, displayName: String): Uri {
        val baseUri = getMediaContentUri(mimeType)
        return FileUtils.instance.createUniqueFileUri(appContext, baseUri, directory, displayName, mimeType)
    }

    fun broadcastMediaScan(uri: Uri) {
        // On Q and later this does nothing.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            val intent = Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE).apply { data = uri }
            appContext.sendBroadcast(intent)
        }
    }

    companion object
}
