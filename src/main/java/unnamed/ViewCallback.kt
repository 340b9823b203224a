package unnamed

import tr.com.sysabex.data.ui.BaseSelectableItemVo

/**
 * Receives the click on a list row; true when the click was handled.
 */
interface ViewCallback {
    fun onItemClick(item: BaseSelectableItemVo): Boolean
}
