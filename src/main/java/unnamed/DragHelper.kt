package unnamed

import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView

/**
 * ItemTouchHelper for the file list's swipe and drag, whose callback also hears the state changes
 * with the list and the start of a drag.
 */
class DragHelper(private val callback: Callback) : ItemTouchHelper(callback) {

    private var recyclerView: RecyclerView? = null

    override fun attachToRecyclerView(recyclerView: RecyclerView?) {
        this.recyclerView = recyclerView
        callback.recyclerView = recyclerView
        super.attachToRecyclerView(recyclerView)
    }

    /** Puts a swiped row back in place, by attaching anew. */
    fun reset() {
        val list = recyclerView ?: return
        super.attachToRecyclerView(null)
        super.attachToRecyclerView(list)
    }

    fun destroyCallbacks() {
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
            val list = recyclerView ?: return
            if (actionState == ACTION_STATE_DRAG && viewHolder != null) {
                beginDrag(list, viewHolder)
            }
            onActionStateChanged(viewHolder, actionState, list)
        }

        override fun onMove(
            recyclerView: RecyclerView,
            viewHolder: RecyclerView.ViewHolder,
            target: RecyclerView.ViewHolder
        ): Boolean = false
    }
}
