package unnamed

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import tr.com.sysabex.data.ui.BaseSelectableItemVo
import tr.com.sysabex.data.ui.FileVersionVo

/**
 * One version row. Its more-actions button marks the row and tells the listener; reset clears
 * the mark once the menu is gone.
 */
class FileVersionViewHolder(private val binding: ViewDataBindingBase) :
    RecyclerView.ViewHolder(binding.root), PopupClickListener {

    private var listener: PopupClickListener? = null

    val actionView: View?
        get() = binding.keepIcon

    fun bind(version: FileVersionVo, listener: PopupClickListener) {
        this.listener = listener
        binding.setVersion(version)
        binding.setListener(this)
        binding.executePendingBindings()
    }

    override fun onItemClick(view: View, item: BaseSelectableItemVo) {
        binding.setSelected(true)
        listener?.onItemClick(view, item)
    }

    fun reset() {
        binding.setSelected(false)
    }
}
