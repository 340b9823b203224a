/**
 * Takes an optional value plus selection and dismiss callbacks, and calls neither of them.
 */
internal object NoOpLongActionHandler : (Long?, (Long) -> Unit, () -> Unit) -> Unit {
    override fun invoke(value: Long?, onSelected: (Long) -> Unit, onDismiss: () -> Unit) {}
}
