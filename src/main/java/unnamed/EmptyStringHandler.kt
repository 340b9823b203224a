/*
 * A do-nothing String callback that ignores its argument.
 */
package unnamed

private object EmptyStringHandler : (String) -> Unit {
    override fun invoke(it: String) {
    }
}
