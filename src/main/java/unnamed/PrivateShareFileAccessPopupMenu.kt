/*
 * show builds a dropdown PopupWindow around a RecyclerView whose adapter calls back into
 * onMenuItemClick, so this object both builds the menu and takes its clicks. The window is kept in
 * popupWindow between the two calls, and the caller's dismiss listener is set on it, so that
 * listener hears every close.
 */
package unnamed

import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import android.widget.PopupWindow.OnDismissListener
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.sysabex.lifebox.business.R
import tr.com.sysabex.data.ui.AccessActionMenuItemVo
import tr.com.sysabex.data.ui.PrivateShareFileAccessItemVo

/**
 * The role menu of one access row: editor and viewer (the member's role checked) and remove, in
 * the role-change rows of AccessActionMenuAdapter. The chosen menu id goes to the listener with the
 * item, and the menu closes.
 */
class PrivateShareFileAccessPopupMenu(
    private val anchor: View,
    private val item: PrivateShareFileAccessItemVo,
    private val listener: FileAccessCallback,
    private val dismissListener: OnDismissListener
) : LabelActionListener {

    /**
     * Null until show runs, and cleared again once a choice has closed the menu.
     */
    private var popupWindow: PopupWindow? = null

    override fun onMenuItemClick(menuItemId: Int) {
        listener.onFileAccessItem(item, menuItemId)
        popupWindow?.dismiss()
        popupWindow = null
    }

    fun show() {
        val context = anchor.context
        // Rows are checked by exact match: a role of "EDITOR" checks only the editor row, and any
        // other role value checks neither.
        val items = listOf(
            AccessActionMenuItemVo(R.id.menu_action_change_role_editor, R.string.business_app_private_share_role_editor)
                .apply { checked = item.role == "EDITOR" },
            AccessActionMenuItemVo(R.id.menu_action_change_role_viewer, R.string.business_app_private_share_role_viewer)
                .apply { checked = item.role == "VIEWER" },
            AccessActionMenuItemVo(R.id.menu_action_change_role_remove, R.string.business_app_private_share_remove_access, true)
        )
        val list = RecyclerView(context).apply {
            layoutManager = LinearLayoutManager(context)
            adapter = AccessActionMenuAdapter(items, this@PrivateShareFileAccessPopupMenu)
        }
        popupWindow = PopupWindow(list, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT).apply {
            // A tap outside or the back key also closes the menu, which runs dismissListener too.
            isOutsideTouchable = true
            isFocusable = true
            setOnDismissListener(dismissListener)
            showAsDropDown(anchor)
        }
    }
}
