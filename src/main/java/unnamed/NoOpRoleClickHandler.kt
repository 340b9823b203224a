/*
 * Callback taking an Int and a RoleVo that does nothing; RoleItem's default onRoleSelected.
 */
package unnamed

import tr.com.sysabex.data.ui.RoleVo

object NoOpRoleClickHandler : (Int, RoleVo) -> Unit {
    override fun invoke(p1: Int, p2: RoleVo) {}
}
