/*
 * Accepts an Int and discards it, returning without any side effect.
 */
package unnamed

object NoOpIntConsumer : (Int) -> Unit {
    override fun invoke(value: Int) {
        // No-op implementation
    }
}
