/*
 * Shows one suggested contact as a chip in a RecyclerView list: create inflates the item layout
 * into a data binding, and bind hands the item and its click listener to that binding.
 */
package unnamed

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.sysabex.lifebox.business.R
import tr.com.sysabex.data.ui.SuggestedItemPrivateShareVo

class ChipViewHolder private constructor(private val binding: SuggestedItemPrivateShareBinding) :
        RecyclerView.ViewHolder(binding.root) {

    companion object {
        fun create(inflater: LayoutInflater, parent: ViewGroup?): ChipViewHolder {
            // Passing false for attach leaves adding the row to the parent to the RecyclerView.
            val binding: SuggestedItemPrivateShareBinding = DataBindingUtil.inflate(
                    inflater, R.layout.item_chips, parent, false)
            return ChipViewHolder(binding)
        }
    }

    fun bind(
            contactDataVo: SuggestedItemPrivateShareVo,
            listener: SuggestedItemAdapter.ItemClickListener) {
        binding.run {
            suggestedItem = contactDataVo
            shareOption = listener
            // Applies the new variables at once, so a recycled row does not show the previous item
            // for a frame.
            executePendingBindings()
        }
    }
}
