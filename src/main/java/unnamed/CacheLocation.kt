package unnamed

/** Where a cached file came from: the server, the memory store or the disk store. */
enum class CacheLocation {
    ORIGIN,
    MEMORY,
    DISK
}
