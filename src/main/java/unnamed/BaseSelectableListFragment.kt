/*
 * Hosts a selectable item list and moves the same items between a linear adapter and a two-column
 * grid adapter, with optional swipe selection. setupAdapters must run before the layout methods or
 * the swipe callback are used, because they dereference the adapters with !!. One swipe callback,
 * built from the linear adapter, is shared by the drag helper, the pause and resume hooks and the
 * refresh check.
 */
package unnamed

import android.view.MotionEvent
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.sysabex.lifebox.business.R
import tr.com.sysabex.data.ui.BaseSelectableItemVo

abstract class BaseSelectableListFragment<T : BaseSelectableItemVo> : SelectableItemsFragment<T>() {

    companion object {
        private const val SPAN_COUNT = 2
    }

    private var linearAdapter: SelectableListAdapter? = null
    private var gridAdapter: SelectableListAdapter? = null

    /**
     * Built on first use from the shared items and a dimension resource. The same instance is
     * always removed before being added, so the grid never stacks two copies of the spacing.
     */
    private val itemDecoration: GridSpacingDecoration by lazy {
        val itemSpace = resources.getDimensionPixelOffset(R.dimen.grid_items_span)
        GridSpacingDecoration(items, itemSpace)
    }

    private var dragHelper: DragHelper? = null

    private var selectionController: BottomSwipeCallback? = null
    /**
     * Created on first read with the linear adapter, so reading it before setupAdapters throws.
     * setupAdapters clears the cached callback so the next read binds to the new linear adapter.
     */
    private val swipeController: BottomSwipeCallback
        get() {
            if (selectionController == null) {
                val context = requireContext()
                val adapter = linearAdapter!!
                val swipeRefreshLayout = swipeRefreshLayout
                selectionController = BottomSwipeCallback(context, adapter, swipeRefreshLayout)
            }
            return selectionController!!
        }

    override val isTrashBinMode: Boolean
        get() = swipeController.swipeInProgress

    protected fun setupAdapters(
        linear: SelectableListAdapter,
        grid: SelectableListAdapter,
        gridSettingsOption: Int,
        swipeEnabled: Boolean
    ) {
        selectionController = null
        linearAdapter = linear
        gridAdapter = grid

        // Only option 1 selects the grid; 0 and any other value fall back to the linear list.
        if (gridSettingsOption == 1) {
            showGridLayout()
        } else {
            showLinearLayout()
        }
        setupTouchHandling()

        // With swipe disabled no drag helper is made, and the safe calls in onDialogDismissed and
        // onDestroyView then do nothing.
        if (swipeEnabled) {
            val dragHelper = DragHelper(swipeController)
            dragHelper.attachToRecyclerView(recyclerView)
            this@BaseSelectableListFragment.dragHelper = dragHelper
        }
    }

    override fun onResume() {
        super.onResume()
        swipeController.swipeDisabled = false
    }

    override fun onPause() {
        // Swipe stays off while paused and is turned back on in onResume.
        swipeController.swipeDisabled = true
        // Release a touch still held on the list by a swipe selection or a drag.
        if (swipeController.swipeSelected == true) {
            ViewUtils.INSTANCE.dispatchTouch(recyclerView, MotionEvent.ACTION_UP, 0f, 0f)
        } else if (swipeController.dragging) {
            ViewUtils.INSTANCE.dispatchTouch(recyclerView, MotionEvent.ACTION_UP, 0f, 0f)
        }
        super.onPause()
    }

    override fun onDialogDismissed() {
        dragHelper?.reset()
    }

    override fun onDestroyView() {
        dragHelper?.destroyCallbacks()
        super.onDestroyView()
    }

    /**
     * If the item is currently selected for swipe/unswipe, we should disable refresh.
     */
    override fun isNotRefreshing(): Boolean {
        // A null swipeSelected counts as not selected, so the parent's check alone then decides.
        val selectedForSwipe = swipeController.swipeSelected
        return (selectedForSwipe == null || !selectedForSwipe) && super.isNotRefreshing()
    }

    fun showLinearLayout() {
        linearAdapter!!.items = items
        val recyclerView = recyclerView
        // Removing the grid decoration keeps grid spacing out of the linear list.
        recyclerView.removeItemDecoration(itemDecoration)
        recyclerView.setPadding(0, 0, 0, 0)
        recyclerView.layoutManager = LinearLayoutManager(context)
        recyclerView.adapter = linearAdapter
    }

    fun showGridLayout() {
        gridAdapter!!.items = items
        val recyclerView = recyclerView
        recyclerView.removeItemDecoration(itemDecoration)
        recyclerView.addItemDecoration(itemDecoration)
        recyclerView.setPadding(0, 0, 0, 0)
        recyclerView.adapter = gridAdapter
        val layoutManager = GridLayoutManager(context, SPAN_COUNT)
        // The lookup gets the same items and span count as the layout manager it is set on.
        layoutManager.spanSizeLookup = ItemsSpanSizeLookup(items, SPAN_COUNT)
        recyclerView.layoutManager = layoutManager
    }
}
