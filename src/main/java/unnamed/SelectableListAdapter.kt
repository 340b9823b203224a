/*
 * Holds selection state for a RecyclerView list whose items carry their own selection flags.
 * isSelectionMode switches selection on and off, setItemSelected toggles items and reports the
 * data-item count to the listener, and canSelect caps new selections at 100. Several members
 * require items to be set first.
 */
package unnamed

import androidx.recyclerview.widget.RecyclerView
import tr.com.sysabex.data.ui.BaseSelectableItemVo

abstract class SelectableListAdapter(
    private val selectedCountChangeListener: SelectedCountListener, val isSelectionEnabled: Boolean = false
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    var items: List<BaseSelectableItemVo>? = null
    var isDragging: Boolean = false

    fun setSelectedItemsDragging(dragging: Boolean) {
        items?.filter { it.isSelected }?.forEach {
            it.isCurrentDragging = dragging
        }
    }

    /**
     * Turning selection mode off also clears every item's flag, without notifying the listener.
     */
    var isSelectionMode: Boolean = false
        set(selectionModeOpen) {
            field = selectionModeOpen

            items!!.forEach {
                it.isSelectionMode = selectionModeOpen
            }

            if (!selectionModeOpen) {

                clearSelection()


            }
        }

    val selectedCount: Int
        get() = items?.count { it.isSelected && it.isDataItem }?:0

    fun getSelectedItems() = items!!.filter { it.isSelected && it.isDataItem }

    /**
     * Unlike selectedCount and getSelectedItems, these indices include selected items that are not
     * data items.
     */
    fun getSelectedIndices() =
        items!!.mapIndexed { index, it -> if (it.isSelected) index else null }.filterNotNull()


    private fun clearSelection() {

        for (element in items!!) {
            element.isSelected = false
        }

    }

    open fun canSelect(holder: RecyclerView.ViewHolder?): Boolean {
        val limit = 100
        val refresh: Boolean
        if (holder != null) {
            val pos = holder.layoutPosition
            val selected = items!![pos].isSelected //seçili mi değil mi
            // A new selection is refused once 100 data items are selected, and the holder's
            // callback is told to refresh, which requires the holder to be a SelectableViewHolder.
            // Deselecting an already selected item is not blocked by the limit.
            if (!selected && selectedCount >= limit) {
                (holder as SelectableViewHolder).selectionCallback?.onRefresh()
                refresh = true
            } else{
                refresh = false
            }
        } else {
            refresh = false
        }
        return isSelectionMode && isSelectionEnabled && !refresh
    }

    fun setItemSelected(i: Int, checked: Boolean?) {

        if (i < 0 || i >= items!!.size) {
            return
        }
        val listItem = items!![i]
        // A null checked toggles the flag; an unchanged value returns early so the listener only
        // hears real changes.
        if (listItem.isSelected == checked) {
            return
        }
        listItem.isSelected = checked ?: !listItem.isSelected
        //Güncel seçili sayısını bildir
        selectedCountChangeListener.onSelectedCountChanged(selectedCount)
    }

    interface SelectedCountListener {
        fun onSelectedCountChanged(selectedItemCount: Int, selected: Boolean = false)
    }
}
