/*
 * A shared zero-argument function object whose invoke does nothing at all.
 */
package unnamed

object NoOpAction : () -> Unit {
    override fun invoke() {
        // No-op implementation
    }
}
