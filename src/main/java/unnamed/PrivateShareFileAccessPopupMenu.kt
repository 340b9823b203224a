package unnamed

import android.view.View
import android.widget.PopupMenu
import android.widget.PopupWindow.OnDismissListener
import com.sysabex.lifebox.business.R
import tr.com.sysabex.data.ui.PrivateShareFileAccessItemVo

/**
 * The role menu of one access row: make editor, make viewer (whichever the member is not) or
 * remove. The chosen menu id goes to the listener with the item.
 */
class PrivateShareFileAccessPopupMenu(
    private val anchor: View,
    private val item: PrivateShareFileAccessItemVo,
    private val listener: FileAccessCallback,
    private val dismissListener: OnDismissListener
) {
    fun show() {
        val popup = PopupMenu(anchor.context, anchor)
        val context = anchor.context
        if (item.role != "EDITOR") {
            popup.menu.add(0, R.id.menu_action_change_role_editor, 0, context.getString(R.string.business_app_private_share_role_editor))
        }
        if (item.role != "VIEWER") {
            popup.menu.add(0, R.id.menu_action_change_role_viewer, 1, context.getString(R.string.business_app_private_share_role_viewer))
        }
        popup.menu.add(0, R.id.menu_action_change_role_remove, 2, context.getString(R.string.business_app_private_share_remove_access))
        popup.setOnMenuItemClickListener {
            listener.onFileAccessItem(item, it.itemId)
            true
        }
        popup.setOnDismissListener { dismissListener.onDismiss() }
        popup.show()
    }
}
