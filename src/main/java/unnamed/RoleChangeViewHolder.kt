/*
 * Row holder for a role-change popup list: inflate creates the data-bound row, and bind sets its
 * menu item and listener variables.
 */
package unnamed

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.sysabex.lifebox.business.R
import tr.com.sysabex.data.ui.AccessActionMenuItemVo

class RoleChangeViewHolder private constructor(private val binding: ActionMenuItemBinding) :
    RecyclerView.ViewHolder(binding.root) {

    fun bind(menuItemVo: AccessActionMenuItemVo, listener: LabelActionListener) {
        binding.accessItem = menuItemVo
        binding.itemState = listener
        // Applies the bindings now rather than on the next frame, so a reused row never shows its
        // previous item.
        binding.executePendingBindings()
    }

    companion object RoleChangeViewHolderCompanion {

        fun inflate(inflater: LayoutInflater, parent: ViewGroup?): RoleChangeViewHolder {
            // attachToRoot is false because RecyclerView attaches the row itself.
            val binding = DataBindingUtil.inflate<ActionMenuItemBinding>(
                inflater,
                R.layout.item_role_change_popup,
                parent,
                false
            )
            return RoleChangeViewHolder(binding)
        }
    }
}
