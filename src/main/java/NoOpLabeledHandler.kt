/*
 * A callback that takes a Labeled item and ignores it, serving as an empty default handler.
 */
import unnamed.Labeled

internal object NoOpLabeledHandler : (Labeled) -> Unit {
    override fun invoke(item: Labeled) {}
}
