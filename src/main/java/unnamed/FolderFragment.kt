package unnamed

import android.os.Bundle
import com.sysabex.lifebox.business.R
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import tr.com.sysabex.data.bus.ItemRenamedEvent
import tr.com.sysabex.data.bus.UpdateTrashBinEvent
import tr.com.sysabex.data.bus.preview.PreviewItemChangedEvent
import tr.com.sysabex.data.bus.preview.PreviewPageReceivedEvent
import tr.com.sysabex.data.bus.preview.UpdatePreviewItemCoordinateEvent
import tr.com.sysabex.data.ui.BaseFileItemVo
import tr.com.sysabex.data.ui.BaseSelectableItemVo
import tr.com.sysabex.data.ui.CounterItemVo
import tr.com.sysabex.data.ui.FileActionVo
import tr.com.sysabex.data.ui.FileIdentity
import tr.com.sysabex.data.ui.FileItemVo
import tr.com.sysabex.data.ui.SearchParameters
import tr.com.sysabex.data.ui.ViewPosition

open class FolderFragment : BaseFileListFragment(), ScreenTypeProvider, FileListListener,
    SearchParametersListener, FileActionTypeProvider {
    companion object {
        fun newInstance(
            accountUuid: String? = null,
            folderId: String? = null,
            folderName: String? = null,
            action: Int,
            permissions: Int = 0,
            isNavigateBack: Boolean = false,
            parameters: SearchParameters? = null,
            parentFolderName: String? = null
        ): FolderFragment {
            return FolderFragment().apply {
                // The capacity of 8 matches the eight keys stored below.
                arguments = Bundle(8).apply {
                    putString("ARG_FOLDER_ID", folderId)
                    putString("ARG_FOLDER_NAME", folderName)
                    putString("ARG_ACCOUNT_UUID", accountUuid)
                    putInt("ARG_ACTION", action)
                    putInt("ARG_PERMISSIONS", permissions)
                    putBoolean("ARG_IS_NAVIGATE_BACK", isNavigateBack)
                    putParcelable("ARG_SEARCH_PARAMETERS", parameters)
                    putString("ARG_PARENT_FOLDER_NAME", parentFolderName)
                }
            }
        }
    }

    override fun onNewFolderRequested() {
        presenter.setNewFolderMode(true)
    }

    private fun removePlaceholderItem() {
        // Only the first item of type 14 is removed.
        val index =
            items.indexOfFirst { it.type == 14 }
        if (index >= 0) {
            items.removeAt(index)
            binding.rvFiles.adapter!!.notifyItemRemoved(index)
        }
    }

    /**
     * While an action mode is open, a click is not handled here. Folders are left to the caller,
     * which receives false.
     */
    override fun onItemClick(item: BaseSelectableItemVo): Boolean {
        if (super.onItemClick(item)) {
            return true
        }
        if (actionMode != null) {
            return false
        }
        if (item.isDataItem) {
            removePlaceholderItem()
            if (!item.isFolder) {
                val fileActionVo = binding.fileActionVo!!
                // In this case only the clicked file is opened. Otherwise every listed item that
                // is not editable online is passed with it.
                val multipleItemsPreview =
                    (item.isEditableOnline || fileActionVo.isSearchAction()
                            || fileActionVo.action == 14)
                val filesToOpen = if (multipleItemsPreview) {
                    listOf(item)
                } else {
                    items.filter { !it.isEditableOnline }
                }
                previewCachePresenter.loadSelectedItems(filesToOpen, item, multipleItemsPreview)
                return true
            }
        }
        return false
    }

    open fun getFileIdentity(): FileIdentity {
        val fileActionVo = binding.fileActionVo!!
        return FileIdentity(
            fileActionVo.currentFolderUuid,
            fileActionVo.accountUuid,
            fileActionVo.action
        )
    }

    // The page type the activity reads of its current page is this list's span count.
    override fun getCurrentPageType(): Int = getSpanCount()

    override fun getSpanCount(): Int {
        return when (binding.fileActionVo!!.action) {
            5 -> 4
            6 -> 5
            7 -> 6
            8 -> 3
            12 -> 7
            13 -> 8
            14 -> 9
            15 -> 10
            else -> 2
        }
    }

    override fun onRenamed(fileItemVo: FileItemVo) {
        super.onRenamed(fileItemVo)
        val fileActionVo = binding.fileActionVo!!
        if (fileActionVo.isSearchAction()) {
            EventBus.getDefault().postSticky(ItemRenamedEvent(fileItemVo))
        }
    }

    override fun onItemsDeleted(fileItems: List<BaseFileItemVo>) {
        super.onItemsDeleted(fileItems)
        val fileActionVo = binding.fileActionVo!!
        // Search results are not removed locally.
        if (!fileActionVo.isSearchAction()) {
            removeDeletedItems(fileItems)
        }
    }

    override fun onBackPressed(): Boolean {
        val rootFragment = parentFragment as? RootFragment
        rootFragment?.dismissPlusPopup()
        return super.onBackPressed()
    }

    override fun openFileActions(nextFolder: FileActionVo) {
        val fileActionVo = binding.fileActionVo!!
        val action = fileActionVo.action
        val toolbarTitle = fileActionVo.getToolbarTitle(requireContext())
        // Action 11 opens the next folder through RootFragment. Any other action keeps the current
        // action and passes the current toolbar title as the parent folder name. Both paths
        // require nextFolder.accountUuid.
        val fragment = if (action == 11) {
            RootFragment.newFolderInstance(
                nextFolder.action,
                nextFolder.accountUuid!!,
                nextFolder.currentFolderUuid,
                nextFolder.folderName,
                nextFolder.permissions,
                toolbarTitle
            )
        } else {
            newInstance(
                nextFolder.accountUuid!!, nextFolder.currentFolderUuid, nextFolder.folderName,
                action, nextFolder.permissions,
                nextFolder.shouldNavigateBackByRequest,
                parentFolderName = toolbarTitle
            )
        }
        (requireActivity() as? FragmentCallback)?.onFragmentVisibilityChanged(fragment, true)
    }

    /**
     * Sticky, so a rename posted from search still reaches a folder screen that registers later.
     * The sticky copy is removed first so that it is applied only once.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    fun onFileRenamedEvent(event: ItemRenamedEvent) {
        EventBus.getDefault().removeStickyEvent(event)
        val index =
            items.indexOfFirst { it.uuid == event.fileItemVo.uuid }
        if (index != -1) {
            items[index].name = event.fileItemVo.name
            recyclerView.adapter!!.notifyItemChanged(index)
        }
    }

    override fun onPause() {
        super.onPause()
        val appBarOffset = (requireActivity() as? AvatarListener)?.appBarOffset
        binding.fileActionVo?.currentAppBarOffset = appBarOffset
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onPreviewItemChangedEvent(event: PreviewItemChangedEvent) {
        // Maps the preview's menu id to the same action codes as fileActionVo.action. An event
        // from a preview opened by a different screen is ignored.
        val action = when (event.previewAction) {
            R.id.action_preview_shared_area -> 8
            R.id.action_preview_shared_with_me -> 6
            R.id.action_preview_shared_by_me -> 7
            R.id.action_preview_favorites -> 12
            R.id.action_preview_trash_files -> 5
            R.id.action_preview_recents -> 13
            R.id.action_manage_storage -> 14
            R.id.action_preview_labels -> 15
            else -> 9
        }
        if (action != binding.fileActionVo!!.action) {
            return
        }
        val decorView = requireActivity().window.decorView
        val height = decorView.height
        val width = decorView.width

        // Bottom centre of the screen, used when the item's view holder is not available
        var pullToDismissItemPosition = ViewPosition(x = width / 2, y = height)
        val index =
            items.indexOfFirst { it.uuid == event.uuid }
        (requireActivity() as? AvatarListener)?.collapseAppBar()
        // The view holder exists only after the scroll is laid out, so the lookup runs in a posted
        // block.
        recyclerView.scrollToPosition(index)
        recyclerView.post {
            val holder =
                recyclerView.findViewHolderForAdapterPosition(index) as? FileItemViewHolder
            // Without a holder, the bottom-centre fallback is sent. A holder not yet at its final
            // place reports its position from onPositionReady.
            if (holder != null) {
                if (holder.isViewAttached()) {
                    pullToDismissItemPosition = holder.getViewPosition()
                    postPreviewCoordinate(pullToDismissItemPosition)
                } else {
                    holder.whenAttached {
                        pullToDismissItemPosition = holder.getViewPosition()
                        postPreviewCoordinate(pullToDismissItemPosition)
                    }
                }
            } else {
                postPreviewCoordinate(pullToDismissItemPosition)
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onPreviewPageReceived(event: PreviewPageReceivedEvent) {
        // Page items whose uuid is already listed are dropped, so repeated pages add no
        // duplicates. The presenter gets a copy of the current list.
        val filteredItems =
            event.items.filter { newItem ->
                items.none { item -> item.uuid == newItem.uuid }
            }
        presenter.reloadFolder(
            binding.fileActionVo!!,
            items.toMutableList(),
            filteredItems,
            event.hasNextPage
        )
    }

    override fun onResume() {
        super.onResume()
        val fileListener = requireActivity() as? FileActionTypeProvider
        // The identity is reported only when the activity's current page type equals this screen's,
        // and getSpanCount gives each action its own value.
        if (
            fileListener?.currentPageType == getSpanCount()
        ) {
            val fileIdentity = getFileIdentity()
            (requireActivity() as? IdentityListener)?.onFileIdentityChanged(fileIdentity)
        }
        // The offset stored in onPause is restored here. When none was stored, the restore is
        // skipped.
        val appBarOffset = binding.fileActionVo?.currentAppBarOffset ?: return
        (requireActivity() as? AvatarListener)?.setAppBarOffset(appBarOffset)
    }

    /**
     * For every view except action 5, drops the given items from the list by uuid and ignores
     * items not present. Each index is taken after the earlier removals, so the removal
     * notifications, sent in the same order, stay consistent with the adapter.
     */
    private fun removeDeletedItems(list: List<BaseFileItemVo>) {
        val fileActionVo = binding.fileActionVo!!
        if (fileActionVo.action != 5) {
            val positions = arrayListOf<Int>()
            list.forEach {
                val index = items.indexOfFirst { item -> item.uuid == it.uuid }
                if (index != -1) {
                    items.removeAt(index)
                    positions.add(index)
                }
            }
            if (positions.isNotEmpty()) {
                val adapter = recyclerView.adapter!!
                positions.map { adapter.notifyItemRemoved(it) }
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onUpdateTrashFiles(event: UpdateTrashBinEvent) {
        val fileActionVo = binding.fileActionVo!!
        // Only the trash view (action 5) consumes the event and reloads. Other views leave it in
        // place.
        if (fileActionVo.action == 5) {
            EventBus.getDefault().removeStickyEvent(event)
            reloadFiles()
        }
    }

    override fun showFiles(
        newList: List<*>,
        initialLoading: Boolean,
        appendItems: Boolean,
        hasNextPage: Boolean,
    ) {
        super.showFiles(newList, initialLoading, appendItems, hasNextPage)

        val fileActionVo = binding.fileActionVo!!
        // In search mode the first item must be a CounterItemVo. Any other type makes the cast
        // throw.
        if (fileActionVo.isSearchAction() && newList.isNotEmpty()) {
            val firstItem = newList.first() as CounterItemVo
            firstItem.setFileCount(itemCount)
        }
    }

    private fun postPreviewCoordinate(position: ViewPosition) {
        EventBus.getDefault()
            .post(
                UpdatePreviewItemCoordinateEvent(position.x, position.y)
            )
    }

    override fun onSelectionCountChanged(count: Int) {
        itemCount = count
    }


    override fun onSearchParametersChanged(parameters: SearchParameters) {
        // Parameters that arrive before the binding exists are ignored.
        if (!hasBinding()) return
        val fileActionVo = binding.fileActionVo!!
        fileActionVo.searchParameters = parameters
        reloadFiles()
    }
}
