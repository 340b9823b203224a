/**
 * A text callback that drops whatever string it is given and does nothing.
 */
internal object NoOpTextHandler : (String) -> Unit {
    override fun invoke(text: String) {}
}
