/**
 * An error callback that discards the given Throwable without logging or rethrowing it.
 */
internal object NoOpErrorHandler : (Throwable) -> Unit {
    override fun invoke(error: Throwable) {}
}
