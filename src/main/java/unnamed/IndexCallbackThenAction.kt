/*
 * Forwards the index to callback, then runs action, in that order.
 */
package unnamed

class IndexCallbackThenAction(
    private val callback: (Int) -> Unit,
    private val action: () -> Unit
) : (Int) -> Unit {
    override fun invoke(index: Int) {
        callback(index)
        action()
    }
}
