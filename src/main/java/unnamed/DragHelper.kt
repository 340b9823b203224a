/*
 * Extends ItemTouchHelper so that its Callback knows the RecyclerView it works on. Attaching
 * passes the list both to the helper and to the callback. The callback then turns selection
 * changes into the beginDrag and onActionStateChanged hooks, and gives subclasses the dragged
 * row's top when it draws over the list.
 */
package unnamed

import android.graphics.Canvas
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView

/**
 * ItemTouchHelper for the file list's swipe and drag, whose callback also hears the state changes
 * with the list and the start of a drag.
 */
class DragHelper(private val callback: Callback) : ItemTouchHelper(callback) {

    private var recyclerView: RecyclerView? = null

    override fun attachToRecyclerView(recyclerView: RecyclerView?) {
        // Both references are set before super attaches. This way the callback already has the
        // list when the first selection change arrives.
        this.recyclerView = recyclerView
        callback.recyclerView = recyclerView
        super.attachToRecyclerView(recyclerView)
    }

    /** Puts a swiped row back in place, by attaching anew. */
    fun reset() {
        val list = recyclerView ?: return
        // Calls super directly, so both references keep the list while the helper detaches and
        // reattaches. A swiped row is drawn back in place by this.
        super.attachToRecyclerView(null)
        super.attachToRecyclerView(list)
    }

    fun destroyCallbacks() {
        // Goes through the override, so the helper and the callback both drop the list.
        attachToRecyclerView(null)
    }

    abstract class Callback(dragDirs: Int, swipeDirs: Int) : ItemTouchHelper.SimpleCallback(dragDirs, swipeDirs) {
        internal var recyclerView: RecyclerView? = null

        open fun isCurrentItemSelectable(): Boolean = true

        open fun canSelect(holder: RecyclerView.ViewHolder?): Boolean = true

        open fun beginDrag(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder) {}

        open fun onActionStateChanged(viewHolder: RecyclerView.ViewHolder?, actionState: Int, recyclerView: RecyclerView) {}

        override fun onSelectedChanged(viewHolder: RecyclerView.ViewHolder?, actionState: Int) {
            super.onSelectedChanged(viewHolder, actionState)
            // If no list is attached through DragHelper, neither hook runs.
            val list = recyclerView ?: return
            // beginDrag fires only when a drag starts with a row. onActionStateChanged also hears
            // idle and swipe states, and a null holder.
            if (actionState == ACTION_STATE_DRAG && viewHolder != null) {
                beginDrag(list, viewHolder)
            }
            onActionStateChanged(viewHolder, actionState, list)
        }

        override fun onChildDrawOver(
            c: Canvas, recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder?,
            dX: Float, dY: Float, actionState: Int, isCurrentlyActive: Boolean
        ) {
            if (viewHolder == null) return
            // For example, a row whose top is at 240 px passes baseY 240f. An override can then
            // place its drawing relative to where the row sits.
            onChildDrawOver(c, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive, viewHolder.itemView.top.toFloat())
        }

        /** Draws over the list with the top of the dragged row, from which the drag offset counts. */
        open fun onChildDrawOver(
            c: Canvas, recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder,
            dX: Float, dY: Float, actionState: Int, isCurrentlyActive: Boolean, baseY: Float
        ) {
            super.onChildDrawOver(c, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive)
        }

        /**
         * Returning false means the helper never reorders rows while dragging. Adapter positions
         * stay as they are.
         */
        override fun onMove(
            recyclerView: RecyclerView,
            viewHolder: RecyclerView.ViewHolder,
            target: RecyclerView.ViewHolder
        ): Boolean = false
    }
}
