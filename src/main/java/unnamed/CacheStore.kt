package unnamed

/**
 * One level of the file cache (memory or disk), addressed by a file-name-safe key. Each entry
 * keeps its data, the time it was last used and the hash of the file it holds.
 */
interface CacheStore {
    fun put(safeKey: String, entry: CacheEntry)

    fun get(safeKey: String): Any?

    fun remove(safeKey: String): Boolean

    fun updateTimestamp(safeKey: String, timestamp: Long)

    fun getTimestamp(safeKey: String): Long?

    /** The hash of the file stored under safeKey. */
    fun getKey(safeKey: String): String?

    /** Drops entries until the store is within its size limit; a store that limits itself has nothing to do. */
    fun evict() {}
}
