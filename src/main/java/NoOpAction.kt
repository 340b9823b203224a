/**
 * A zero-argument callback that does nothing, usable as an empty default action.
 */
internal object NoOpAction : () -> Unit {
    override fun invoke() {}
}
