package unnamed

import java.io.Closeable
import java.io.File
import java.io.InputStream
import java.io.OutputStream

/**
 * A size-bounded store of files in one directory, one file per key ("key.0"). The least recently
 * used order is kept in memory, taken from the files' modification times when the store is opened;
 * nothing is buffered, so every write and removal is on disk at once. Trimming to the size limit is
 * left to the store built on it.
 */
class DiskLruCache private constructor(val directory: File, private var maxSize: Long) {

    /** A store built on this cache. */
    interface Listener

    private val entries = LinkedHashMap<String, Long>(0, 0.75f, true)
    private val listeners = mutableListOf<Listener>()
    private var size = 0L

    companion object {
        /** appVersion and valueCount are accepted for the callers' sake: one value per key is kept. */
        fun open(directory: File, appVersion: Int, valueCount: Int, maxSize: Long): DiskLruCache? {
            directory.mkdirs()
            val cache = DiskLruCache(directory, maxSize)
            directory.listFiles()
                ?.filter { it.isFile && it.name.endsWith(".0") }
                ?.sortedBy { it.lastModified() }
                ?.forEach {
                    cache.entries[it.name.removeSuffix(".0")] = it.length()
                    cache.size += it.length()
                }
            return cache
        }
    }

    @Synchronized
    fun get(key: String): Snapshot? {
        val file = fileOf(key)
        if (!file.exists()) return null
        entries[key]
        return Snapshot(file)
    }

    fun edit(key: String): Editor = Editor(key)

    @Synchronized
    fun remove(key: String): Boolean {
        entries.remove(key)?.let { size -= it }
        return fileOf(key).delete()
    }

    @Synchronized
    fun size(): Long = size

    @Synchronized
    fun maxSize(): Long = maxSize

    @Synchronized
    fun setMaxSize(maxSize: Long) {
        this.maxSize = maxSize
    }

    /** Nothing is buffered, so there is nothing to write. */
    fun flush() {}

    @Synchronized
    fun addListener(listener: Listener) {
        listeners.add(listener)
    }

    private fun fileOf(key: String) = File(directory, "$key.0")

    /** The stored value of a key. */
    class Snapshot(private val file: File) : Closeable {
        fun getSource(index: Int): InputStream = file.inputStream()

        override fun close() {}
    }

    /** Writes a new value of a key; it replaces the old one on commit. */
    inner class Editor(private val key: String) {
        private val tempFile = File(directory, "$key.0.tmp")

        fun newOutputStream(index: Int): OutputStream = tempFile.outputStream()

        fun commit() {
            synchronized(this@DiskLruCache) {
                val file = fileOf(key)
                entries.remove(key)?.let { size -= it }
                file.delete()
                tempFile.renameTo(file)
                entries[key] = file.length()
                size += file.length()
            }
        }
    }
}
