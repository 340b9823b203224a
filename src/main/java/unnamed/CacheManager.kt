package unnamed

import kotlin.time.Duration

/** Serves files from a file cache while they are younger than a maximum age, else downloads them. */
class CacheManager(private val storage: InputWrapper) {

    /**
     * The cached copy of the task's file when it was used within maxAge, with where it was found;
     * else the download, stored under the task's hash when it succeeds, with ORIGIN.
     */
    fun getOrDownload(task: DownloadTask, maxAge: Duration): Pair<Outcome, CacheLocation> {
        val timestamp = storage.getTimestamp(task.hash)
        if (timestamp != null && System.currentTimeMillis() - timestamp <= maxAge.inWholeMilliseconds) {
            storage.get(task.hash)?.let { (data, location) -> return Outcome.Success(data) to location }
        }
        val result = Fetchers.Default.fetch(task)
        if (result is Outcome.Success) {
            storage.put(task.hash, task.hash, result.value)
            storage.evict()
        }
        return result to CacheLocation.ORIGIN
    }

    /** Drops the file under key when it was last used longer than maxAge ago. */
    fun evictExpired(key: String, maxAge: Duration) {
        val timestamp = storage.getTimestamp(key) ?: return
        if (System.currentTimeMillis() - timestamp > maxAge.inWholeMilliseconds) {
            storage.remove(key)
        }
    }

    fun setTimestamp(key: String, timestamp: Long) {
        storage.setTimestamp(key, timestamp)
    }
}
