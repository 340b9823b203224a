/*
 * Int callback that ignores its argument; the default for onMessage.
 */
package unnamed

object NoOpIntHandler : (Int) -> Unit {
    override fun invoke(p1: Int) {}
}
