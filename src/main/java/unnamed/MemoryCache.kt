package unnamed

import android.util.LruCache

class MemoryCache : CacheStore {

    /**
     * Capacity is maxSizeKb / 8 kilobytes. For example, a 256 MB heap gives 262144 / 8 = 32768.
     * Each entry counts the kilobytes of the bytes it holds.
     */
    private val lruCache = object : LruCache<String, Any>((maxSizeKb / 8).toInt()) {
        override fun sizeOf(key: String, value: Any): Int = ((value as CacheEntry).data as ByteArray).size / 1024
    }

    override fun updateTimestamp(safeKey: String, timestamp: Long) {
        getEntry(safeKey)?.timestamp = timestamp
    }

    override fun getTimestamp(safeKey: String): Long? {
        return getEntry(safeKey)?.timestamp
    }

    override fun getKey(safeKey: String): String? {
        return getEntry(safeKey)?.fileHash
    }

    override fun put(safeKey: String, entry: CacheEntry) {
        lruCache.put(safeKey, entry)
    }

    override fun get(safeKey: String): Any? {
        return getEntry(safeKey)?.data
    }

    override fun remove(safeKey: String): Boolean {
        return lruCache.remove(safeKey) != null
    }

    private fun getEntry(safeKey: String): CacheEntry? {
        // as? yields null when the stored value is not a CacheEntry, so the getters return null
        // instead of throwing.
        return lruCache.get(safeKey) as? CacheEntry?
    }


    companion object {

        // Use 1/8th of the available memory for this in-memory cache.
        private val maxSizeKb = Runtime.getRuntime().maxMemory() / 1024
    }
}
