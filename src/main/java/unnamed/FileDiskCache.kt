/*
 * Keeps byte-array cache entries in a DiskLruCache folder and stores each entry's original key,
 * timestamp and file hash in a meta.json file in the same folder. The factory opens the
 * DiskLruCache in the named subfolder. The init block then loads meta.json into the entries map
 * and registers this object as a listener. Reads join the snapshot bytes with the entry's
 * metadata. Writes save the metadata first, then write the bytes and commit. Eviction removes the
 * entries with the oldest timestamps until the cache fits its limit, and removes every file when
 * the limit is not positive.
 */
package unnamed

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonWriter
import java.io.File
import java.io.FileReader
import java.io.FileWriter
import java.io.IOException
import java.lang.reflect.Type
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/*

    A file cache store that is backed by DiskLruCache. Stores files in a local folder.
The storage has a configurable size limit.

    The files are stored in a subfolder of the given cache path. The name of the folder is passed in at construction.

*/
class  FileDiskCache private constructor(private val cache: DiskLruCache, private val directory: File) : CacheStore, DiskLruCache.Listener {
    /**
     * Metadata kept for each safe key. The timestamp is mutable so updateTimestamp can change it
     * in place, and eviction uses it to pick the eldest entry.
     */
    data class EntryMetadata(
        val key: String,
        var timestamp: Long,
        val fileHash: String) {

        constructor(entry: CacheEntry) : this(entry.key, entry.timestamp, entry.fileHash)

        override fun toString(): String {
            val timeStampStr = SimpleDateFormat("d MMMM yyyy", Locale.ROOT).format(
                Date(timestamp)
            )
            return "key=$key timeStamp=$timeStampStr"
        }
    }

    private val metaFile   = File(directory, "meta.json")
    private var entries    = HashMap<String, EntryMetadata>()
    private val gson       = Gson()
    /**
     * Gson needs this generic Type to read the map's values back as EntryMetadata rather than as
     * plain maps.
     */
    private val mapType    = EntryMapTypeToken().type

    // Needed because the default implementation of TypeToken have protected constructor
    class EntryMapTypeToken : TypeToken<HashMap<String, EntryMetadata>>()

    init {
        if (ensureMetaFile().exists()) {
            // Loading the saved map keeps the keys and timestamps of entries written in earlier
            // runs. A null result, such as from an empty file, becomes an empty map.
            JsonReader(FileReader(ensureMetaFile())).use { reader ->
                entries    = gson.fromJson(reader, mapType) ?: HashMap()
            }
        }
        cache.addListener(this)
    }

    companion object Factory {
        fun create(cachePath: String, uniqueName: String, maxSize: Long): FileDiskCache {
            val directory = File(cachePath).resolve(uniqueName)
            // The cache is opened with one value per entry, which is why reads and writes always
            // use stream index 0.
            val cache    = DiskLruCache.open(
                directory,
                1,
                1,
                maxSize
            )!!

            return FileDiskCache(cache, directory)
        }
    }
    /**
     * Turns file names in the cache folder into safe keys. It skips the journal and the metadata
     * file and strips the last extension, so "abc.0" becomes "abc".
     */
    private fun listCacheFiles() = synchronized(this) {
        cache.directory.listFiles()
            ?.filter { it.isFile && it.name != "journal" && it.name != "meta.json" }
            ?.map { it.name.substringBeforeLast(".") }

            ?: listOf()
    }


    /**
     * Scans every tracked entry and returns null when none are tracked.
     */
    private fun findEldest(): MutableMap.MutableEntry<String, EntryMetadata>? {
        return entries.entries.minByOrNull {  it.value.timestamp }
    }


    private fun readEntry(safeKey: String): CacheEntry? {
        // Returns null when the cache has no snapshot for the key or when no metadata is tracked
        // for it.
        val snapshot =  cache.get(safeKey) ?: return null
        return snapshot.use {
            val data = it.getSource(0).use{ it.readBytes() }
            val meta = entries[safeKey] ?: return null
            CacheEntry(meta.key, data, meta.timestamp, meta.fileHash)
        }
    }

    /**
     * If the folder has been deleted, the in-memory metadata is cleared and the folder is
     * recreated so the metadata file can be written again.
     */
    private fun ensureMetaFile(): File {
        if (!directory.exists()) {
            entries.clear()
            directory.mkdirs()
        }

        return metaFile
    }

    private fun saveMeta() {
        // Each call rewrites the whole meta.json from the current map.
        val writer = JsonWriter(FileWriter(ensureMetaFile()))
        writer.use {
            gson.toJson(entries, mapType, writer)
            writer.flush()
        }
    }

    override fun updateTimestamp(safeKey: String, timestamp: Long) {
        // Unknown keys are ignored. The new timestamp stays in memory until the next saveMeta, for
        // example from get, put or remove.
        entries[safeKey]?.timestamp = timestamp
    }

    override fun getTimestamp(safeKey: String): Long? {
        val entry = readEntry(safeKey)
        return entry?.timestamp
    }

    override fun getKey(safeKey: String): String? {
        val entry = readEntry(safeKey)
        return entry?.fileHash
    }

    @Throws(IOException::class)
    override fun put(safeKey: String, entry: CacheEntry) {
        // The data must be a ByteArray, or the casts below throw. The metadata is saved before the
        // bytes are written.
        val editor        = cache.edit(safeKey)
        editor.newOutputStream(0).use {
            entries[safeKey] = EntryMetadata(entry)
            saveMeta()
            it.write(entry.data as ByteArray)
        }

        editor.commit()

        AppLogger.instance.logCache(DiskLruCache.Editor::class.java.simpleName + " put"
                + " key=" + entry.key
                + " safeKey=" + safeKey
                + " fileSize=" + (entry.data as ByteArray).size
                + " currentCacheSize=" + cache.size()
                + " cacheMaxSize=" + cache.maxSize())
    }

    override fun evict() {
        // A non-positive max size means nothing may stay cached, so every cached file is removed.

        if (0L >= cache.maxSize()) {
            listCacheFiles().forEach { cache.remove(it) }
        } else {
            // Each pass removes the entry with the smallest timestamp. The loop stops when no
            // metadata is left, even if files without metadata keep the size over the limit.
            while (cache.size() > cache.maxSize())
            {
                val entry = findEldest() ?: break
                val key   = entry.key
                AppLogger.instance.logCache("cache exceeds limit currentCacheSize=" + cache.size() + " maxCacheSize=" + cache.maxSize() + " remove eldest file " + entry.value + " ")
                remove(key)
            }
        }
    }

    // Returns all the keys in the cache
    fun listKeys() : Set<String> =
        listCacheFiles().mapNotNull { readEntry(it)?.key }.toSet()

    override fun get(safeKey: String): ByteArray? {
        val entry = readEntry(safeKey)
        // Saving here writes timestamps changed by updateTimestamp to disk.
        saveMeta()
        return entry?.data as ByteArray?
    }

    fun setMaxSize(maxSize: Long) {
        if (cache.maxSize() != maxSize)
            cache.setMaxSize(maxSize)
    }

    fun size(): Long = cache.size()

    override fun remove(safeKey: String): Boolean {
        AppLogger.instance.logCache("FileDiskCache  remove safeKey=" + safeKey.toString())
        // The metadata is dropped and saved before the file is removed and the journal is flushed.
        // The result is whatever cache.remove reports.
        entries.remove(safeKey)
        saveMeta()
        val result = cache.remove(safeKey)
        cache.flush()
        return result
    }
}
