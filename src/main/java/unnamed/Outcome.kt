package unnamed

/** What a fetch brought: the file's bytes, or the error that stopped it (reading value rethrows it). */
sealed class Outcome {
    abstract val value: ByteArray

    /** The error of a Failure; null for a Success. */
    fun extractError(): Throwable? = (this as? Failure)?.error

    class Success(override val value: ByteArray) : Outcome()

    class Failure(val error: Throwable) : Outcome() {
        override val value: ByteArray
            get() = throw error
    }
}
