/*
 * Boolean callback that ignores its value; the default for onLoadingChanged.
 */
package unnamed

object NoOpBooleanHandler : (Boolean) -> Unit {
    override fun invoke(p1: Boolean) {}
}
