package unnamed

import android.content.Context
import android.view.View
import android.widget.PopupMenu
import com.sysabex.lifebox.business.R

/** Picks the role (editor or viewer) that the chosen people get; the current one is checked. */
class RoleDialog(private val context: Context, private val role: String, private val onRoleSelected: (String) -> Unit) {

    fun show(anchor: View) {
        val popup = PopupMenu(context, anchor)
        val roles = listOf("EDITOR" to R.string.business_app_private_share_role_editor, "VIEWER" to R.string.business_app_private_share_role_viewer)
        roles.forEachIndexed { index, (value, label) ->
            popup.menu.add(0, index, index, label).apply {
                isCheckable = true
                isChecked = value == role
            }
        }
        popup.setOnMenuItemClickListener {
            onRoleSelected(roles[it.itemId].first)
            true
        }
        popup.show()
    }
}
