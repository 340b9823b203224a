package unnamed

import androidx.recyclerview.widget.GridLayoutManager
import tr.com.sysabex.data.ui.BaseSelectableItemVo

/**
 * Grid spans of a file list: the sort (11) and counter (12) rows fill the whole row, as
 * GridSpacingDecoration lays them out; every other item takes one span.
 */
class ItemsSpanSizeLookup(
    private val items: List<BaseSelectableItemVo>,
    private val spanCount: Int
) : GridLayoutManager.SpanSizeLookup() {

    override fun getSpanSize(position: Int): Int {
        if (position >= items.size) return 1
        val type = items[position].type
        return if (type == 12 || type == 11) spanCount else 1
    }
}
