package unnamed

/** What a file cache is made of: a memory store, a disk store and the codec of their values. */
interface InputSource {
    val codec: ByteCodec
    val memory: CacheStore
    val disk: CacheStore
}
