/*
 * Gives grid cells full spacing on outer edges and half spacing on inner edges, so two
 * neighbouring half gaps add up to one full gap. Items of type 11 or 12 get no offsets at all.
 * Positions are checked against the same items list that the decoration was built with.
 */
package unnamed

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import tr.com.sysabex.data.ui.BaseSelectableItemVo

class GridSpacingDecoration(
    private val items: List<BaseSelectableItemVo>,
    private val spacing: Int
) : RecyclerView.ItemDecoration() {

    /**
     * Positions past the end of the list count as not full-span.
     */
    private fun isFullSpan(position: Int): Boolean {
        if (position >= items.size) {
            return false
        }
        val type = items[position].type
        return items.size > position && (type == 12 || type == 11)
    }

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        super.getItemOffsets(outRect, view, parent, state)
        val position = parent.getChildLayoutPosition(view)

        // getChildLayoutPosition returns -1 (NO_POSITION) for views without a layout position;
        // those and out-of-range positions keep zero offsets.
        if (position < 0 || position >= items.size) {
            return
        }

        if (isFullSpan(position)) {
            return
        }

        // The cast throws if the RecyclerView uses any other layout manager.
        val layoutManager: GridLayoutManager =
            parent.layoutManager as GridLayoutManager

        val spanCount = layoutManager.spanCount
        val params = view.layoutParams as GridLayoutManager.LayoutParams
        val spanIndex = params.spanIndex
        val spanSize = params.spanSize

        // Example with spacing 16 and spanCount 3: the first column gets left 16 and right 8, the
        // middle 8 and 8, the last 8 and 16, so each inner gap is 8+8=16.
        if (spanIndex == 0) {
            outRect.left = spacing
        } else {
            outRect.left = spacing / 2
        }

        // spanIndex+spanSize equal to spanCount means the cell reaches the last column, so a cell
        // spanning the whole row gets full spacing on both sides.
        outRect.right = if (spanIndex + spanSize == spanCount) {
            spacing
        } else {
            spacing / 2
        }

        outRect.top = spacing / 2
        outRect.bottom = spacing / 2
    }
}
