/*
 * A second zero-argument function object that likewise ignores each call.
 */
package unnamed

object NoOpActionC : () -> Unit {
    override fun invoke() {
        // No-op implementation
    }
}
