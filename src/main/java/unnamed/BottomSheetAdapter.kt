/*
 * Holds bottom sheet rows in one ArrayList and feeds them to a RecyclerView. setItems, removeAt
 * and both moves end with updateDividers, so only the last BottomSheetItemVo lacks a divider. The
 * moves notify the RecyclerView of the change and use the given LinearLayoutManager to keep the
 * scroll position. Only view type 0 is created and bound here.
 */
package unnamed

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import tr.com.sysabex.data.ui.upload.BaseLoadItemVo
import tr.com.sysabex.data.ui.upload.BottomSheetItemVo

internal open class BottomSheetAdapter(
    private val listener: ItemClickListener
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    interface ItemClickListener {
        fun onItemClick(bottomSheetItem: BaseLoadItemVo)
    }

    private val items = ArrayList<BaseLoadItemVo>()

    /**
     * Turns the divider on for every BottomSheetItemVo, then off for the last one. With three such
     * items, the first two get a divider and the third gets none; with no such items, nothing
     * changes.
     */
    private fun updateDividers() {
        items.filterIsInstance<BottomSheetItemVo>()
            .forEach { it.isDividerVisible = true }
        items.filterIsInstance<BottomSheetItemVo>()
            .lastOrNull()
            ?.isDividerVisible = false
    }

    open fun setItems(addItems: List<BaseLoadItemVo>) {
        items.clear()
        items.addAll(addItems)
        updateDividers()
    }

    fun clear() {
        items.clear()
    }

    fun indexOfItem(item: BaseLoadItemVo): Int {
        return items.indexOf(item)
    }

    fun getItem(position: Int): BaseLoadItemVo {
        return items[position]
    }

    fun getItems(): List<BaseLoadItemVo> = items

    override fun getItemCount(): Int = items.size

    override fun getItemViewType(position: Int): Int {
        return items[position].type
    }

    fun isEmpty(): Boolean = items.isEmpty()

    open fun moveToEnd(item: BaseLoadItemVo, layoutManager: LinearLayoutManager) {
        // The item must already be in the list: indexOf otherwise gives -1, and removeAt then
        // throws.
        val from = items.indexOf(item)
        items.removeAt(from)
        items.add(item)
        // Records the first fully visible row and its top edge above its decoration. For example,
        // row 5 at decorated top 40 with an 8 px top decoration gives an offset of 32.
        val offsetPosition = layoutManager.findFirstCompletelyVisibleItemPosition()
        val offset = if (offsetPosition >= 0) {
            val offsetView = layoutManager.findViewByPosition(offsetPosition)!!
            val topDecorationHeight = layoutManager.getTopDecorationHeight(offsetView)
            layoutManager.getDecoratedTop(offsetView) - topDecorationHeight
        } else 0
        notifyItemMoved(from, itemCount - 1)
        updateDividers()
        if (offsetPosition >= 0) {
            // Restores that offset one index earlier, which keeps the same row in place when the
            // moved item sat above it; index 0 stays 0.
            layoutManager.scrollToPositionWithOffset(
                if (offsetPosition != 0) offsetPosition - 1 else offsetPosition,
                offset
            )
        }
    }

    open fun moveToTop(item: BaseLoadItemVo, layoutManager: LinearLayoutManager) {
        val pos = items.indexOf(item)
        if (pos < 0) {
            return
        }
        // Checked before the move, because afterwards position 0 holds the moved item.
        val isTopVisible = layoutManager.findFirstVisibleItemPosition() == 0
        items.removeAt(pos)
        items.add(0, item)
        notifyItemMoved(pos, 0)
        // Only when the list was already at its top, it scrolls back to row 0 so the moved item is
        // shown there.
        if (isTopVisible) {
            layoutManager.scrollToPositionWithOffset(0, 0)
        }
        updateDividers()
    }

    protected val itemsInternal: List<BaseLoadItemVo>
        get() = items

    open fun bindItem(holder: BaseViewHolder, position: Int) {
        when (getItemViewType(position)) {
            0 -> {
                val item = items[position] as BottomSheetItemVo
                (holder as ItemBottomSheetViewHolder).bind(item, listener)
            }

            else -> throw RuntimeException("incorrect type ${getItemViewType(position)}")
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        return when (viewType) {
            0 -> {
                ItemBottomSheetViewHolder.inflate(LayoutInflater.from(parent.context), parent)
            }

            else -> {
                throw RuntimeException("incorrect type $viewType")
            }

        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) = bindItem(
        holder as BaseViewHolder,
        position
    )

    fun removeAt(position: Int) {
        items.removeAt(position)
        updateDividers()
    }
}
