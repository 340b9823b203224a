/*
 * Callback taking a String and a RoleVo that does nothing; the default for onRename.
 */
package unnamed

import tr.com.sysabex.data.ui.RoleVo

object NoOpStringRoleHandler : (String, RoleVo) -> Unit {
    override fun invoke(p1: String, p2: RoleVo) {}
}
