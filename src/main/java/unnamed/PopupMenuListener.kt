package unnamed

import tr.com.sysabex.data.ui.PopupMenuItemVo

/** Hears the choice of an item in a popup menu. */
interface PopupMenuListener {
    fun onPopupMenuItemSelected(item: PopupMenuItemVo)
}
