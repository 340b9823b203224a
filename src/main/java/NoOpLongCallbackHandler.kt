/**
 * Has the same signature as NoOpLongActionHandler, ignores the value and never calls onSelected or
 * onDismiss.
 */
internal object NoOpLongCallbackHandler : (Long?, (Long) -> Unit, () -> Unit) -> Unit {
    override fun invoke(value: Long?, onSelected: (Long) -> Unit, onDismiss: () -> Unit) {}
}
