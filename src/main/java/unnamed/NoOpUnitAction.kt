/*
 * No-argument callback that does nothing; the default for onCreateNewRoleClick.
 */
package unnamed

object NoOpUnitAction : () -> Unit {
    override fun invoke() {}
}
