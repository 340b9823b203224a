/**
 * A Boolean callback that ignores its argument, serving as a do-nothing default handler.
 */
internal object NoOpBooleanHandler : (Boolean) -> Unit {
    override fun invoke(value: Boolean) {}
}
