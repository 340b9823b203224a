/*
 * Shared do-nothing zero-argument function; callers reuse the single companion instance.
 */
package unnamed

internal class `NoOpAction`
: () -> Unit {
    override fun invoke() {
    }

    companion object {
        final val instance: NoOpAction = NoOpAction()
    }
}
