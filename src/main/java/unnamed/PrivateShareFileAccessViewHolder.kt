/*
 * Binds one private-share file access item to a data-binding layout and serves as both its menu
 * presenter and its popup dismiss listener. bind stores the callback and sets the item, presenter
 * and dismiss listener on the binding. showMenu opens a PrivateShareFileAccessPopupMenu with that
 * callback and sets the item's popup flag, which onDismiss clears. create inflates the layout and
 * wraps it in a holder.
 */
package unnamed

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow.OnDismissListener
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.sysabex.lifebox.business.R
import tr.com.sysabex.data.ui.PrivateShareFileAccessItemVo

class PrivateShareFileAccessViewHolder(private val binding: ItemPrivateShareFileAccessBinding) :
    RecyclerView.ViewHolder(binding.root), PrivateShareItemMenuCallback, OnDismissListener {

    /**
     * Set by bind and read by showMenu, so bind must run first or the lateinit access throws.
     */
    private lateinit var listener: FileAccessCallback

    fun bind(
        privateShareFileAccessItem: PrivateShareFileAccessItemVo,
        listener: FileAccessCallback
    ) {
        this.listener = listener
        binding.item = privateShareFileAccessItem
        binding.presenter = this
        binding.onDismissListener = this
        // Applies the new item to the views right away rather than on the next frame.
        binding.executePendingBindings()
    }

    override fun showMenu(view: View, item: PrivateShareFileAccessItemVo, dismissListener: OnDismissListener) {
        PrivateShareFileAccessPopupMenu(
            view, item, listener, dismissListener
        ).show()
        binding.item?.isPopupVisible = true
    }

    override fun onDismiss() {
        binding.item?.isPopupVisible = false
    }

    companion object {
        fun create(inflater: LayoutInflater, parent: ViewGroup?): PrivateShareFileAccessViewHolder {
            val binding =
                DataBindingUtil.inflate<ItemPrivateShareFileAccessBinding>(inflater, R.layout.item_private_share_file_access, parent, false)
            return PrivateShareFileAccessViewHolder(binding!!)
        }
    }

}
