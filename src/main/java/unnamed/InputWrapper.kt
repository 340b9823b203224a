package unnamed

/** A file cache over a memory and a disk store; values are the files' bytes. */
interface InputWrapper {
    /** The bytes under safeKey and where they were found, memory first; null when neither store has them. */
    fun get(safeKey: String): Pair<ByteArray, CacheLocation>?

    fun put(safeKey: String, fileHash: String, data: ByteArray)

    fun remove(safeKey: String)

    fun getTimestamp(safeKey: String): Long?

    fun setTimestamp(safeKey: String, timestamp: Long)

    /** Brings the disk store back within its size limit. */
    fun evict()
}
