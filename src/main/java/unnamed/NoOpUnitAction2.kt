/*
 * No-argument callback that does nothing; the default for onRenameCancel.
 */
package unnamed

object NoOpUnitAction2 : () -> Unit {
    override fun invoke() {}
}
