/*
 * Binds one bottom-sheet row to its data-binding layout. The holder is built only through inflate,
 * and bind pushes the item and listener into the layout.
 */
package unnamed

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import com.sysabex.lifebox.business.R
import tr.com.sysabex.data.ui.upload.BottomSheetItemVo

internal class ItemBottomSheetViewHolder private constructor(private val binding: BottomSheetItemBinding) :
    BaseViewHolder(binding.root) {

    fun bind(
        bottomSheetItemVo: BottomSheetItemVo, listener: BottomSheetAdapter.ItemClickListener
    ) {
        binding.setItem(bottomSheetItemVo)
        binding.setListener(listener)

        // Only this listener type gets share and delete taps, which select and deselect the item.
        if (listener is OverwriteAllAdapter.OverwriteAllListener) {
            binding.shareIcon.setOnClickListener { listener.onItemSelected(bottomSheetItemVo) }
            binding.deleteIcon.setOnClickListener { listener.onItemDeselected(bottomSheetItemVo) }
        }

        // Applies the new item and listener at once, not on the next frame, so a recycled row
        // never shows stale data when laid out.
        binding.executePendingBindings()
    }

    companion object {
        fun inflate(
            inflater: LayoutInflater, parent: ViewGroup?
        ): ItemBottomSheetViewHolder {
            // Passes false for attaching because the RecyclerView adds the row itself.
            val binding: BottomSheetItemBinding = DataBindingUtil.inflate(
                inflater, R.layout.item_bottom_sheet_file, parent, false
            )

            return ItemBottomSheetViewHolder(binding)
        }
    }
}
