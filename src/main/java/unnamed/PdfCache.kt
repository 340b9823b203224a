/*
 * Downloads PDF bytes and writes them into a per-key directory under the cache folder, either
 * through CacheManager backed by the disk cache or by fetching directly. While a download runs,
 * its DownloadTask sits in pendingEntries under the pending key, so cancelDownload can reach it;
 * finally removes it again. setLimits sets the size limit and the age limit, and both expiry and
 * cache lookups use them.
 */
package unnamed

import android.content.Context
import java.io.File
import java.io.FileOutputStream
import java.text.SimpleDateFormat
import java.util.Date
import java.util.HashMap
import java.util.Locale
import kotlin.time.Duration.Companion.days
import kotlinx.coroutines.withContext

class PdfCache(private val context: Context) {
    private val diskCache = FileDiskCache.create(context.cacheDir.path, "pdf_cache", 1073741824L)
    /**
     * This is turned into a Duration on each use, so a value set by setLimits applies to later
     * lookups and clearExpired runs.
     */
    private var maxAgeDays: Int = 7
    private val tempDir = File(context.cacheDir, "pdf_temp")
    private val storage = InputWrapperFactory.wrapInput(
        StoreInput(
            context.cacheDir.path,
            IdentityByteCodec(),
            MemoryCache(),
            diskCache
        )
    )

    private val cacheManager = CacheManager(storage)

    /**
     * This is a plain map keyed by pendingKey; a second download with the same pendingKey replaces
     * the earlier entry.
     */
    private val pendingEntries = HashMap<String, DownloadTask>()

    private fun toPdfName(key: String) = "$key.pdf"
    /**
     * Calling this creates the directory, so removeCachedFile recreates it just before deleting it
     * recursively.
     */
    private fun getHashDirectory(key: String): File = File(tempDir, key).apply { mkdirs() }
    private fun getPdfFile(key: String): File = File(getHashDirectory(key), toPdfName(key))

    /** Отмена текущей загрузки по ключу. */
    fun cancelDownload(key: String) {
        pendingEntries[key]?.cancel()
    }

    /** Удаление файла из постоянного кеша и очистка tempDir. */
    fun clearExpired() {
        AppLogger.instance.logCache(" clearExpiredCache start diskCache.size=${diskCache.size()}")
        val maxAge = maxAgeDays.days
        // Every listed key has its local PDF and directory removed, not only keys the evictExpired
        // call expires.
        diskCache.listKeys().forEach {
            cacheManager.evictExpired(it, maxAge)
            removeCachedFile(it)
        }
        AppLogger.instance.logCache(" clearExpiredCache end diskCache.size=${diskCache.size()}")
    }

    fun removeCachedFile(fileHash: String) {
        getPdfFile(fileHash).delete()
        FileUtils2.deleteRecursively(getHashDirectory(fileHash))
    }

    fun clearTempDir() {
        FileUtils2.deleteRecursively(tempDir)
    }

    /** Основная точка: скачать в постоянный кэш, вернуть файл. */
    suspend fun downloadFile(
        pendingKey: String, // дополнительный ключ для зарегистрированного downloadTask
        url: String,
        key: String,
        requiredBytes: Long,
        skipCache: Boolean = false,
        onProgress: ((ProgressUpdate) -> Unit)? = null
    ): BitmapSnapshot<File, CacheLocation> = withContext(SchedulerProvider.getDispatcherType()) {
        // Free space must be at least twice the required size. For example, requiredBytes=100
        // needs 200 free bytes, so 150 free counts as full.
        val isDeviceMemoryFull = StorageSpace.INSTANCE.internalFreeBytes < requiredBytes * 2
        var dr: CacheLocation = CacheLocation.ORIGIN
        AppLogger.instance.logCache("file start key=$key isDeviceMemoryFull=$isDeviceMemoryFull")
        val file = getPdfFile(key)
        val downloadTask = DownloadTask(
            pendingKey,
            url,
            key,
            file,
            onProgress = onProgress
        )
        pendingEntries[pendingKey] = downloadTask
        try {
            // The cache is bypassed when storage is short, the device is offline or skipCache is
            // set; dr then stays ORIGIN.
            val pc = if (isDeviceMemoryFull || !NetworkChecker.isConnected(context) || skipCache) {
                Fetchers.Default.fetch(downloadTask)
            } else {
                val (pc2, dr2) = cacheManager.getOrDownload(downloadTask, maxAgeDays.days)
                dr = dr2
                pc2
            }
            // An error carried in the result is rethrown before any timestamp is set or any file
            // is written.
            pc.extractError()?.let { throw it }

            val time = System.currentTimeMillis()
            // The timestamp is recorded on every successful download, including direct fetches
            // that skipped the cache.
            cacheManager.setTimestamp(key, time)
            val timeFormatted = SimpleDateFormat("d MMMM yyyy", Locale.ROOT).format(Date(time))
            AppLogger.instance.logCache("file set time key=$key time=$timeFormatted")
            // The file is overwritten with the fetched bytes, whichever path supplied them.
            FileOutputStream(file).use { it.write(pc.value) }
            AppLogger.instance.logCache("file end key=$key")
            BitmapSnapshot(file, dr)
        } finally {
            pendingEntries.remove(pendingKey)
        }
    }

    /** Скачать файл без кэша и сохранить во временную папку. */
    suspend fun downloadAndSave(
        pendingKey: String,
        url: String,
        key: String
    ): File = withContext(SchedulerProvider.getDispatcherType()) {
        val file = getPdfFile(key)
        val downloadTask = DownloadTask(
            pendingId = pendingKey,
            url = url,
            hash = key,
            outputFile = file,
        )
        pendingEntries[pendingKey] = downloadTask
        try {
            // Unlike downloadFile, this skips the cache and passes ContentLengthFilter to download
            // as the response check.
            val pc = downloadTask.download(ContentLengthFilter)
            pc.extractError()?.let { throw it }
            FileOutputStream(file).use { it.write(pc.value) }
            file
        } finally {
            pendingEntries.remove(pendingKey)
        }
    }

    fun setLimits(days: Int, sizeGb: Double) {
        // The size is converted from gigabytes to bytes, so sizeGb=0.5 gives 536870912.
        diskCache.setMaxSize((sizeGb * 1024 * 1024 * 1024).toLong())
        this.maxAgeDays = days
    }

    private companion object
}
