/*
 * No-argument callback that does nothing; the default for onBackPressed.
 */
package unnamed

object NoOpAction : () -> Unit {
    override fun invoke() {}
}
