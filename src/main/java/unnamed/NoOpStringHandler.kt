/*
 * String callback that ignores its argument; the default for onBreadcrumbClick.
 */
package unnamed

object NoOpStringHandler : (String) -> Unit {
    override fun invoke(p1: String) {}
}
