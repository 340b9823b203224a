package unnamed

/** The stores of a file cache kept under cachePath. */
class StoreInput(
    val cachePath: String,
    override val codec: ByteCodec,
    override val memory: CacheStore,
    override val disk: CacheStore
) : InputSource
