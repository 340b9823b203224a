/*
 * Writes the stored action code onto a FileActionVo and sets shouldNavigateBackByRequest to true.
 */
package unnamed

import tr.com.sysabex.data.ui.FileActionVo

private class ActionSetter(private val action: Int) {
    fun applyAction(vo: FileActionVo) {
        vo.action = action
        vo.shouldNavigateBackByRequest = true
    }
}
