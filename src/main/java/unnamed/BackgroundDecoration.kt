/*
 * An item decoration that paints one drawable under each row currently laid out, sized to that
 * row's bounds.
 */
package unnamed

import android.graphics.Canvas
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

/** Draws the drawable behind every row of the list. */
class BackgroundDecoration(@DrawableRes private val drawableRes: Int) : RecyclerView.ItemDecoration() {
    override fun onDraw(canvas: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        // The drawable is looked up again on every draw, and a null result draws nothing.
        val drawable = ContextCompat.getDrawable(parent.context, drawableRes) ?: return
        for (i in 0 until parent.childCount) {
            val child = parent.getChildAt(i)
            // The bounds come from the child's layout edges, so they leave out margins and
            // translation.
            drawable.setBounds(child.left, child.top, child.right, child.bottom)
            drawable.draw(canvas)
        }
    }
}
