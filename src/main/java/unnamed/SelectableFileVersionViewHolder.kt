/*
 * Shows one file version row whose more-actions icon opens a popup. The holder hands that icon out
 * as its action view and is placed in the binding as its own popup listener. It turns the actions
 * state on when an item is chosen and off when the popup closes.
 */
package unnamed

import android.view.LayoutInflater
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import tr.com.sysabex.data.ui.BaseSelectableItemVo
import tr.com.sysabex.data.ui.FileVersionVo

class SelectableFileVersionViewHolder private constructor(private val binding: FileVersionItemBinding)
    : RecyclerView.ViewHolder(binding.root), ActionViewProvider, PopupClickListener {

    private var popupClickListener: PopupClickListener? = null

    override fun getActionView(): View {
        return binding.ivMoreActions
    }

    override fun onItemClick(view: View, itemVo: BaseSelectableItemVo) {
        binding.setActionsEnabled(true)
        // Forwards the click only if an outer listener has been set; otherwise only the enabled
        // state changes.
        popupClickListener?.onItemClick(view, itemVo)
    }

    override fun onDismiss() {
        binding.setActionsEnabled(false)
    }

    fun bind(fileVersionVo: FileVersionVo, listener: PopupClickListener) {
        binding.run {
            this.fileVersion = fileVersionVo
            holder = this@SelectableFileVersionViewHolder
            popupClickListener = listener
            executePendingBindings()
        }
    }

    companion object {
        fun create(inflater: LayoutInflater): SelectableFileVersionViewHolder {
            val binding = FileVersionItemBinding.inflate(inflater)
            return SelectableFileVersionViewHolder(binding)
        }
    }
}
