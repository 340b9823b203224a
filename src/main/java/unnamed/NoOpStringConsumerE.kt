/*
 * Accepts a String that may be null and ignores it entirely.
 */
package unnamed

object NoOpStringConsumerE : (String?) -> Unit {
    override fun invoke(s: String?) {
        // No-op implementation
    }
}
