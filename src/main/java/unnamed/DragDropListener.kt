package unnamed

import tr.com.sysabex.data.ui.BaseFileItemVo
import tr.com.sysabex.data.ui.BaseSelectableItemVo

/**
 * A list where selected items are dragged onto a folder: the drop, its analytics, and the
 * highlight of an item just placed.
 */
interface DragDropListener {
    fun onItemsDroppedToFolder(items: List<BaseSelectableItemVo>, targetFolder: BaseSelectableItemVo)
    fun trackDragAndDrop(isSuccess: Boolean)
    fun trackMoveResult(isSuccess: Boolean, refreshCount: Int)
    fun setItemHighlight(isActive: Boolean, uploadedItem: BaseFileItemVo?)
}
