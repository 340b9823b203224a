/*
 * Callback taking an Int and a RoleVo that does nothing; RoleOverflowActionsMenu's default
 * onRoleAction.
 */
package unnamed

import tr.com.sysabex.data.ui.RoleVo

object NoOpRoleOverflowHandler : (Int, RoleVo) -> Unit {
    override fun invoke(p1: Int, p2: RoleVo) {}
}
