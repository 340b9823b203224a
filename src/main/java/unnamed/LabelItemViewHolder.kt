/*
 * View holder for one label filter row. create inflates the data-binding layout, and bind pushes
 * the label, its position and the click handler into the binding.
 */
package unnamed

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import tr.com.sysabex.data.ui.LabelTypeVo

class LabelItemViewHolder private constructor(
    private val binding: ItemLabelFilterBinding
) : RecyclerView.ViewHolder(binding.root) {

    fun bind(menuItemVo: LabelTypeVo, position: Int, listener: LabelTypeListener) {
        binding.labelType = menuItemVo
        binding.position = position
        binding.handler = listener
        // Applies the bound values now instead of on the next frame, so a recycled row does not
        // briefly show the previous label.
        binding.executePendingBindings()
    }

    companion object {
        fun create(
            inflater: LayoutInflater,
            parent: ViewGroup?
        ): LabelItemViewHolder {
            // Not attached to the parent, because RecyclerView attaches item views itself.
            val binding = ItemLabelFilterBinding.inflate(inflater, parent, false)
            return LabelItemViewHolder(binding)
        }
    }
}
