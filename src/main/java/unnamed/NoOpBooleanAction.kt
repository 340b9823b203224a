/*
 * Shared do-nothing callback for a Boolean; callers reuse the companion instance.
 */
package unnamed

internal class `NoOpBooleanAction`
: (Boolean) -> Unit {
    override fun invoke(value: Boolean) {
    }

    companion object {
        final val instance: NoOpBooleanAction = NoOpBooleanAction()
    }
}
