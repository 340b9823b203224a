/*
 * Accepts a non-null String and discards it without any side effect.
 */
package unnamed

object NoOpStringConsumer: (String) -> Unit {
    override fun invoke(string: String) {
        // No-op implementation
    }
}
