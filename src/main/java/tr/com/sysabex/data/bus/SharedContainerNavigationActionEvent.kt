/*
 * Pairs an action string with an optional FileActionVo, compared by value.
 */
package tr.com.sysabex.data.bus

import tr.com.sysabex.data.ui.FileActionVo

data class SharedContainerNavigationActionEvent(
    val action: String, val fileActionVo: FileActionVo? = null
)
