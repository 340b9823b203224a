package unnamed

import tr.com.sysabex.data.ui.BaseFileContainerTabVo

/**
 * A list whose host's toolbar shows its folder: the folder to show, and a refresh of the title.
 */
interface ToolbarUpdater {
    fun refreshToolbar()
    fun getFileContainerTab(): BaseFileContainerTabVo?
}
