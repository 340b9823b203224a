/*
 * Manages multi-item selection over a RecyclerView list and the actions offered for the selected
 * items. Long presses and taps reach the fragment through a GestureDetector that is fed from
 * onInterceptTouchEvent. A long press asks the selection presenter to start selection, which is
 * expected to open an ActionMode through setActionMode. Taps then toggle items through the
 * selection adapter, with selection capped at 100 items. Menu clicks either select all, open a
 * bottom sheet built from the selected items' status and permissions, or go to handleMenuAction.
 * Ending selection finishes the ActionMode, and onDestroyActionMode tells the presenter and the
 * adapter to leave selection mode.
 */
package unnamed

import android.net.ConnectivityManager
import android.net.Network
import android.os.Bundle
import android.view.ActionMode
import android.view.GestureDetector
import android.view.Menu
import android.view.MenuItem
import android.view.MotionEvent
import android.view.View
import android.widget.Toast
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.sysabex.lifebox.business.R
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import tr.com.sysabex.data.bus.preview.PreviewItemDeletedEvent
import tr.com.sysabex.data.ui.BaseFileItemVo
import tr.com.sysabex.data.ui.BaseSelectableItemVo
import tr.com.sysabex.data.ui.fileactionsbottomsheet.FileActionItemVo
import tr.com.sysabex.ui.view.recycler.EndlessRecyclerView

/**
 * Subclasses supply the list view, the refresh layout and the selection presenter. They must call
 * setupTouchHandling once the adapter is set, because most selection paths dereference
 * getSelectionAdapter() with !!.
 */
