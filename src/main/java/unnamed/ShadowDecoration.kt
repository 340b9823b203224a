package unnamed

import android.graphics.Rect
import android.view.View
import androidx.annotation.DimenRes
import androidx.recyclerview.widget.RecyclerView

/** Leaves room of the given height under the last row, so the bottom shadow covers no row. */
class ShadowDecoration(@DimenRes private val heightRes: Int) : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        if (parent.getChildAdapterPosition(view) == state.itemCount - 1) {
            outRect.bottom = parent.resources.getDimensionPixelSize(heightRes)
        }
    }
}
