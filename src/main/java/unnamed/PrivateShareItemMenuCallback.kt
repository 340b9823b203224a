package unnamed

import android.view.View
import android.widget.PopupWindow.OnDismissListener
import tr.com.sysabex.data.ui.PrivateShareFileAccessItemVo

/** Opens the role menu of one access row. */
interface PrivateShareItemMenuCallback {
    fun showMenu(view: View, item: PrivateShareFileAccessItemVo, dismissListener: OnDismissListener)
}
