/*
 * Reads come from memory before disk, and each write goes to both stores with one shared timestamp
 * and file hash. A disk hit copies the entry into memory, decoded by the codec, so the next get
 * returns MEM. Remove and timestamp updates touch both stores, while eviction is left to the disk
 * store alone.
 */
package unnamed

/**
 * The file cache over the stores of an InputSource. A value found only on disk is put in memory
 * too; timestamps are kept in both stores.
 */
class InputWrapperImpl(private val input: InputSource) : InputWrapper {

    override fun get(safeKey: String): Pair<ByteArray, CacheLocation>? {
        input.memory.get(safeKey)?.let { return input.codec.encode(it) to CacheLocation.MEM }
        // A disk value that is not a ByteArray counts as a miss and returns null without touching
        // memory.
        val data = input.disk.get(safeKey) as? ByteArray ?: return null
        // A disk entry with no timestamp is promoted with the current time, and one with no stored
        // key uses safeKey as its file hash.
        val timestamp = input.disk.getTimestamp(safeKey) ?: System.currentTimeMillis()
        val fileHash = input.disk.getKey(safeKey) ?: safeKey
        input.memory.put(safeKey, CacheEntry(safeKey, input.codec.decode(data), timestamp, fileHash))
        return data to CacheLocation.DISK
    }

    override fun put(safeKey: String, fileHash: String, data: ByteArray) {
        val now = System.currentTimeMillis()
        input.memory.put(safeKey, CacheEntry(safeKey, input.codec.decode(data), now, fileHash))
        input.disk.put(safeKey, CacheEntry(safeKey, data, now, fileHash))
    }

    override fun remove(safeKey: String) {
        input.memory.remove(safeKey)
        input.disk.remove(safeKey)
    }

    override fun getTimestamp(safeKey: String): Long? =
        input.memory.getTimestamp(safeKey) ?: input.disk.getTimestamp(safeKey)

    override fun setTimestamp(safeKey: String, timestamp: Long) {
        input.memory.updateTimestamp(safeKey, timestamp)
        input.disk.updateTimestamp(safeKey, timestamp)
    }

    override fun evict() {
        input.disk.evict()
    }
}
