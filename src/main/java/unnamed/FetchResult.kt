package unnamed

/** The bytes a download brought, or the error that stopped it. */
class FetchResult private constructor(val value: ByteArray, private val error: Throwable?) {

    fun extractError(): Throwable? = error

    companion object {
        fun success(value: ByteArray) = FetchResult(value, null)

        fun failure(error: Throwable) = FetchResult(ByteArray(0), error)
    }
}