abstract class SelectableItemsFragment<T : BaseSelectableItemVo> :
    FileActionsBaseFragment(),
    ActionMode.Callback,
    FileActionListener2,
    RecyclerView.OnItemTouchListener,
    FileViewContract, EndlessRecyclerView.EndlessScrollListener, ChildEventHandler, BackHandler,
    SelectableListAdapter.SelectedCountListener {
    /**
     * Can be an EndlessRecyclerView, in which case this fragment also becomes its endless scroll
     * listener and controls its endless scrolling.
     */
    protected abstract val recyclerView: RecyclerView

    abstract fun getSelectionPresenter(): SelectionPresenter

    /**
     * Created only in setupTouchHandling. A touch reaching onInterceptTouchEvent before that call
     * throws UninitializedPropertyAccessException.
     */
    private lateinit var gestureDetector: GestureDetector

    protected var scrollOffset = 0

    /**
     * Registered in onStart and unregistered in onStop, so it is only active while the fragment is
     * started.
     */
    private val networkCallback: ConnectivityManager.NetworkCallback = NetworkReconnectCallback()

    /**
     * Non-null exactly while this fragment holds a started ActionMode. The private setter means
     * only setActionMode changes it.
     */
    protected var actionMode: ActionMode? = null
        private set

    /**
     * Read by the reconnect callback; when false, a network coming back does not re-enable endless
     * scrolling.
     */
    protected var refreshEnabled = true

    protected open val items: MutableList<T> = ArrayList()

    /**
     * Restored from saved state in onViewCreated. It decides whether leaving action mode
     * re-enables swipe-to-refresh.
     */
    private var appBarExpanded = true

    // Keeps the order of the actions; entries left null are dropped from the result.
    private val menuActionItems = linkedMapOf<Int, FileActionItemVo?>(
        R.id.menu_action_add_to_favorites to null,
        R.id.menu_action_remove_from_favorites to null,
        R.id.menu_action_copy to null,
        R.id.menu_action_download to null,
        R.id.menu_action_move to null,
        R.id.menu_action_private_share to null,
        R.id.menu_action_labels to null,
        R.id.menu_action_trash to null,
        R.id.menu_action_restore to null,
        R.id.menu_action_delete to null,
    )

    protected abstract val swipeRefreshLayout: SwipeRefreshLayout?

    open fun createGestureListener(): GestureDetector.SimpleOnGestureListener = GestureListener()

    /**
     * Picks one of three action sets by the TRASHED status of the selection. If every item is
     * trashed, it offers restore/delete. If no item is trashed, it offers the normal actions. A
     * mix of both gives an empty list.
     */
    protected open fun getSelectModeActionItems(
        selectedItems: List<T>,
        itemType: Int? = null
    ): List<FileActionItemVo> {
        val hasNoTrashedItems = selectedItems.none { it.status == "TRASHED" }
        val menuActionItems: Map<Int, FileActionItemVo?> = if (selectedItems.all { it.status == "TRASHED" }) {
            buildTrashedActions(selectedItems)
        } else if (hasNoTrashedItems) {
            buildSelectionActions(selectedItems, itemType)
        } else {
            // Trashed and non-trashed items selected together offer no actions
            hashMapOf()
        }

        // Both builders copy the linked template, and put on an existing key keeps that key's
        // place. Filtering out the null slots therefore yields the actions in template order,
        // whatever order they were put in.
        return menuActionItems.filterValues { it != null }.values.map { it!! }
    }

    /**
     * Returns null when the adapter is not set, but callers using !! then throw instead of
     * skipping.
     */
    @Suppress("UNCHECKED_CAST")
    protected fun getSelectionAdapter(): SelectableListAdapter? =
        recyclerView.adapter as SelectableListAdapter?

    protected fun setupTouchHandling() {
        recyclerView.apply {
            if (this is EndlessRecyclerView) setEndlessScrollListener(this@SelectableItemsFragment)
            // Removing first keeps a repeated call from registering this listener twice and
            // handling every touch twice.
            removeOnItemTouchListener(this@SelectableItemsFragment)
            addOnItemTouchListener(this@SelectableItemsFragment)
        }
        gestureDetector = GestureDetector(requireContext(), createGestureListener())
    }

    /**
     * Checks every loaded item, not only the selected ones. One item of type 14 anywhere blocks
     * the bottom sheet and selection.
     */
    protected fun hasFolderSelected(): Boolean =
        items.any { it.type == 14 }

    /**
     * Swipe-to-refresh is turned off for as long as selection mode lasts. setActionMode(false)
     * turns it back on only when the app bar was expanded.
     */
    open fun onSelectionModeStarted(mode: ActionMode, menu: Menu) {
        swipeRefreshLayout?.isEnabled = false
        if (getSelectionAdapter()!!.isSelectionEnabled.not()) {
            ViewUtils.INSTANCE.dispatchTouch(swipeRefreshLayout as View, 1, 0f, 0f)
        }
    }

    /**
     * Passing isSelected as null leaves the choice of toggling or setting to the adapter's
     * setItemSelected.
     */
    protected fun onItemSelectionChanged(position: Int, isSelected: Boolean? = null) {

        // The limit applies only to selecting a new item. An item that is already selected can
        // still change at the cap, for example when deselecting at 100 selected.
        if (getSelectionAdapter()!!.items!![position].isSelected.not() &&
            showErrorIfMaxSelectedItemsReachedLimit()
        ) {
            return
        }

        getSelectionAdapter()!!.setItemSelected(position, isSelected)
    }

    /**
     * Returns true only in action mode when this tap leaves zero items selected.
     * onInterceptTouchEvent then intercepts the tap instead of passing it to the item view.
     */
    protected fun handleTap(view: View): Boolean {
        val position = recyclerView.getChildLayoutPosition(view)
        if (actionMode != null) {
            onItemSelectionChanged(position)

            if (getSelectionAdapter()!!.selectedCount == 0) {
                return true
            }
        }
        return false
    }

    open fun setActionMode(enable: Boolean) {
        if (enable) {
            // startActionMode triggers onCreateActionMode, which puts the adapter into selection
            // mode. The following call then sets the title from the current count.
            actionMode = requireActivity().startActionMode(this)
            onSelectedCountChanged(getSelectionAdapter()!!.selectedCount, false)
        } else {
            actionMode = null
            // If the app bar was saved as collapsed, swipe-to-refresh stays disabled after
            // selection ends.
            if (appBarExpanded) {
                swipeRefreshLayout?.isEnabled = true
            }
        }
    }

    override fun onRefresh() {
        ViewUtils.INSTANCE.dispatchTouch(swipeRefreshLayout as View, 1, 0f, 0f)

        showSelectedLimitErrorDialog()
    }

    /**
     * Does nothing while a type-14 item is loaded. The tag lookup keeps a second tap from stacking
     * another sheet over one that is already shown.
     */
    protected fun showDialogFragment(dialogFragment: DialogFragment) {
        if (hasFolderSelected()) return
        if (childFragmentManager.findFragmentByTag(FileActionsBottomSheetDialogFragment::class.java.name) == null) {
            dialogFragment.show(
                childFragmentManager,
                FileActionsBottomSheetDialogFragment::class.java.name,
            )
        }
    }

    override fun onSelectionChanged() {
        super.onSelectionChanged()
        // Finishing leads to onDestroyActionMode, which stops selection in the presenter and the
        // adapter. This is how child events, finished actions, back presses and reloads all leave
        // selection mode.
        actionMode?.finish()
    }

    override fun onChildEvent() = onSelectionChanged()

    override fun onActionFinished() {
        super.onActionFinished()
        onSelectionChanged()
    }

    override fun isSelectionEnabled(): Boolean = !hasFolderSelected()

    /**
     * Progress is shown through the refresh spinner, which isNotRefreshing also reads to block
     * long presses while it spins.
     */
    override fun setProgressVisible(isVisible: Boolean) {
        swipeRefreshLayout?.isRefreshing = isVisible
    }

    override fun setSwipeEnabled(enabled: Boolean) {
        (recyclerView as? EndlessRecyclerView)?.setEndlessScrollEnable(enabled)
    }

    /**
     * The selected items come back untyped and are cast to T. Select-all skips the empty check so
     * it can start from zero selected.
     */
    override fun onActionItemClicked(mode: ActionMode, item: MenuItem): Boolean {
        @Suppress("UNCHECKED_CAST")
        val selectedItems = getSelectionAdapter()!!.getSelectedItems() as List<T>
        // An empty selection leaves selection mode before any action other than select-all runs,
        // so action building never sees an empty list.
        if (selectedItems.isEmpty() && item.itemId != R.id.menu_action_select_all) {
            Toast.makeText(requireContext(), "No items selected", Toast.LENGTH_SHORT).show()
            onSelectionChanged()
            return true
        }
        when (item.itemId) {
            R.id.menu_action_select_all -> {
                selectAllItems()
                return true
            }

            R.id.menu_action_more -> {
                // Called without an itemType, so the builder gets null for it.
                val actionItems = getSelectModeActionItems(selectedItems)
                showDialogFragment(
                    dialogFragment = FileActionsBottomSheetDialogFragment.create(
                        selectedItems,
                        actionItems,
                    ),
                )
                return true
            }

            else -> return handleMenuAction(selectedItems, item.itemId)
        }
    }

    override fun onCreateActionMode(mode: ActionMode, menu: Menu): Boolean {
        getSelectionAdapter()?.isSelectionMode = true
        onSelectionModeStarted(mode, menu)
        return true
    }

    override fun onPrepareActionMode(mode: ActionMode, menu: Menu): Boolean = true

    /**
     * Runs however the mode ends, whether from the framework's close button or from
     * actionMode.finish() in onSelectionChanged.
     */
    override fun onDestroyActionMode(mode: ActionMode) {
        getSelectionPresenter().startSelection(false)
        getSelectionAdapter()?.isSelectionMode = false
    }

    override fun showFiles(
        newList: List<*>,
        enabled: Boolean,
        shouldRefreshPreviewData: Boolean,
        isFirstPageLoaded: Boolean
    ) {
        // Selection is dropped when a list that is not a first page arrives with enabled true.
        // Other loads keep the current selection.
        if (enabled && !isFirstPageLoaded) {
            onSelectionChanged()
        }
    }

    open fun isNotRefreshing() = swipeRefreshLayout?.isRefreshing != true

    /**
     * Pairs with the EventBus registration in onCreate so the subscriber does not outlive the
     * fragment.
     */
    override fun onDestroy() {
        EventBus.getDefault().unregister(this)
        super.onDestroy()
    }

    /**
     * Returns early outside action mode, so count changes before the mode exists only update the
     * adapter.
     */
    override fun onSelectedCountChanged(selectedCount: Int, isFromBackPressed: Boolean) {
        val actionMode = actionMode ?: return

        actionMode.invalidate()
        // Shows the count, for example 3 selected items give the string with 3 filled in.
        actionMode.title = getString(R.string.business_app_selected_item_number, selectedCount)

        // A count that falls to 0 through back press ends selection. Reaching 0 any other way
        // keeps the empty mode open.
        if (selectedCount == 0 && isFromBackPressed) {
            onSelectionChanged()
        } else {
            actionMode.invalidate()
        }
    }

    override fun onStart() {
        super.onStart()

        networkCallback.registerCallback(requireContext())
    }

    override fun onStop() {
        super.onStop()

        networkCallback.unregisterCallback(requireContext())
    }

    /**
     * Handles requests coming from a single item: select joins or starts selection, and any other
     * action id goes to handleMenuAction for that one item.
     */
    override fun onFileItemUpdated(item: BaseFileItemVo, action: Int, isFromSelectAllMenu: Boolean) {
        when (action) {
            R.id.menu_action_select -> {
                if (actionMode == null) {
                    getSelectionPresenter().startSelection(true)
                }

                // Checked again because the presenter call may not open action mode. In that case
                // nothing is selected.
                if (actionMode == null) {
                    return
                }

                // Items are matched by uuid, not by reference. An item no longer in the list is
                // ignored.
                val index = items.indexOfFirst { it.uuid == item.uuid }

                if (index < 0) {
                    return
                }

                // Passes true so the item is set as selected rather than toggled, still subject to
                // the 100-item limit.
                onItemSelectionChanged(index, true)
            }

            else -> {
                val isActionCalled = handleMenuAction(listOf(item), action)
                // Only positive action ids that go unhandled are logged. Zero or negative ids are
                // dropped silently.
                if (action > 0 && !isActionCalled) {
                    Logger.log(
                        UnsupportedOperationException("Action is not implemented actionType = $action"),
                    )
                }
            }
        }
    }

    /**
     * Always returns false after ending any active selection.
     */
    override fun onBackPressed(): Boolean {
        onSelectionChanged()
        return false
    }

    override fun onTouchEvent(recyclerView: RecyclerView, motionEvent: MotionEvent) = Unit

    override fun onRequestDisallowInterceptTouchEvent(disallowIntercept: Boolean) = Unit

    /**
     * Every touch goes through the detector first. Only a single tap that handleTap answers with
     * true is intercepted.
     */
    override fun onInterceptTouchEvent(recyclerView: RecyclerView, motionEvent: MotionEvent): Boolean =
        gestureDetector.onTouchEvent(motionEvent)

    override fun onSaveInstanceState(outState: Bundle) {
        outState.run {
            // Written before super so the value is part of the saved bundle.
            putBoolean(STATE_IS_APPBAR_EXPANDED, appBarExpanded)
        }

        super.onSaveInstanceState(outState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        swipeRefreshLayout?.apply {
            if (savedInstanceState != null) {
                // Restores the flag only when there is a refresh layout and a saved bundle.
                // Otherwise it keeps its default of true.
                appBarExpanded = savedInstanceState.getBoolean(STATE_IS_APPBAR_EXPANDED, true)
                isEnabled = appBarExpanded
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        EventBus.getDefault().register(this)
    }

    /**
     * Delivered on the main thread, so the presenter may touch views while removing the item
     * deleted from preview.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onPreviewItemDeleted(event: PreviewItemDeletedEvent) {
        fileActionsPresenter.removeItems(event.getDeletedItem())
    }

    /**
     * Permissions must hold for every selected item, but the location checks read only the first
     * item's status. Example: two MY_DISK items, neither favorite, both with permissions 16 and 1
     * but neither 1024 nor 128, give Add to favorites, Copy, Download, Move, Labels and Trash.
     */
    private fun buildSelectionActions(selectedItems: List<T>, itemType: Int?) =
        menuActionItems.toMutableMap().apply {
            val canMove = selectedItems.all { it.hasPermission(16) }

            val canCopy = selectedItems.all { it.hasPermission(1) }

            val canShareUrl = selectedItems.all { it.hasPermission(1024) }

            val canShareEmail = selectedItems.all { it.hasPermission(128) }
            // first() throws on an empty list; onActionItemClicked returns before any action
            // building when nothing is selected.
            val firstItem = selectedItems.first()

            val isInMyDisk = firstItem.status == "MY_DISK"
            val isInSharedArea = firstItem.status == "SHARED_AREA"
            val isInSharedWithMe = firstItem.status == "SHARED_WITH_ME"
            val isAllFavorites = selectedItems.all { it.isFavorite }

            if (isAllFavorites) {
                put(
                    R.id.menu_action_remove_from_favorites,
                    FileActionItemVo(
                        R.id.menu_action_remove_from_favorites,
                        getString(
                            R.string.business_app_bottom_sheet_remove_from_favorites_action,
                        ),
                        R.drawable.ic_favorites,
                    ),
                )
            } else {
                put(
                    R.id.menu_action_add_to_favorites,
                    FileActionItemVo(
                        R.id.menu_action_add_to_favorites,
                        getString(
                            R.string.business_app_bottom_sheet_add_to_favorites_action,
                        ),
                        R.drawable.ic_favorites,
                    ),
                )
            }

            if (canCopy) {
                put(
                    R.id.menu_action_copy,
                    FileActionItemVo(
                        R.id.menu_action_copy,
                        getString(R.string.business_app_pull_down_menu_action_copy),
                        R.drawable.ic_copy,
                    ),
                )
            }

            // Download and labels are offered for every non-trashed selection, without permission
            // checks.
            put(
                R.id.menu_action_download,
                FileActionItemVo(
                    R.id.menu_action_download,
                    getString(R.string.business_app_download_option),
                    R.drawable.ic_download,
                ),
            )

            // Moving also needs the first item to be in MY_DISK, SHARED_AREA or SHARED_WITH_ME.
            // Trash needs only the permission.
            if (canMove &&
                (
                    isInMyDisk ||
                        isInSharedArea ||
                        isInSharedWithMe
                    )
            ) {
                put(
                    R.id.menu_action_move,
                    FileActionItemVo(
                        R.id.menu_action_move,
                        getString(R.string.business_app_move_action_name),
                        R.drawable.ic_move,
                    ),
                )
            }

            // One of the two share permissions, held by all items, is enough to offer private
            // sharing.
            if (canShareUrl || canShareEmail) {
                put(
                    R.id.menu_action_private_share,
                    FileActionItemVo(
                        R.id.menu_action_private_share,
                        getString(R.string.business_app_share_privately_option),
                        R.drawable.ic_share,
                    ),
                )
            }

            put(
                R.id.menu_action_labels,
                FileActionItemVo(
                    R.id.menu_action_labels,
                    getString(R.string.business_app_labeling_bottom_sheet_action),
                    R.drawable.ic_action_labels,
                ),
            )

            if (canMove) {
                put(
                    R.id.menu_action_trash,
                    FileActionItemVo(
                        R.id.menu_action_trash,
                        getString(R.string.business_app_trash_option),
                        R.drawable.ic_trash,
                        R.color.file_action_popup_delete_text_color,
                    ),
                )
            }
        }

    /**
     * Restore and delete come as a pair under one permission check. Without it, trashed items get
     * no actions at all.
     */
    private fun buildTrashedActions(selectedItems: List<T>) =
        menuActionItems.toMutableMap().apply {
            val canRestore = selectedItems.all { it.hasPermission(16) }
            if (canRestore) {
                put(
                    R.id.menu_action_restore,
                    FileActionItemVo(
                        R.id.menu_action_restore,
                        getString(R.string.business_app_trash_bin_restore_action_name),
                        R.drawable.ic_restore,
                    ),
                )

                put(
                    R.id.menu_action_delete,
                    FileActionItemVo(
                        R.id.menu_action_delete,
                        getString(R.string.business_app_trash_bin_delete_action_name),
                        R.drawable.ic_trash,
                        R.color.file_action_popup_delete_text_color,
                    ),
                )
            }
        }

    /**
     * Fills up to the limit in list order: with 95 already selected, only the first 5 unselected
     * data items are marked, and the count becomes 100.
     */
    private fun selectAllItems() {
        if (showErrorIfMaxSelectedItemsReachedLimit(true)) return

        var selectedItems = getSelectionAdapter()!!.selectedCount

        // Non-data rows and items that are already selected are skipped, so they do not use up the
        // remaining slots.
        items
            .filter { it.isDataItem && it.isSelected.not() }
            .take(MAX_SELECTED_ITEMS_LIMIT - selectedItems)
            .forEach { item ->
                item.isSelected = true
                selectedItems++
            }
        // This call uses onSelectedCountChanged's default for isFromBackPressed, then updates the
        // title to the new count.
        onSelectedCountChanged(selectedItems)
    }

    private fun showErrorIfMaxSelectedItemsReachedLimit(isSelectAllMenuCall: Boolean = false): Boolean {
        // Uses equality, so only a count of exactly 100 shows the error.
        if (getSelectionAdapter()!!.selectedCount == MAX_SELECTED_ITEMS_LIMIT) {
            showSelectedLimitErrorDialog(isSelectAllMenuCall)
            return true
        }

        return false
    }

    /**
     * The select-all path uses its own message; any other caller gets the general maximum-files
     * message.
     */
    private fun showSelectedLimitErrorDialog(isSelectAllMenuCall: Boolean = false) {
        val message = if (isSelectAllMenuCall) {
            R.string.business_app_select_all_max_limit_via_button
        } else {
            R.string.business_app_maximum_number_of_selected_files
        }

        AlertDialogHelper.showDetailedDialog(
            requireActivity(), R.string.error, message, null, R.drawable.ic_dialog_icon_error, 0, null, {}, {}
        )
    }

    companion object {
        private const val STATE_IS_APPBAR_EXPANDED = "STATE_IS_APPBAR_EXPANDED"
        /**
         * Caps selection in onItemSelectionChanged and selectAllItems.
         */
        private const val MAX_SELECTED_ITEMS_LIMIT = 100
    }

    private inner class NetworkReconnectCallback : ConnectivityManager.NetworkCallback() {
        override fun onAvailable(network: Network) {
            super.onAvailable(network)
            if (refreshEnabled && items.isNotEmpty()) {
                // Network callbacks arrive off the main thread, so re-enabling endless scrolling
                // is posted to the UI thread. It only runs when refresh is allowed and the list
                // already has items.
                requireActivity().runOnUiThread { setSwipeEnabled(true) }
            }
        }
    }

    private inner class GestureListener : GestureDetector.SimpleOnGestureListener() {
        /**
         * A long press starts selection only when no type-14 item is loaded, no refresh is
         * running, the list has items and a row lies under the press point.
         */
        override fun onLongPress(motionEvent: MotionEvent) {
            if (items.any { it.type == 14 }) {
                return
            }

            if (isNotRefreshing().not()) {
                return
            }

            if (items.isEmpty()) {
                return
            }

            val view = recyclerView.findChildViewUnder(motionEvent.x, motionEvent.y) ?: return

            val position = recyclerView.getChildLayoutPosition(view)

            // If no action mode is active, the presenter is asked to start one. If the second
            // check still finds none, the press selects nothing.
            if (actionMode == null) {
                getSelectionPresenter().startSelection(true)
            }

            if (actionMode == null) {
                return
            }

            onItemSelectionChanged(position, true)
            super.onLongPress(motionEvent)
        }

        /**
         * Taps outside any row are never intercepted. Taps on a row go to handleTap, which toggles
         * the row only in action mode.
         */
        override fun onSingleTapUp(motionEvent: MotionEvent): Boolean {
            val view = recyclerView.findChildViewUnder(motionEvent.x, motionEvent.y)

            return if (view == null) {
                false
            } else {
                handleTap(view)
            }
        }
    }
}
