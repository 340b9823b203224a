/*
 * Shared callback that accepts a Throwable and ignores it; callers reuse the companion instance.
 */
package unnamed

internal class `NonNullThrowableConsumer`
: (Throwable) -> Unit {
    override fun invoke(it: Throwable) {
    }

    companion object {
        final val instance: NonNullThrowableConsumer = NonNullThrowableConsumer()
    }
}
