/*
 * Another non-null String consumer that ignores its argument and does nothing.
 */
package unnamed

object NoOpStringConsumerB : (String) -> Unit {
    override fun invoke(it: String) {
        // No-op implementation
    }
}
