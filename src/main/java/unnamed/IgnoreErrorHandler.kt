/*
 * Error callback that discards every Throwable; the default for onError.
 */
package unnamed

object IgnoreErrorHandler : (Throwable) -> Unit {
    override fun invoke(p1: Throwable) {}
}
