package unnamed

import android.view.View
import tr.com.sysabex.data.ui.BaseSelectableItemVo

/** Hears a click on an item's popup (more actions) button, and the popup closing. */
interface PopupClickListener {
    fun onItemClick(view: View, item: BaseSelectableItemVo)

    fun onDismiss() {}
}
