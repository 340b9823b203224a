/*
 * Turns an item_counter data-binding layout into a selectable list row. The companion factory
 * builds the binding without attaching it to the parent, and bind pushes a CounterItemVo into it.
 */
package unnamed

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import com.sysabex.lifebox.business.R
import tr.com.sysabex.data.ui.CounterItemVo

internal class CounterItemViewHolder private constructor(
    private val binding: ItemCounterBinding
) : SelectableViewHolder(binding) {

    companion object Factory {

        fun create(inflater: LayoutInflater, group: ViewGroup): CounterItemViewHolder {

            val binding = DataBindingUtil
                    .inflate<ItemCounterBinding>(inflater, R.layout.item_counter, group, false)

            return CounterItemViewHolder(binding)
        }
    }

    fun bind(vo: CounterItemVo) {
        binding.vo = vo
        // Applying pending bindings now, rather than on the next frame, puts the new values on
        // screen before the view is measured or drawn.
        binding.executePendingBindings()
    }
}
