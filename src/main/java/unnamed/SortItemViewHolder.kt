/*
 * Turns an item_sort_view data-binding layout into a selectable sort row. It also hands out its
 * sort text view as the action view, and bindWithListener wires a SortDialogCallbacks presenter
 * before binding a SortItemVo.
 */
package unnamed

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import com.sysabex.lifebox.business.R
import tr.com.sysabex.data.ui.SortItemVo

internal class SortItemViewHolder(
    private val binding: ItemSortViewBinding
) : SelectableViewHolder(binding), ActionViewProvider {

    companion object Factory {

        fun create(inflater: LayoutInflater, group: ViewGroup): SortItemViewHolder {

            // Passing false leaves attaching the inflated view to the parent group to the caller.
            val binding = DataBindingUtil
                    .inflate<ItemSortViewBinding>(inflater, R.layout.item_sort_view, group, false)

            return SortItemViewHolder(binding)
        }
    }

    override fun getActionView(): TextView {
        return binding.sortText
    }

    fun bind(vo: SortItemVo) {
        super.applySelectionMode(vo)
        binding.sortItem = vo
        binding.executePendingBindings()
    }

    fun bindWithListener(vo: SortItemVo, sortAndArrangementClickListener: SortDialogCallbacks) {
        // The presenter is set before bind so the executePendingBindings call inside bind flushes
        // it together with the item.
        binding.presenter = sortAndArrangementClickListener
        bind(vo)
    }
}
