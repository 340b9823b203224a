/*
 * Callback taking an Int and a RoleVo that does nothing; the default for onRoleSelected.
 */
package unnamed

import tr.com.sysabex.data.ui.RoleVo

object NoOpRoleHandler : (Int, RoleVo) -> Unit {
    override fun invoke(p1: Int, p2: RoleVo) {}
}
