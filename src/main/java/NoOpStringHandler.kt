/**
 * A String callback that ignores the string it receives, serving as an empty default handler.
 */
internal object NoOpStringHandler : (String) -> Unit {
    override fun invoke(value: String) {}
}
