package unnamed

import tr.com.sysabex.data.ui.upload.BaseLoadItemVo
import tr.com.sysabex.data.ui.upload.BottomSheetItemVo

/** The bottom sheet rows of one item type; a click on a row's remove button hands the item on. */
internal class BottomSheetFilesAdapter<T : BottomSheetItemVo>(onRemoveClick: (T) -> Unit) :
    BottomSheetAdapter(object : ItemClickListener {
        @Suppress("UNCHECKED_CAST")
        override fun onItemClick(bottomSheetItem: BaseLoadItemVo) = onRemoveClick(bottomSheetItem as T)
    })
