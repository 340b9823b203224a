/*
 * Stamps the stored action onto a FileActionVo and marks it to navigate back by request.
 */
package unnamed

import tr.com.sysabex.data.ui.FileActionVo

private class ActionNavigationSetter(private val action: Int) {
    fun applyAction(vo: FileActionVo) {
        vo.action = action
        vo.shouldNavigateBackByRequest = true
    }
}
