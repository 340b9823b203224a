/*
 * Lists the items of one folder context and turns taps, long presses, child-dialog results and bus
 * events into calls on FileListPresenter, whose answers come back through the view callbacks
 * below. The folder context is a FileActionVo that onViewCreated builds from saved state or from
 * the arguments and stores on binding; most methods read it with !!, so it must be set before they
 * run. The presenter loads pages through sendRequest, showFiles takes a snapshot of the old list
 * and asks for a diff, and onListDiffCalculated swaps the contents of the shared items list and
 * dispatches the change to the adapter. Folder navigation builds a new FileActionVo and hands it
 * to the subclass's openFileActions, while back presses walk the parent-folder list kept inside
 * the current context. A new-folder placeholder row, an in-place rename spotlight and an upload
 * highlight are transient states that several methods check before they act.
 */
package unnamed

import android.app.Activity
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.view.ActionMode
import android.view.GestureDetector
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuItem
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow

import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.app.ActivityOptionsCompat
import androidx.core.view.doOnLayout
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.sysabex.lifebox.business.R

import tr.com.sysabex.data.UserSessionStorage
import tr.com.sysabex.data.bus.FileRestoredEvent
import tr.com.sysabex.data.bus.FilesFavoriteStateChangedEvent
import tr.com.sysabex.data.bus.FilesMovedEvent
import tr.com.sysabex.data.bus.ItemEndSharingEvent
import tr.com.sysabex.data.bus.ItemSharedEvent
import tr.com.sysabex.data.bus.NewFolderCreatedEvent
import tr.com.sysabex.data.bus.OpenFavoriteFolderEvent
import tr.com.sysabex.data.bus.OpenFolderEvent
import tr.com.sysabex.data.bus.PreviewFileReloadedEvent
import tr.com.sysabex.data.bus.PrivateShareDeletedLinkEvent
import tr.com.sysabex.data.bus.PrivateShareDeletedRoleEvent
import tr.com.sysabex.data.bus.RefreshPageEvent
import tr.com.sysabex.data.bus.UploadFileFinishedEvent
import tr.com.sysabex.data.mapper.TypeMapper
import tr.com.sysabex.data.network.SimpleFileInfoEntity
import tr.com.sysabex.data.ui.ActionFileItemVo
import tr.com.sysabex.data.ui.BaseFileContainerTabVo
import tr.com.sysabex.data.ui.BaseFileItemVo
import tr.com.sysabex.data.ui.BaseSelectableItemVo
import tr.com.sysabex.data.ui.CounterItemVo
import tr.com.sysabex.data.ui.FileActionVo
import tr.com.sysabex.data.ui.FileChangedEvent
import tr.com.sysabex.data.ui.FileInfoVo
import tr.com.sysabex.data.ui.FileItemVo
import tr.com.sysabex.data.ui.FolderInfoVo
import tr.com.sysabex.data.ui.FolderItemVo
import tr.com.sysabex.data.ui.LabelItemVo
import tr.com.sysabex.data.ui.LabelTypeVo
import tr.com.sysabex.data.ui.MediaItemVo
import tr.com.sysabex.data.ui.NewFolderItemVo
import tr.com.sysabex.data.ui.SearchParameters
import tr.com.sysabex.data.ui.SortItemVo
import tr.com.sysabex.data.ui.ThumbnailVo
import tr.com.sysabex.data.ui.ViewPosition
import tr.com.sysabex.data.ui.fileactionsbottomsheet.FileActionItemVo
import tr.com.sysabex.exceptions.AccountNotFoundException
import tr.com.sysabex.exceptions.DeleteFilePermissionMissingException
import tr.com.sysabex.exceptions.EmptyTrashPermissionMissingException
import tr.com.sysabex.exceptions.FolderCopyToItselfException
import tr.com.sysabex.exceptions.FolderMoveToItselfException
import tr.com.sysabex.exceptions.OnlyOneCopyAtTimeException
import tr.com.sysabex.exceptions.RequestEntityTooLargeException
import tr.com.sysabex.ui.main.MainActivity
import tr.com.sysabex.ui.preview.PreviewActivity
import tr.com.sysabex.ui.view.recycler.EndlessRecyclerView

import org.greenrobot.eventbus.Subscribe
import org.parceler.Parcels
import com.faltenreich.skeletonlayout.SkeletonConfig
import org.greenrobot.eventbus.ThreadMode
import unnamed.inject

/**
 * Subclasses supply openFileActions, which shows a given folder context, and getSpanCount, which
 * is passed with every page request. The items list is inherited; this class edits it in place and
 * then notifies recyclerView.adapter itself, so both adapters built in setupRecyclerAdapter see
 * the same list object.
 */
abstract class BaseFileListFragment :
    BaseSelectableListFragment<BaseSelectableItemVo>(),
    FileListView,
    FileActionsListener,
    PopupClickListener,
    PreviewCacheView,
    SortPopupMenu.OnSortSelectedListener,
    ToolbarUpdater,
    FolderInfoProvider,
    NewFolderView,
    ScreenTypeProvider,
    FolderAdapter.NewFolderListener,
    FileChangeListener,
    SortDialogCallbacks,
    DragDropListener,
    BackHandler,
    LabelsView {

    /**
     * The skeleton screen built by initPagination. cancelPagination hides it and drops the
     * reference when showFiles delivers a page, and onStart reports to the presenter whether a
     * reference is still held.
     */
    private var paginationController: SkeletonScreen? = null
    private var itemClickHandler: ItemClickHandler? = null

    /**
     * None of these three presenters is assigned in this class, so they must be set before
     * onViewCreated, which calls attach on presenter.
     */
    lateinit var presenter: FileListPresenter
    lateinit var newFolderPresenter: FolderNamePresenter
    lateinit var previewCachePresenter: FileSelectionPresenterHost

    /**
     * Inflated only once, in onCreateView, and kept when the view is recreated; because of this
     * the FileActionVo stored on it survives a back-stack round trip, and onViewCreated then only
     * reattaches the presenter.
     */
    lateinit var binding: FileActionsBinding

    /**
     * Created on the first showSortPopup call and reused after that; its dismiss listener reports
     * to the presenter through dismissSortPopup.
     */
    private var sortPopup: SortPopupMenu? = null
    /**
     * A typed new-folder name restored from saved state. insertNewFolderItem gives it to the
     * placeholder only when the list already holds data items, and onNewFolderModeChanged(false)
     * clears it.
     */
    private var pendingFolderName: String? = null
    /**
     * Saved and restored as STATE_LAST_ITEM_COUNT. In search contexts onItemsTrashed lowers it by
     * the number of trashed items and writes it into the counter row.
     */
    var itemCount = 0
    /**
     * Set by scrollAndHighlight for a highlighted item. While it is non-null, back presses only
     * end drag mode; releaseSelectionResources dismisses it and sets it back to null.
     */
    private var selectionController: SelectionController? = null
    /** The in-place rename's target, spotlight and keyboard registration, set by RenameItemAction. */
    internal var dragController: SpotlightTarget? = null
    internal var renameSpotlight: Spotlight? = null
    /**
     * showRenameSpotlight(false) unregisters this registration, finishes the spotlight and clears
     * all three fields together.
     */
    internal var registration: KeyboardStateObserver.Registration? = null
    /**
     * Replaced on each scrollToItem once the target row has been laid out.
     */
    private var itemTooltip: ItemTooltip? = null
    private var previewController: PreviewController? = null
    /**
     * False until the first showFiles call. It makes onResume choose between syncing and reloading
     * the first page, and it limits onParentFoldersLoaded to refreshing the toolbar only before
     * that first page.
     */
    private var initialized = false
    /** Whether the presenter reported another page after the last one it loaded. */
    private var loadMoreEnabled = false

    /**
     * Supplies the fallback account or company uuid in getFileActionVo when neither the arguments
     * nor the file info give one.
     */
    private val sessionStorage: UserSessionStorage by inject()

    /**
     * Registered while the fragment is being constructed, as the Activity Result API requires,
     * since registration is not allowed after the fragment is created. launchWithTransition starts
     * previews through it, and a RESULT_OK answer reloads the list.
     */
    private val activityLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            onActivityResult(it)
        }

    /**
     * A long press on a row opens selection mode; a single tap on a row goes to handleTap.
     */
    private inner class GestureListener : GestureDetector.SimpleOnGestureListener() {
        override fun onLongPress(e: MotionEvent) {
            // While the new-folder placeholder row is in the list, a long press does nothing.
            if (isSelectionMode()) return
            // isNotRefreshing is overridden below so that FileActionVo.allowLongCLick also has a
            // say.
            if (!isNotRefreshing()) return

            // A press outside every row, or one made while selection mode is already open, is
            // ignored.
            val child = recyclerView.findChildViewUnder(e.x, e.y) ?: return
            if (actionMode != null) return

            val pos = recyclerView.getChildLayoutPosition(child)
            // startSelection is expected to open actionMode; if it did not, nothing more happens
            // here.
            getSelectionPresenter().startSelection(true)
            if (actionMode == null) return

            // The arguments are read again here instead of the bound FileActionVo.
            if (getFileActionVo().allowModifiedAction()) {
                // In contexts that allow modification the pressed row becomes the first selected
                // item; otherwise selection mode opens with nothing selected and a title showing a
                // count of 0.
                onItemSelectionChanged(pos, true)
            } else {
                actionMode!!.title = getString(R.string.selected_count, 0)
            }
            super.onLongPress(e)
        }

        override fun onSingleTapUp(e: MotionEvent): Boolean {
            // A tap outside every row returns false, so the gesture is not consumed.
            val view = recyclerView.findChildViewUnder(e.x, e.y) ?: return false
            return handleTap(view)
        }
    }

    /**
     * Every folder navigation ends here with the target context: item clicks, open-folder requests
     * and events, favorite folders, newly created folders and back presses that rebuild the
     * screen.
     */
    abstract fun openFileActions(fileActionVo: FileActionVo)

    /**
     * Passed to presenter.loadItems, reloadItems and syncItems, to the skeleton adapter, and used
     * by openPreview to work out the page index.
     */
    abstract fun getSpanCount(): Int

    /**
     * Builds a skeleton that matches the span count and the current arrangement and shows it at
     * once; here it is called only from onViewSettingsChanged.
     */
    private fun initPagination() {
        val config = SkeletonConfig.default(requireContext())
        val spanCount = getSpanCount()
        val fileActionVo = binding.fileActionVo!!
        val skeletonAdapter = SkeletonAdapter(spanCount, config, fileActionVo.sortTypeVo.arrangement)
        val skeleton = RecyclerSkeletonScreen(binding.rvFiles, config, skeletonAdapter)
        paginationController = skeleton
        skeleton.show()
    }

    /**
     * The row at position must already be laid out and implement ActionViewProvider, because the
     * cast throws otherwise. The menu and the preselected sort type are chosen only when the popup
     * is first created; later calls reuse that same popup.
     */
    private fun showSortPopup(position: Int, sortItemVo: SortItemVo?) {
        val holder = recyclerView.findViewHolderForAdapterPosition(position)
        val sortView = (holder as ActionViewProvider).getActionView()
        if (sortPopup == null) {
            val fileActionVo = binding.fileActionVo!!
            val nestedSearchAction = fileActionVo.action == 6 && fileActionVo.isRoot()
            val sharedFolderRoot = fileActionVo.action == 12 && fileActionVo.isRoot()

            // Checks run in order. Action 6 at the root gets the name-only menu, action 14 at any
            // depth gets the size menu, action 12 at the root gets the date menu, and every other
            // case gets the full menu.
            val menuId = when {
                nestedSearchAction -> R.menu.menu_sort_item_only_name
                fileActionVo.action == 14 -> R.menu.menu_sort_item_by_size
                sharedFolderRoot -> R.menu.menu_sort_item_date
                else -> R.menu.menu_sort_item
            }
            val popup = SortPopupMenu(requireContext(), menuId, this, PopupWindow.OnDismissListener {
                dismissSortPopup()
            })
            sortPopup = popup
            // sortItemVo must be non-null the first time the popup is shown.
            popup.prepareSelection(sortItemVo!!.sortTypeVo.sortType)
        }
        sortPopup!!.showAtAnchor(sortView)
    }

    private fun dismissSortPopup() {
        presenter.onSortPopupDismissed()
    }

    /**
     * Posted so the scroll runs after any pending layout of a list that has just changed.
     */
    private fun scrollToItemAfterLayout(item: BaseFileItemVo) {
        recyclerView.post {
            scrollAndHighlight(item)
        }
    }

    /**
     * indexOf matches by equality. After the scroll, the next layout attaches a
     * SelectionController to the row; if the row has no view holder by then, no highlight appears.
     */
    private fun scrollAndHighlight(item: BaseFileItemVo) {
        val idx = items.indexOf(item)
        if (idx >= 0 && idx < items.size) {
            recyclerView.scrollToPosition(idx)
            recyclerView.doOnLayout {
                val itemView = recyclerView.findViewHolderForAdapterPosition(idx)?.itemView
                    ?: return@doOnLayout
                selectionController = SelectionController(requireActivity(), itemView, item)
            }
        }
    }

    /**
     * index may be -1 when scrollToItem found no match; in that case no view holder is found and
     * no tooltip is created.
     */
    private fun scrollToPositionSafely(index: Int) {
        recyclerView.scrollToPosition(index)
        recyclerView.doOnLayout {
            val itemView = recyclerView.findViewHolderForAdapterPosition(index)?.itemView
                ?: return@doOnLayout
            itemTooltip = ItemTooltip(requireContext(), itemView)
        }
    }

    /**
     * Replaces the menu item's default view with an inflated image view. Clicks on it therefore
     * reach onActionItemClicked through onActionMenuItemClick, and the title becomes its content
     * description for accessibility.
     */
    private fun bindActionMenuItem(mode: ActionMode, item: MenuItem) {
        val iv = DataBindingUtil.inflate<ImageBinding>(
            LayoutInflater.from(requireContext()),
            R.layout.item_action_menu,
            null,
            false
        ).imageView.apply {
            setImageDrawable(item.icon)
            setOnClickListener {
                onActionMenuItemClick(mode, item)
            }
            contentDescription = item.title
        }
        item.actionView = iv
    }

    /**
     * The flag is always stored on fileActionVo. Only when it is true is the parent's child back
     * stack popped, once more than its entry count; for example, 2 entries lead to 3 pop requests.
     */
    private fun popChildBackStack(fileActionVo: FileActionVo, shouldNavigateBackByRequest: Boolean) {
        fileActionVo.shouldNavigateBackByRequest = shouldNavigateBackByRequest
        if (fileActionVo.shouldNavigateBackByRequest) {
            val backStackCount = requireParentFragment().childFragmentManager.backStackEntryCount
            repeat(backStackCount + 1) {
                requireParentFragment().childFragmentManager.popBackStack()
            }
        }
    }

    private fun onActionMenuItemClick(mode: ActionMode, item: MenuItem) {
        onActionItemClicked(mode, item)
    }

    /**
     * true scrolls to the top and inserts the placeholder row; false removes that row and forgets
     * any pending name.
     */
    override fun onNewFolderModeChanged(showChanges: Boolean) {
        if (showChanges) {
            updateFolderList()
        } else {
            onSelectionStartTrash()
            pendingFolderName = null
        }
    }

    /**
     * Scrolling to offset 0 first brings the top of the list into view, and the insertion is
     * posted so it runs after that scroll. The cast requires a LinearLayoutManager, which
     * GridLayoutManager also is.
     */
    private fun updateFolderList() {
        val currentFileActionVo = binding.fileActionVo!!
        val currentFolderUuid = currentFileActionVo.currentFolderUuid
        val accountUuid = currentFileActionVo.accountUuid

        val rv = recyclerView
        val lm = rv.layoutManager as LinearLayoutManager
        lm.scrollToPositionWithOffset(0, 0)
        rv.post {
            insertNewFolderItem(accountUuid, currentFolderUuid, currentFileActionVo, rv)
        }
    }

    private fun insertNewFolderItem(
        accountUuid: String?,
        currentFolderUuid: String?,
        currentFileActionVo: FileActionVo,
        rv: RecyclerView
    ) {
        // While a new-folder row is shown, no second one is inserted.
        if (isSelectionMode()) return

        // The placeholder goes just before the first data item, so non-data rows ahead of it, such
        // as the sort row, stay above it.
        val firstDataItemPosition = items.indexOfFirst { it.isDataItem }

        // With no data item yet, the placeholder is appended without a name (pendingFolderName is
        // not used), the empty screen is turned off and the whole list is redrawn.
        if (firstDataItemPosition == -1) {
            items.add(
                NewFolderItemVo(
                    accountUuid,
                    null,
                    null,
                    currentFolderUuid
                )
            )

            currentFileActionVo.isShowEmptyScreen = false
            // isDragging stays true while the placeholder is present; onSelectionStartTrash,
            // onFolderCreated and showCreateFolderDialog set it back to false.
            getSelectionAdapter()?.isDragging = true
            rv.adapter?.notifyDataSetChanged()
        } else {
            items.add(
                firstDataItemPosition,
                NewFolderItemVo(
                    accountUuid,
                    null,
                    pendingFolderName,
                    currentFolderUuid
                )
            )

            getSelectionAdapter()?.isDragging = true
            rv.adapter?.notifyItemInserted(firstDataItemPosition)
            // Item decorations are recomputed on the next frame so the spacing around the shifted
            // rows is updated.
            rv.post {
                rv.invalidateItemDecorations()
            }
        }
    }

    /**
     * Called when the upload highlight is switched off; clearing selectionController also ends the
     * special back-press handling.
     */
    private fun releaseSelectionResources() {
        selectionController?.dismiss()
        selectionController = null

        previewController?.unregister()
    }

    /** Builds a [FileActionVo] from the fragment arguments and the hosting activity's intent. */
    private fun getFileActionVo(): FileActionVo {
        val activity = requireActivity()
        val arguments = requireArguments()

        // A missing ARG_ACTION gives -1.
        val actionType = arguments.getInt("ARG_ACTION", -1)
        // The file-info argument is read only for action 10. Its uuid and name replace the folder
        // arguments only when it is a folder, while its account uuid and permissions are always
        // used when it is present.
        val account: FileInfoVo? = if (actionType == 10) {
            Parcels.unwrap(arguments.getParcelableCompat<Parcelable>("ARG_FILE_INFO_VO"))
        } else null
        val folderUuidWithFolderInfo =
            if (account != null && account.isFolder) account.uuid else arguments.getString("ARG_FOLDER_ID", null)
        val folderNameWithFolderInfo =
            if (account != null && account.isFolder) account.fileName else arguments.getString("ARG_FOLDER_NAME", null)
        var accountIdWithAccountInfo =
            account?.accountUuid ?: arguments.getString("ARG_ACCOUNT_UUID", null)
        // Without file info, a missing ARG_PERMISSIONS gives 0.
        val permissionWithAccountInfo =
            if (account != null) account.permissions else arguments.getInt("ARG_PERMISSIONS")

        val fileActionVo = FileActionVo()
        fileActionVo.action = actionType
        arguments.getParcelableCompat<SearchParameters>("ARG_SEARCH_PARAMETERS")?.let {
            fileActionVo.searchParameters = it
        }
        fileActionVo.currentFolderUuid = folderUuidWithFolderInfo
        fileActionVo.folderName = folderNameWithFolderInfo
        // When no account uuid is found, action 8 falls back to the session's company uuid and
        // every other action falls back to the session's account uuid.
        if (accountIdWithAccountInfo == null) {
            accountIdWithAccountInfo = if (actionType == 8) {
                sessionStorage.companyUuid
            } else {
                sessionStorage.accountUuid
            }
        }
        fileActionVo.accountUuid = accountIdWithAccountInfo
        fileActionVo.shouldNavigateBackByRequest = arguments.getBoolean("ARG_IS_NAVIGATE_BACK", false)
        fileActionVo.parentFolderName = arguments.getString("ARG_PARENT_FOLDER_NAME")
        fileActionVo.permissions = permissionWithAccountInfo
        // Multiple selection follows the hosting activity's EXTRA_ALLOW_MULTIPLE intent extra and
        // defaults to false.
        fileActionVo.isAllowMultipleSelection = (activity.intent.getBooleanExtra(
            Intent.EXTRA_ALLOW_MULTIPLE,
            false
        ))
        return fileActionVo
    }

    /**
     * Menu for an item that is not trashed. Select and the favorite toggle are always listed;
     * every other entry needs permission bit 1, so an item without it gets only those two.
     * includeManageAction is true in search contexts.
     */
    private fun buildActionItems(
        item: BaseSelectableItemVo,
        includeManageAction: Boolean
    ): List<FileActionItemVo> {
        // These flags come from the item's own status; any other status, for example one from
        // search results, leaves all four false.
        val isMyFilesTab = item.status == "MY_DISK"
        val isSharedTab = item.status == "SHARED_AREA"
        val isSharedWithMeTab = item.status == "SHARED_WITH_ME"
        val isSharedByMeTab = item.status == "SHARED_BY_ME"

        val currentVo = binding.fileActionVo!!
        // These flags come from the current context; the root-only ones are false inside
        // subfolders.
        val isSearchRoot = currentVo.action == 12 && currentVo.isRoot()
        val isMostRecent = currentVo.action == 14
        val isSharedWithMeRoot = currentVo.action == 13 && currentVo.isRoot()
        val isSharedByMeRoot = currentVo.action == 15 && currentVo.isRoot()

        val isFolder = item.isFolder

        val canDownload = item.hasPermission(1)
        val canMove = item.hasPermission(16)
        val canRename = item.hasPermission(32)
        val canShareWithRoles = item.hasPermission(1024)
        val canShare = item.hasPermission(128)
        val canStopSharing = item.hasPermission(256)

        val items = buildList<FileActionItemVo> {
            val select = getString(R.string.business_app_select_option)
            add(FileActionItemVo(
                R.id.menu_action_select,
                select,
                R.drawable.ic_select,
                showTopDivider = true,
                showBottomDivider = true
            ))
            if (item.isFavorite) {
                val removeFromFavorites = getString(
                    R.string.business_app_bottom_sheet_remove_from_favorites_action
                )
                add(FileActionItemVo(
                    R.id.menu_action_remove_from_favorites,
                    removeFromFavorites,
                    R.drawable.ic_favorites
                ))
            } else {
                val addToFavorites = getString(
                    R.string.business_app_bottom_sheet_add_to_favorites_action
                )
                add(FileActionItemVo(
                    R.id.menu_action_add_to_favorites,
                    addToFavorites,
                    R.drawable.ic_favorites
                ))
            }

            if (canDownload) {
                // parentName holds whether item.parent is null or empty.
                val parentName = item.parent.isNullOrEmpty()

                if (!isFolder
                    && !isSearchRoot
                ) {
                    val shareCopy = getString(R.string.business_app_share_copy_option)
                    add(FileActionItemVo(
                        R.id.menu_action_share_file,
                        shareCopy,
                        R.drawable.ic_send_a_copy
                    ))
                }

                val copy = getString(R.string.business_app_pull_down_menu_action_copy)
                add(FileActionItemVo(
                    R.id.menu_action_copy,
                    copy,
                    R.drawable.ic_copy
                ))

                // Example: a SHARED_WITH_ME item with an empty parent has parentName true and the
                // tab flag true, so the first clause fails and Make a copy is hidden; the same
                // item with a parent passes that clause. Search contexts, action 14, and the roots
                // of actions 12, 13 and 15 always hide the entry.
                if ((!parentName
                            || (!isSharedByMeTab && !isSharedWithMeTab))
                    && !isSearchRoot
                    && !includeManageAction
                    && !isSharedWithMeRoot
                    && !isMostRecent
                    && !isSharedByMeRoot
                ) {
                    val makeACopy = getString(R.string.business_app_bottom_sheet_make_a_copy)
                    add(FileActionItemVo(
                        R.id.menu_action_make_a_copy,
                        makeACopy,
                        R.drawable.ic_copy
                    ))
                }

                val download = getString(R.string.business_app_download_option)
                add(FileActionItemVo(
                    R.id.menu_action_download,
                    download,
                    R.drawable.ic_download
                ))
                // Move item
                if (canMove
                    && (isMyFilesTab
                            || isSharedTab
                            || isSharedWithMeTab)
                    && !isSearchRoot
                ) {
                    // Reached only with bit 16 and a status of MY_DISK, SHARED_AREA or
                    // SHARED_WITH_ME outside the action-12 root; SHARED_BY_ME items and items with
                    // other statuses never get Move.
                    val move = getString(R.string.business_app_move_action_name)
                    add(FileActionItemVo(
                        R.id.menu_action_move,
                        move,
                        R.drawable.ic_move
                    ))
                }

                if (!isFolder) {
                    val versions = getString(R.string.business_app_show_versions_pull_down_menu)
                    add(FileActionItemVo(
                        R.id.menu_action_file_version,
                        versions,
                        R.drawable.ic_file_versions
                    ))
                }
                if (canRename) {
                    val rename = getString(R.string.business_app_rename_option)
                    add(FileActionItemVo(
                        R.id.menu_action_rename,
                        rename,
                        R.drawable.ic_rename
                    ))
                }
                if (canShareWithRoles || canShare) {
                    val sharePrivate = getString(R.string.business_app_share_privately_option)
                    add(FileActionItemVo(
                        R.id.menu_action_private_share,
                        sharePrivate,
                        R.drawable.ic_share
                    ))
                }
                val label = getString(R.string.business_app_labeling_bottom_sheet_action)
                add(FileActionItemVo(
                    R.id.menu_action_labels,
                    label,
                    R.drawable.ic_action_labels
                ))
                // Trash uses the same bit 16 as Move but has no tab restriction.
                if (canMove) {
                    val trash = getString(R.string.business_app_trash_option)
                    add(FileActionItemVo(
                        R.id.menu_action_trash,
                        trash,
                        R.drawable.ic_trash,
                        titleColorRes = R.color.file_action_popup_delete_text_color
                    ))
                }
                // End sharing appears only for shared SHARED_BY_ME items with bit 256.
                if (canStopSharing && item.isShared && isSharedByMeTab) {
                    val endSharing = getString(R.string.business_app_stop_sharing_option)
                    add(FileActionItemVo(
                        R.id.menu_action_end_sharing,
                        endSharing,
                        R.drawable.ic_end_sharing
                    ))
                }
                // Leave sharing is for SHARED_WITH_ME items that have no parent and are not group
                // shares.
                if (isSharedWithMeTab
                    && parentName
                    && !item.groupShare
                ) {
                    val leaveSharing = getString(R.string.business_app_leave_sharing_option)
                    add(FileActionItemVo(
                        R.id.menu_action_leave_sharing,
                        leaveSharing,
                        R.drawable.ic_end_sharing
                    ))
                }
                // Open parent folder is offered only when a catalogue resolves from the status,
                // because onFileItemUpdated unwraps that catalogue with !!.
                if ((isMostRecent
                            || includeManageAction)
                    && FolderTypeMapper.INSTANCE.toFolderTypeId(item.status) != null
                ) {
                    val openParentFolder = getString(R.string.business_app_open_folder_action_name)
                    add(FileActionItemVo(
                        R.id.menu_action_open_parent_folder,
                        openParentFolder,
                        R.drawable.ic_file_folder
                    ))
                }
                // Info comes last and sits inside the bit-1 block, so items without that bit have
                // no Info entry.
                val info = getString(R.string.business_app_info_option)
                add(FileActionItemVo(
                    R.id.menu_action_info,
                    info,
                    R.drawable.ic_info,
                    showTopDivider = true
                ))
            }
        }

        return items
    }

    /**
     * When fileActionVo is null, for example when no previous folder exists, the action comes from
     * the arguments, or -1 if that is missing too.
     */
    private fun getActionType(fileActionVo: FileActionVo?): Int {
        return fileActionVo?.action ?: requireArguments().getInt("ARG_ACTION", -1)
    }

    /**
     * Origin for preview transitions. A row that is not a laid-out FileItemViewHolder falls back
     * to the bottom centre of the window; a 1080×1920 decor view gives (540, 1920).
     */
    private fun getViewPosition(item: BaseSelectableItemVo): ViewPosition {
        val window = requireActivity().window.decorView
        val windowHeight = window.height
        val windowWidth = window.width
        val fallbackViewPosition = ViewPosition(windowWidth / 2, windowHeight)
        val position = items.indexOf(item)
        val viewHolder = recyclerView.findViewHolderForAdapterPosition(position)
        val rtv = viewHolder as? FileItemViewHolder
        return rtv?.getViewPosition() ?: fallbackViewPosition
    }

    /**
     * A TRASHED status always wins. Otherwise the search flag becomes includeManageAction, which
     * hides Make a copy and lets Open parent folder appear.
     */
    private fun getActionItemsFor(item: BaseSelectableItemVo): List<FileActionItemVo> {
        val isItemInTrash = item.status == "TRASHED"
        val fileActionVo = binding.fileActionVo!!
        val isSearchAction = fileActionVo.isSearchAction()

        return if (isItemInTrash) {
            buildTrashActionItems(item)
        } else {
            buildActionItems(item, isSearchAction)
        }
    }

    /**
     * Bit 16 gates Restore and Delete, and Info needs both bit 16 and bit 1. An item with only bit
     * 1 therefore gets just Select.
     */
    private fun buildTrashActionItems(item: BaseSelectableItemVo): List<FileActionItemVo> {
        val canRestorePermission = item.hasPermission(1)
        val canDeletePermission = item.hasPermission(16)

        return buildList {
            val select = getString(R.string.business_app_select_option)
            add(FileActionItemVo(
                R.id.menu_action_select,
                select,
                R.drawable.ic_select,
                showTopDivider = true,
                showBottomDivider = true
            ))

            if (canDeletePermission) {
                val restoreTitle = getString(R.string.business_app_trash_bin_restore_action_name)
                add(FileActionItemVo(
                    R.id.menu_action_restore,
                    restoreTitle,
                    R.drawable.ic_restore
                ))

                val deleteTitle = getString(R.string.business_app_trash_bin_delete_action_name)
                add(FileActionItemVo(
                    R.id.menu_action_delete,
                    deleteTitle,
                    R.drawable.ic_trash,
                    titleColorRes = R.color.file_action_popup_delete_text_color,
                    showBottomDivider = true
                ))

                if (canRestorePermission) {
                    val infoTitle = getString(R.string.business_app_info_option)
                    add(FileActionItemVo(
                        R.id.menu_action_info,
                        infoTitle,
                        R.drawable.ic_info
                    ))
                }
            }
        }
    }

    //region Life Cycle

    override fun onCreate(savedInstanceState: Bundle?) {
        // Each listener is bound to this fragment's lifecycle, so a child dialog's result is
        // delivered once the fragment is at least started. Each handler checks its request key
        // again before acting.
        super.onCreate(savedInstanceState)

        childFragmentManager.setFragmentResultListener(
            "NEW_DOCUMENT_FILE_CREATED_RESULT_KEY",
            this
        ) { requestKey, bundle ->
            onNewDocumentCreatedResult(requestKey, bundle)
        }

        childFragmentManager.setFragmentResultListener(
            "COPY_FOLDER_RESULT_KEY",
            this,
        ) { requestKey, bundle ->
            onCopyFolderResult(requestKey, bundle)
        }

        childFragmentManager.setFragmentResultListener(
            "REQUEST_KEY_FILE_RENAMED",
            this,
        ) { requestKey, bundle ->
            onFileRenamedResult(requestKey, bundle)
        }

        childFragmentManager.setFragmentResultListener(
            "REQUEST_KEY_FOLDER_CREATED",
            this,
        ) { requestKey, bundle ->
            onFolderCreatedResult(requestKey, bundle)
        }

        childFragmentManager.setFragmentResultListener(
            "REQUEST_KEY_BOTTOM_ACTIONS",
            this,
        ) { requestKey, bundle ->
            onBottomActionsResult(requestKey, bundle)
        }
    }

    /**
     * The list is reloaded first, then the created document is opened through
     * previewCachePresenter. ARG_DOCUMENT_FILE_INFO must be present, because the !! throws
     * otherwise.
     */
    private fun onNewDocumentCreatedResult(requestKey: String, bundle: Bundle) {
        if (requestKey != "NEW_DOCUMENT_FILE_CREATED_RESULT_KEY") {
            throw RuntimeException("Unknown onNewDocumentCreatedFragmentResult requestKey = $requestKey")
        }

        onItemsListed()

        val createdFileInfo: MediaItemVo? =
            Parcels.unwrap(bundle.getParcelableCompat<Parcelable>("ARG_DOCUMENT_FILE_INFO"))
        val cachePresenter = previewCachePresenter
        val documents = listOf(createdFileInfo)
        cachePresenter.loadSelectedItems(
            documents,
            createdFileInfo!!,
            createdFileInfo.isEditableOnline
        )
    }

    /**
     * A folder copy only refreshes usage; the list itself is not reloaded here.
     */
    private fun onCopyFolderResult(requestKey: String, bundle: Bundle) {
        if (requestKey != "COPY_FOLDER_RESULT_KEY") {
            throw RuntimeException("Unknown onCopyFolderDialogFragmentResult requestKey = $requestKey")
        }

        presenter.refreshUsage()
    }

    /**
     * This listener is registered by showLabelsDialog. For each listed row whose uuid was
     * returned, checked labels are added when absent and unchecked ones removed. Example: with row
     * labels [A, B], A checked, B unchecked and C checked, the result is [A, C].
     * onSelectionChanged runs even when the change failed.
     */
    private fun onLabelsChangedResult(requestKey: String, bundle: Bundle) {
        if (requestKey != "RESULT_KEY_LABELS_CHANGED") {
            throw RuntimeException("Unknown onFileLabelsChanged requestKey = $requestKey")
        }
        val isSuccess = bundle.getBoolean("ARG_RESULT_IS_SUCCESS")
        if (isSuccess) {
            val fileItems: List<BaseFileItemVo> =
                Parcels.unwrap(bundle.getParcelableCompat<Parcelable>("ARG_FILE_ITEMS"))
            val fileUuids: List<String?> = fileItems.map { it.uuid }

            val suggestedLabels: List<LabelItemVo>? =
                Parcels.unwrap(bundle.getParcelableCompat<Parcelable>("ARG_LABEL_ITEMS"))

            val selectedItems: List<BaseSelectableItemVo> =
                items.filter { it.uuid in fileUuids }
            selectedItems.forEach { vo ->
                val newLabels = vo.labelTypes.toMutableList()
                suggestedLabels!!.forEach { suggestedLabelVo ->
                    if (suggestedLabelVo.selectionState.isChecked()) {
                        if (newLabels.none { it.uuid == suggestedLabelVo.uuid }) {
                            newLabels.add(
                                LabelTypeVo(
                                    suggestedLabelVo.uuid,
                                    suggestedLabelVo.name,
                                    suggestedLabelVo.color,
                                    suggestedLabelVo.selectionState
                                )
                            )
                        }
                    } else {
                        newLabels.removeAll { it.uuid == suggestedLabelVo.uuid }
                    }
                }
                vo.labelTypes = newLabels
            }

            snackBarManager.showSnackbarResId(
                findContentView(),
                R.string.business_app_label_change_success
            )
        }
        onSelectionChanged()
    }

    /**
     * The renamed item goes through onRenamed, which updates the matching row in place.
     */
    private fun onFileRenamedResult(requestKey: String, bundle: Bundle) {
        if (requestKey != "REQUEST_KEY_FILE_RENAMED") {
            throw RuntimeException("Unknown onFileRenamedFragmentResult requestKey = $requestKey")
        }

        val vo: FileItemVo = Parcels.unwrap(bundle.getParcelableCompat<Parcelable>("ARG_NEW_FILE_INFO"))
        onRenamed(vo)
    }

    /**
     * Both uuid and accountUuid must be non-null. The four-argument onFolderCreated then opens the
     * new folder.
     */
    private fun onFolderCreatedResult(requestKey: String, bundle: Bundle) {
        if (requestKey != "REQUEST_KEY_FOLDER_CREATED") {
            throw RuntimeException("Unknown onFolderCreatedFragmentResult requestKey = $requestKey")
        }

        val vo: FileItemVo = Parcels.unwrap(bundle.getParcelableCompat<Parcelable>("ARG_NEW_FILE_INFO"))
        onFolderCreated(vo.uuid!!, vo.name, vo.permissions, vo.accountUuid!!)
    }

    /**
     * Unlike the other result handlers, an unknown key is ignored here without throwing. With the
     * show-again flag set, the sheet is shown again from the same bundle.
     */
    private fun onBottomActionsResult(requestKey: String, bundle: Bundle) {
        if (requestKey == "REQUEST_KEY_BOTTOM_ACTIONS") {
            val showAgainWhenCancelled = bundle.getBoolean(
                "RESULT_ARG_SHOW_AGAIN_WHEN_CANCELLED",
            )
            if (showAgainWhenCancelled) {
                showDialogFragment(FileActionsBottomSheetDialogFragment.fromArguments(bundle))
            } else {
                val fileItems: List<BaseFileItemVo> = Parcels.unwrap(
                    bundle.getParcelableCompat<Parcelable>("RESULT_ARG_SELECTED_ITEMS")
                )
                val actionType = bundle.getInt(
                    "RESULT_ARG_ACTION_TYPE",
                )
                // Exactly one item goes to the single-item path without a refresh. Any other
                // count, including zero, goes to handleMenuAction.
                if (fileItems.size == 1) {
                    onFileItemUpdated(fileItems.first(), actionType, false)
                } else {
                    handleMenuAction(fileItems, actionType)
                }
            }
        }
    }

    /**
     * Runs as the swipe-to-refresh listener. Actions 8 and 9 also make a RootFragment parent
     * refresh its tabs before the list reloads.
     */
    private fun onFolderCreatedAction() {
        val fileActionVo = binding.fileActionVo!!
        val action = fileActionVo.action
        if (action == 8 || action == 9) {
            (parentFragment as? RootFragment)?.refreshTabs()
        }
        onItemsListed()
    }

    /**
     * Only RESULT_OK from an activity started through activityLauncher reloads the list.
     */
    private fun onActivityResult(result: ActivityResult) {
        if (result.resultCode == Activity.RESULT_OK) {
            onItemsListed()
        }
    }

    /**
     * Each item is converted to ActionFileItemVo, and the dialog is shown on the child fragment
     * manager.
     */
    private fun showCopyDialog(items: List<BaseFileItemVo>) {
        CopyFilesDialog.newInstance(items.map { TypeMapper.convertTo(it, ActionFileItemVo::class.java) })
            .show(childFragmentManager, CopyFilesDialog::class.java.name)
    }

    /**
     * This dialog is shown on the activity's fragment manager, not the child one, and receives the
     * current folder and action.
     */
    private fun showMoveDialog(items: List<BaseFileItemVo>) {
        val fileActionVo = binding.fileActionVo!!
        val action = fileActionVo.action
        val currentFolderUuid = fileActionVo.currentFolderUuid

        MoveFilesDialogFragment.newInstance(
            items.map { TypeMapper.convertTo(it, ActionFileItemVo::class.java) },
            currentFolderUuid,
            action
        ).show(requireActivity().supportFragmentManager, MoveFilesDialogFragment::class.java.name)
    }

    /**
     * The last parent folder is taken off the context and its uuid, name, action and permissions
     * are copied into the current context. With no previous folder, uuid and name become null, the
     * action comes from the arguments and permissions become 0. The list is cleared at once, but
     * reloaded only when shouldRefresh is true.
     */
    private fun navigateToPreviousFolder(shouldRefresh: Boolean) {
        presenter.stopLoading()
        presenter.setNewFolderMode(false)

        val fileActionVo = binding.fileActionVo!!
        val previousFolderVo = fileActionVo.getPreviousFolder()

        fileActionVo.removeParentFolder(previousFolderVo)
        binding.rvFiles.setEndlessScrollEnable(false)

        val folderUuid = previousFolderVo?.currentFolderUuid
        val folderName = previousFolderVo?.folderName
        val actionType = getActionType(previousFolderVo)

        fileActionVo.currentFolderUuid = folderUuid
        fileActionVo.folderName = folderName
        fileActionVo.action = actionType
        fileActionVo.permissions = previousFolderVo?.permissions ?: 0

        items.clear()
        recyclerView.adapter!!.notifyDataSetChanged()
        if (shouldRefresh) {
            refreshToolbar()
            onItemsListed()
        }
    }

    /** Removes the new-folder placeholder row, if present. */
    private fun onSelectionStartTrash() {
        val idx = items.indexOfFirst { it.type == 14 }
        if (idx == -1) return

        items.removeAt(idx)
        // The removal is animated first; decorations are recomputed on the next frame, dragging is
        // turned off, the empty state is checked again and the keyboard opened for the name field
        // is hidden.
        binding.rvFiles.adapter!!.notifyItemRemoved(idx)
        binding.rvFiles.post {
            binding.rvFiles.invalidateItemDecorations()
        }

        getSelectionAdapter()?.isDragging = false
        updateEmptyState()
        ComponentHelper.hideKeyboardFromView(requireActivity(), binding.srlContent)
    }

    /**
     * Reloads the list from its first page.
     */
    open fun reloadFiles() {
        sendRequest(isRefresh = true)
    }

    private fun setLoadMoreEnabled(enabled: Boolean) {
        loadMoreEnabled = enabled
    }

    private fun hasMoreItems(): Boolean = loadMoreEnabled

    /** A new-folder row is shown (its name being typed). */
    private fun isSelectionMode(): Boolean = items.any { it.type == 14 }

    /**
     * The presenter gets a copy of items, so it compares against a fixed snapshot. With both
     * defaults false, as in onLoadMore, neither a refresh nor a scroll restore is requested.
     */
    private fun sendRequest(goToLastScrollingPosition: Boolean = false, isRefresh: Boolean = false) {
        val fileActionVo = binding.fileActionVo!!
        val oldList = items.toList()
        presenter.loadItems(oldList, fileActionVo, getSpanCount(), isRefresh, goToLastScrollingPosition)
    }

    /**
     * Only data items count, so a list that holds just non-data rows such as the sort row shows
     * the empty screen.
     */
    private fun updateEmptyState() {
        showEmptyState(items.none { it.isDataItem })
    }

    override fun createGestureListener(): GestureDetector.SimpleOnGestureListener = GestureListener()

    /**
     * The removed rows leave the list, the activity's result becomes RESULT_OK, and
     * FileRestoredEvent goes to subscribers, including onFileRestoredEvent below when this
     * fragment is registered.
     */
    override fun onItemsChanged(listItems: List<BaseFileItemVo>) {
        super.onItemsChanged(listItems)
        presenter.removeItems(listItems, items, hasMoreItems())
        updateEmptyState()
        requireActivity().setResult(Activity.RESULT_OK)
        AppEventBus.getDefault().post(FileRestoredEvent())
    }

    //region File Action Handling

    override fun onItemRemoved(position: Int) {
        // isItemSelectable rejects invalid positions, non-folders and selected folders.
        if (!isItemSelectable(position)) return
        // The folder at position receives every currently selected item through
        // presenter.moveToFolder.
        val item = items[position]
        val selected = getSelectionAdapter()!!.getSelectedItems()
        presenter.moveToFolder(selected, item)
    }

    override fun getContentViews(): List<View> = listOf(binding.contentContainer)

    override fun onUsageChanged() {
        presenter.refreshUsage()
    }

    /**
     * Only data items open the bottom sheet; its entries come from getActionItemsFor, so trashed
     * and live items get different menus.
     */
    override fun onItemClick(view: View, item: BaseSelectableItemVo) {
        if (!item.isDataItem) {
            return
        }
        val actionItems = getActionItemsFor(item)
        showDialogFragment(FileActionsBottomSheetDialogFragment.create(listOf(item), actionItems, true))
    }

    /**
     * Open folder and open parent folder need a non-null accountUuid, a non-null uuid and a status
     * that FolderTypeMapper can map, since all three are unwrapped with !!. Every other action id
     * goes to the base.
     */
    override fun onFileItemUpdated(
        item: BaseFileItemVo, actionId: Int,
        shouldRefresh: Boolean,
    ) {
        when (actionId) {
            R.id.menu_action_copy -> showCopyDialog(listOf(item))

            R.id.menu_action_make_a_copy -> presenter.makeCopy(item)

            R.id.menu_action_move -> showMoveDialog(listOf(item))

            R.id.menu_action_open_folder -> presenter.openFolder(
                item.accountUuid!!,
                item.uuid!!,
                FolderTypeMapper.INSTANCE.toFolderTypeId(item.status)!!
            )

            R.id.menu_action_open_parent_folder -> presenter.openParentFolder(
                item.accountUuid!!,
                item.uuid!!,
                FolderTypeMapper.INSTANCE.toFolderTypeId(item.status)!!
            )

            else -> super.onFileItemUpdated(item, actionId, shouldRefresh)
        }
    }

    /**
     * Returns true for the ids handled here; any other id is left to the base.
     */
    override fun handleMenuAction(fileItems: List<BaseFileItemVo>, actionId: Int): Boolean {
        return when (actionId) {
            R.id.menu_action_copy -> {
                showCopyDialog(fileItems)
                true
            }

            R.id.menu_action_labels -> {
                presenter.loadLabels(fileItems)
                true
            }

            R.id.menu_action_move -> {
                showMoveDialog(fileItems)
                true
            }

            else -> super.handleMenuAction(fileItems, actionId)
        }
    }

    /**
     * The parent's child back stack is cleared before the requested folder is shown.
     */
    override fun onOpenFolderRequested(parentFolderVo: FileActionVo) {
        popChildBackStack(parentFolderVo, true)
        openFileActions(
            fileActionVo = parentFolderVo
        )
    }

    /**
     * Requests the next page without refreshing and without restoring the scroll position.
     */
    override fun onLoadMore() {
        sendRequest(goToLastScrollingPosition = false, isRefresh = false)
    }

    /**
     * The common reload path: onSelectionChanged runs first, then the list is requested again with
     * the last scrolling position restored.
     */
    override fun onItemsListed() {
        onSelectionChanged()
        sendRequest(goToLastScrollingPosition = true)
    }

    /**
     * true means the tap is handled here. While actionMode is open this returns false; while the
     * placeholder row is present taps are swallowed.
     */
    override fun onItemClick(item: BaseSelectableItemVo): Boolean {
        if (actionMode != null) return false

        if (isSelectionMode()) {
            return true
        }

        if (item.isDataItem) {

            val fileActionVo = binding.fileActionVo!!
            if (item.isFolder) {
                // In search contexts the new folder's action comes from the item's status, falling
                // back to the current action when the status does not map; outside search it keeps
                // the current action.
                val nextFolderVo = TypeMapper.convertTo(item, FileActionVo::class.java).apply {
                    action = if (fileActionVo.isSearchAction()) {
                        FolderTypeMapper.INSTANCE.toFolderTypeId(item.status) ?: fileActionVo.action
                    } else {
                        fileActionVo.action
                    }
                }
                // With false, popChildBackStack only stores the flag and pops nothing.
                popChildBackStack(nextFolderVo, false)
                openFileActions(fileActionVo = nextFolderVo)
                return true

            } else if (item.isCompressed) {
                val compressedPreview = CompressedFilesPreviewDialog::class.java.name
                // The tag check keeps a second tap from stacking another preview dialog.
                if (childFragmentManager.findFragmentByTag(compressedPreview) == null) {
                    val dialog: CompressedFilesPreviewDialog =
                        CompressedFilesPreviewDialog.newInstance(
                            item.accountUuid!!,
                            item.uuid!!,
                            item.name!!
                        )
                    dialog.show(childFragmentManager, compressedPreview)
                }

                return true
            }
        } else if (item.isSortItem()) {
            return true
        }

        // Files that are neither folders nor compressed, and non-data rows other than the sort
        // row, return false.
        return false
    }

    override fun onSortItemSelected(sortItemVo: SortItemVo) {
        presenter.selectSortItem(sortItemVo)
    }

    /**
     * The sort type picked in the popup goes to the presenter together with the current action.
     */
    override fun onSortSelected(sortType: Int) {
        val fileActionVo = binding.fileActionVo!!
        presenter.changeSortType(sortType, fileActionVo.action)
    }

    /**
     * The existing list object is refilled rather than replaced, so both adapters keep seeing it.
     * A null diff redraws everything. Endless scroll, which showFiles turned off, comes back only
     * if another page exists.
     */
    override fun onListDiffCalculated(result: DiffUtil.DiffResult?, newItems: List<BaseSelectableItemVo>) {
        items.clear()
        items.addAll(newItems)
        if (result == null) {
            recyclerView.adapter?.notifyDataSetChanged()
        } else {
            result.dispatchUpdatesTo(recyclerView.adapter!!)
        }
        binding.rvFiles.setEndlessScrollEnable(hasMoreItems())
    }

    //region Selection Callbacks

    override fun onActionItemClicked(mode: ActionMode, item: MenuItem): Boolean {
        return when (item.itemId) {
            R.id.menu_action_copy -> {
                showCopyDialog(getSelectionAdapter()!!.getSelectedItems())
                onSelectionChanged()
                true
            }

            R.id.menu_action_move -> {
                showMoveDialog(getSelectionAdapter()!!.getSelectedItems())
                onSelectionChanged()
                true
            }

            else -> super.onActionItemClicked(mode, item)
        }
    }

    /**
     * Every menu item except Select all gets the custom image view from bindActionMenuItem.
     */
    override fun onSelectionModeStarted(mode: ActionMode, menu: Menu) {
        super.onSelectionModeStarted(mode, menu)
        mode.menuInflater.inflate(R.menu.menu_file_actions, menu)
        val size = menu.size()
        for (i in 0 until size) {
            val item = menu.getItem(i)
            if (item.itemId != R.id.menu_action_select_all) {
                bindActionMenuItem(mode, item)
            }
        }
    }

    override fun onOpenFavoriteFolder(openFavoriteFolderEvent: OpenFavoriteFolderEvent) {
        val fileActionVo = binding.fileActionVo!!
        // The event's folder becomes a FileItemVo, is converted to a context and is opened with
        // the current action.
        val characterRootCategory = FileItemVo().apply {
            uuid = openFavoriteFolderEvent.uuid
            name = openFavoriteFolderEvent.name
            permissions = openFavoriteFolderEvent.permissions
            accountUuid = openFavoriteFolderEvent.accountUuid
        }
        openFileActions(
            fileActionVo = TypeMapper.convertTo(characterRootCategory, FileActionVo::class.java).apply {
                action = fileActionVo.action
            }
        )
    }

    /**
     * Download shows only when every selected item has bit 1 and none is trashed. More shows for
     * an all-trashed or a none-trashed selection and hides for a mix. An empty selection makes
     * all() and none() both true, so both entries show.
     */
    override fun onPrepareActionMode(mode: ActionMode, menu: Menu): Boolean {
        val selected = getSelectionAdapter()!!.getSelectedItems()
        val canDownload = menu.findItem(R.id.menu_action_download)
        val moreActions = menu.findItem(R.id.menu_action_more)

        val haveDownloadPermission = selected.all {
            it.hasPermission(1)
        }
        val allItemsAreInTrash = selected.all {
            it.status == "TRASHED"
        }
        val noneOfTheItemsAreInTrash = selected.none {
            it.status == "TRASHED"
        }
        canDownload?.isVisible = haveDownloadPermission && noneOfTheItemsAreInTrash
        moreActions?.isVisible = allItemsAreInTrash || noneOfTheItemsAreInTrash
        return true
    }

    /**
     * Activation requires a non-null item; deactivation releases the highlight.
     */
    override fun setItemHighlight(isActive: Boolean, uploadedItem: BaseFileItemVo?) {
        if (isActive) {
            scrollToItemAfterLayout(uploadedItem!!)
        } else {
            releaseSelectionResources()
        }
    }

    override fun trackDragAndDrop(isSuccess: Boolean) {
        val label = if (isSuccess) "Success" else "Failure"
        analytics.analyticsTracker.logGAEvent("Functions", "Drag and Drop", label)
    }

    public override val recyclerView: RecyclerView
        get() = binding.rvFiles

    /**
     * One event is logged per refreshCount, so a count of 0 logs nothing.
     */
    override fun trackMoveResult(isSuccess: Boolean, refreshCount: Int) {
        val label = if (isSuccess) "Success" else "Failure"
        repeat(refreshCount) {
            analytics.analyticsTracker.logGAEvent("Functions", "Move", label)
        }
    }

    /**
     * Matching rows lose their favorite flag; in the action-12 root they are also removed from the
     * list.
     */
    override fun onRemovedFromFavorites(listItems: List<BaseFileItemVo>) {
        super.onRemovedFromFavorites(listItems)
        val uuids = listItems.map { it.uuid }
        items.filter { it.uuid in uuids }.forEach { it.isFavorite = false }
        val fileActionVo = binding.fileActionVo!!
        if (fileActionVo.action == 12 && fileActionVo.isRoot()) {
            presenter.removeItems(listItems, items, hasMoreItems())
        }
    }

    override fun onAddedToFavorites(listItems: List<BaseFileItemVo>) {
        super.onAddedToFavorites(listItems)
        val uuids = listItems.map { it.uuid }
        items.filter { it.uuid in uuids }.forEach { it.isFavorite = true }
    }

    /**
     * The loaded name and permissions replace those of the current context before the toolbar is
     * redrawn.
     */
    override fun onFolderInfoLoaded(fileInfoVo: FileInfoVo) {
        val fileActionVo = binding.fileActionVo!!
        fileActionVo.folderName = fileInfoVo.fileName
        fileActionVo.permissions = fileInfoVo.permissions
        refreshToolbar()
    }

    override fun providePresenter(): BaseFileActionsPresenter = presenter

    override fun getSelectionPresenter(): SelectionPresenter {
        return presenter
    }

    override fun getItemClickHandler(): ItemClickHandler? {
        return itemClickHandler
    }

    override fun getScreenType(): Int = 2

    /**
     * Posted so the rows are laid out before the sort row's view holder is looked up; without a
     * sort row nothing happens.
     */
    override fun showSortMenu(sortItemVo: SortItemVo?, shouldShowPopup: Boolean) {
        if (!shouldShowPopup) return
        val position = items.indexOfFirst { it.isSortItem() }
        if (position >= 0 && position < items.size) {
            recyclerView.post {
                showSortPopup(position, sortItemVo)
            }
        }
    }

    /**
     * The adapters, the visible threshold and the skeleton are always rebuilt. Only a changed sort
     * type reloads the list; an arrangement change alone keeps the current items.
     */
    override fun onViewSettingsChanged(sortType: Int, arrangement: Int) {
        val fileActionVo = binding.fileActionVo!!
        val hasNewSortType = fileActionVo.sortTypeVo.sortType != sortType

        fileActionVo.sortTypeVo.sortType = sortType
        fileActionVo.sortTypeVo.arrangement = arrangement

        setupRecyclerAdapter()
        updateVisibleThreshold()
        initPagination()

        if (hasNewSortType) {
            binding.rvFiles.setEndlessScrollEnable(false)
            onItemsListed()
        }
    }

    /**
     * When the sort type is the same, nothing happens.
     */
    override fun onSortTypeChanged(sortType: Int) {
        val fileActionVo = binding.fileActionVo!!
        if (fileActionVo.sortTypeVo.sortType != sortType) {
            fileActionVo.sortTypeVo.sortType = sortType
            binding.rvFiles.setEndlessScrollEnable(false)
            onItemsListed()
        }
    }

    /**
     * Arrangement 1 switches to the grid; any other value switches to the linear list.
     */
    override fun onArrangementChanged(arrangement: Int) {
        if (arrangement == 1) {
            showGridLayout()
        } else {
            showLinearLayout()
        }
        val fileActionVo = binding.fileActionVo!!
        fileActionVo.sortTypeVo.arrangement = arrangement
    }

    /**
     * Called when the placeholder row confirms a name; accountUuid must be non-null.
     */
    override fun onCreateFolderClick(item: FolderItemVo) {
        val folderPresenter = newFolderPresenter
        folderPresenter.createFolder(
            item.accountUuid!!,
            item.parent,
            item.name
        )
    }

    override fun toggleArrangement() {
        val fileActionVo = binding.fileActionVo!!
        // 1 becomes 0 and any other value becomes 1, so 0 → 1 and 2 → 1. The presenter decides,
        // and onArrangementChanged applies the result.
        val newArrangement = if (fileActionVo.sortTypeVo.arrangement == 1) 0 else 1
        val presenter = presenter
        val currentVo = binding.fileActionVo!!
        presenter.changeArrangement(newArrangement, currentVo.action, items)
    }

    override fun onParentFoldersLoaded(parentFolderList: List<FileActionVo>) {
        val fileActionVo = binding.fileActionVo!!
        // Each parent folder takes the current action, so back navigation keeps the same action.
        parentFolderList.forEach { it.action = fileActionVo.action }
        fileActionVo.invalidateParentFolders(parentFolderList)
        if (!initialized) {
            refreshToolbar()
        }
    }

    /**
     * The hosting activity must implement ResetTabListener, because the cast throws otherwise.
     */
    override fun onResetTabRequested() {
        (requireActivity() as ResetTabListener).resetTab()
    }

    /**
     * pageIndex is the number of data items divided by the span count with integer division; 45
     * data items and a span count of 20 give 2. The row's icon is used as the shared element when
     * the row is laid out.
     */
    override fun openPreview(selectedItem: BaseSelectableItemVo) {
        val fileActionVo = binding.fileActionVo!!
        val accountUuid = selectedItem.accountUuid
        val previewAction = fileActionVo.getPreviewAction()
        val dataItemCount = items.count { it.isDataItem }
        val pageIndex = dataItemCount / getSpanCount()
        val viewPosition = getViewPosition(selectedItem)
        launchWithTransition(
            PreviewActivity.newIntent(
                requireContext(),
                previewAction,
                accountUuid,
                fileActionVo.currentFolderUuid,
                fileActionVo.sortTypeVo.sortType,
                selectedItem,
                pageIndex,
                getSpanCount(),
                hasMoreItems(),
                viewPosition
            ),
            selectedItem
        )
    }

    /**
     * Opens a preview in the item's parent folder, not in the current context.
     */
    override fun openSinglePreview(item: BaseSelectableItemVo) {
        val viewPosition = getViewPosition(item)
        launchWithTransition(
            PreviewActivity.createFolderIntent(
                requireContext(),
                item.accountUuid,
                item.parent,
                item,
                viewPosition
            ),
            item
        )
    }

    /**
     * accountUuid must be non-null. Each parent folder keeps only its account and folder uuid.
     */
    override fun getFolderInfo(): FolderInfoVo {
        val fileActionVo = binding.fileActionVo!!
        val parentFolders = fileActionVo.parentFolderList.map { folder ->
            SimpleFileInfoEntity().apply {
                accountUuid = folder.accountUuid
                uuid = folder.currentFolderUuid
            }
        }
        return FolderInfoVo(
            fileActionVo.action,
            fileActionVo.isRoot(),
            fileActionVo.currentFolderUuid,
            fileActionVo.accountUuid!!,
            parentFolders,
            fileActionVo.permissions,
            fileActionVo.folderName
        )
    }

    /**
     * Posted as a sticky event. onFilesMoved in a fragment with the same action removes it, so one
     * that is created later can still receive it. Every dropped item must have a uuid.
     */
    override fun onItemsDroppedToFolder(items: List<BaseSelectableItemVo>, targetFolder: BaseSelectableItemVo) {
        val fileActionVo = binding.fileActionVo!!
        val eventBus = AppEventBus.getDefault()
        eventBus.postSticky(
            FilesMovedEvent(
                fileActionVo.action,
                fileActionVo.currentFolderUuid,
                targetFolder.uuid,
                items.map { it.uuid!! }
            )
        )
    }

    /**
     * Opens the folder in a new main activity and closes the current one.
     */
    override fun openInMainScreen(fileActionVo: FileActionVo) {
        val context: Context = requireActivity()
        context.startActivity(MainActivity.createOpenFolderIntent(requireContext(), fileActionVo))
        requireActivity().finish()
    }

    override fun showNoLabelsDialog() {
        showErrorDetailsWithDefaults(
            drawableRes = R.drawable.ic_dialog_icon_error,
            message = R.string.business_app_no_label_bottom_sheet
        )
    }

    /**
     * Known exceptions each get their own message; every other throwable goes to the base.
     */
    override fun showError(throwable: Throwable) {
        when (throwable) {
            is ItemNotFoundException -> showErrorDetailsWithDefaults(
                drawableRes = R.drawable.ic_dialog_icon_error,
                headerRes = R.string.error,
                message = R.string.business_app_widget_deleted_file_not_found
            )

            is FolderMoveToItselfException -> showErrorDetailsWithDefaults(
                drawableRes = R.drawable.ic_dialog_icon_error,
                headerRes = R.string.error,
                message = R.string.business_app_move_folder_into_itself
            )

            is OnlyOneCopyAtTimeException -> showErrorDetailsWithDefaults(
                drawableRes = R.drawable.ic_dialog_icon_error,
                headerRes = R.string.error,
                message = R.string.business_app_copy_error_5607
            )

            is FolderCopyToItselfException -> showErrorDetailsWithDefaults(
                drawableRes = R.drawable.ic_dialog_icon_error,
                headerRes = R.string.error,
                message = R.string.business_app_copy_into_itself_error_5608
            )

            is RequestEntityTooLargeException -> showErrorDetailsWithDefaults(
                drawableRes = R.drawable.ic_dialog_icon_error,
                headerRes = R.string.error,
                message = R.string.business_app_copy_error_http413_quota
            )

            is AccountNotFoundException -> showErrorDetailsWithDefaults(
                drawableRes = R.drawable.ic_dialog_icon_error,
                headerRes = R.string.error,
                message = R.string.business_app_search_folder_account_not_found
            )

            is EmptyTrashPermissionMissingException -> showErrorDetailsWithDefaults(
                drawableRes = R.drawable.ic_dialog_icon_error,
                headerRes = R.string.error,
                message = R.string.business_app_empty_trash_error_7503
            )

            is DeleteFilePermissionMissingException -> showErrorDetailsWithDefaults(
                drawableRes = R.drawable.ic_dialog_icon_error,
                headerRes = R.string.error,
                message = R.string.business_app_delete_permanantly_error_7503
            )

            else -> super.showError(throwable)
        }
    }

    /**
     * Matching needs both the uuid and the account; the name and modified date are written onto
     * that row object.
     */
    override fun onRenamed(newItem: FileItemVo) {
        super.onRenamed(newItem)
        getSelectionPresenter().refreshUsage()

        val matchingItem: BaseFileItemVo? = items.find {
            it.uuid == newItem.uuid && it.accountUuid == newItem.accountUuid
        }

        matchingItem?.apply {
            name = newItem.name
            modifiedDate = newItem.modifiedDate
        }
    }

    /**
     * The item's row turns into the rename field (RenameItemAction) once it is laid out; false
     * takes the field away.
     */
    override fun showRenameSpotlight(show: Boolean, item: BaseFileItemVo?) {
        // The row is scrolled into view first, and RenameItemAction runs on the next frame, once
        // it exists.
        if (show) {
            val position = items.indexOfFirst { it.uuid == item!!.uuid }
            recyclerView.scrollToPosition(position)
            recyclerView.post { RenameItemAction(this, position, item!!).invoke() }
        } else {
            registration?.unregister()
            registration = null
            renameSpotlight?.finish()
            renameSpotlight = null
            dragController = null
        }
    }

    /**
     * The base runs first, then the list reloads.
     */
    override fun onFileCreated(uuid: String, contentType: String) {
        super.onFileCreated(uuid, contentType)
        onItemsListed()
    }

    /**
     * In search contexts the rows stay, are marked TRASHED and are redrawn, so their next menu is
     * the trash menu; elsewhere they are removed and the empty state is checked again.
     */
    override fun onItemsDeleted(fileInfo: List<BaseFileItemVo>) {
        super.onItemsDeleted(fileInfo)
        val fileActionVo = binding.fileActionVo!!
        if (fileActionVo.isSearchAction()) {
            fileInfo.forEach { item ->
                item.status = "TRASHED"
                val idx = items.indexOf(item)
                recyclerView.adapter!!.notifyItemChanged(idx)
            }
        } else {
            presenter.removeItems(fileInfo, items, hasMoreItems())
            updateEmptyState()
        }
    }

    /**
     * In search contexts with rows left, itemCount drops by the number trashed, for example 10 − 3
     * = 7, and the first row must be a CounterItemVo to show it.
     */
    override fun onItemsTrashed(fileInfo: List<BaseFileItemVo>) {
        super.onItemsTrashed(fileInfo)
        presenter.removeItems(fileInfo, items, hasMoreItems())
        updateEmptyState()
        requireActivity().setResult(Activity.RESULT_OK)

        val fileActionVo = binding.fileActionVo!!
        if (!fileActionVo.isSearchAction() || items.isEmpty()) return
        itemCount -= fileInfo.size
        (items.first() as CounterItemVo).setFileCount(itemCount)
    }

    override fun onThumbnailsLoaded(thumbnails: List<ThumbnailVo>) {
        // Thumbnails are matched to rows by id; rows without a match keep what they have.
        val thumbnailMap = thumbnails.associateBy { it.id }
        items.forEach { listItem ->
            val thumbnail = thumbnailMap[listItem.id]
            if (thumbnail != null) {
                listItem.setThumbnails(thumbnail.thumbnailSmall, thumbnail.thumbnailMedium, thumbnail.thumbnailLarge)
                listItem.setThumbnailExpirationDateMillis(thumbnail.expirationDateMillis)
            }
        }
        presenter.loadThumbnails(items)
    }

    override val swipeRefreshLayout: SwipeRefreshLayout?
        get() = binding.srlContent

    open fun updateVisibleThreshold() {
        // The visible threshold is the computed row count, and the initial prefetch is twice that.
        val columnAmount = ViewUtils.INSTANCE.calculateGridRows(recyclerView, R.dimen.file_list_item_size)
        (recyclerView as? EndlessRecyclerView)?.setVisibleThreshold(columnAmount)
        setPrefetchCount(columnAmount * 2)
    }

    /**
     * Applies only when the layout manager is a LinearLayoutManager, which includes
     * GridLayoutManager.
     */
    private fun setPrefetchCount(count: Int) {
        (recyclerView.layoutManager as? LinearLayoutManager)?.initialPrefetchItemCount = count
    }

    /** The list's empty screen shows while no data item is listed. */
    private fun showEmptyState(isEmpty: Boolean) {
        binding.fileActionVo?.isShowEmptyScreen = isEmpty
    }

    /**
     * Nothing happens unless the placeholder row is present.
     */
    override fun onNewFolderCancelled() {
        if (!isSelectionMode()) return
        presenter.setNewFolderMode(false)
    }

    override fun onFolderCreated(folderInfoVo: FolderItemVo) {
        presenter.setNewFolderMode(false)
    }

    /**
     * When shouldShare is true, matching rows get hasPublicLinks set; when false, they get
     * isShared set. Neither branch clears a flag.
     */
    protected open fun markItemsShared(shouldShare: Boolean, fileUuids: List<String>) {
        val selectedItems: List<BaseSelectableItemVo> =
            items.filter { listItem -> listItem.uuid in fileUuids }

        if (selectedItems.isNotEmpty()) {
            if (shouldShare) {
                selectedItems.forEach { it.hasPublicLinks = true }
            } else {
                selectedItems.forEach { it.isShared = true }
            }
        }
    }

    protected open fun updateFavoriteState(itemsUuids: List<String>, isFavorite: Boolean) {
        items
            .filter { listItem -> listItem.uuid in itemsUuids }
            .forEach { it.isFavorite = isFavorite }
    }

    override fun onEmptyFolderName() {
        showErrorDetailsWithDefaults(
            drawableRes = R.drawable.ic_dialog_icon_error,
            headerRes = R.string.error,
            message = R.string.text_empty
        )
    }

    /**
     * An invalid name also logs a failed folder creation before the error shows.
     */
    override fun onInvalidFolderName() {
        analytics.analyticsTracker.logGAEvent("Functions", "Create Folder", "Failure")
        showErrorDetailsWithDefaults(
            drawableRes = R.drawable.ic_dialog_icon_error,
            headerRes = R.string.error,
            message = R.string.invalid_folder_name
        )
    }

    /**
     * Only the first row with the uuid loses both sharing flags.
     */
    open fun onItemSharingEnded(fileUuid: String) {
        val endSharingItemIndex = items.indexOfFirst { it.uuid == fileUuid }
        if (endSharingItemIndex != -1) {
            items[endSharingItemIndex].isShared = false
            items[endSharingItemIndex].hasPublicLinks = false
        }
    }

    /**
     * Example: -1 or an index past the end gives false, a folder that is not selected gives true,
     * and a file or a selected folder gives false.
     */
    override fun isItemSelectable(position: Int): Boolean {
        if (position == -1) return false
        if (position >= items.size) return false
        val item = items[position]
        val selected = item.isSelected
        return item.isFolder && !selected
    }

    /**
     * May run before onCreateView, so it returns early without a binding. An activity that is not
     * a StateListener gets only the options-menu refresh.
     */
    override fun refreshToolbar() {
        if (!hasBinding()) return

        val fileActionVo = binding.fileActionVo!!
        val rootMode = fileActionVo.isRoot()
        val fragmentType = fileActionVo.getFragmentType()
        val toolbarTitle = fileActionVo.getToolbarTitle(requireContext())
        val parentFolder = fileActionVo.getParentFolderName(requireContext())
        val rootSheet = requireActivity() as? StateListener
        rootSheet?.onStateChanged(toolbarTitle, rootMode, fragmentType, parentFolder)
        requireActivity().invalidateOptionsMenu()
    }

    /**
     * A highlight ends drag mode. Otherwise, with no navigate-back flag, loading stops and false
     * lets the host handle the back press.
     */
    override fun onBackPressed(): Boolean {
        if (selectionController != null) {
            getSelectionPresenter().setDragMode(false)
            return true
        }
        // During a selection, back only ends it (the base's back), and the folder stays.
        if (actionMode != null) {
            super<BaseSelectableListFragment>.onBackPressed()
            return true
        }
        val fileActionVo = binding.fileActionVo!!
        // With no previous folder, back goes to the host. With more than one host entry, for
        // example 3, the context steps back without a reload, the stack gets 4 pops and the
        // context is opened again; otherwise it steps back in place and reloads.
        if (fileActionVo.shouldNavigateBackByRequest) {
            val previousFolderExists = fileActionVo.getPreviousFolder() != null
            if (!previousFolderExists) return false
            val hostFragment = parentFragment?.childFragmentManager
            val multipleBackStackExists = hostFragment != null && hostFragment.backStackEntryCount > 1
            navigateToPreviousFolder(!multipleBackStackExists)
            if (multipleBackStackExists) {
                repeat(hostFragment!!.backStackEntryCount + 1) { hostFragment.popBackStack() }
                openFileActions(fileActionVo = binding.fileActionVo!!)
            }
            return true
        }
        presenter.stopLoading()
        return false
    }

    protected fun hasBinding(): Boolean = ::binding.isInitialized

    /**
     * A skeleton that is not shown is left as it is.
     */
    private fun cancelPagination() {
        if (paginationController != null && paginationController!!.isShown()) {
            paginationController!!.hide()
            paginationController = null
        }
    }

    /**
     * Both adapters share items and the listeners, and setupAdapters picks one by arrangement.
     * Action 5 has no media sticky header. Holders for view type 14 are never pooled, endless
     * scroll stays off until a diff lands, and change animations are turned off.
     */
    private fun setupRecyclerAdapter() {
        val fileActionVo = binding.fileActionVo!!
        val allowModifiedAction = fileActionVo.allowModifiedAction()
        val isPhotoOrVideoAction =
            fileActionVo.action == 9 ||
                    fileActionVo.action == 8
        val adapter = SelectableItemAdapter(
            items, this, this,
            this, this, this,
            fileActionVo.action,
            fileActionVo.isRoot(),
            allowModifiedAction,
            isPhotoOrVideoAction
        )
        val gridAdapter = FilesAdapter(
            items, this, this,
            this, this, this,
            fileActionVo.action,
            fileActionVo.isRoot(),
            allowModifiedAction
        )
        val hasMediaStickyHeader = fileActionVo.action != 5

        setupAdapters(adapter, gridAdapter, fileActionVo.sortTypeVo.arrangement, hasMediaStickyHeader)
        binding.rvFiles.recycledViewPool.setMaxRecycledViews(14, 0)
        binding.rvFiles.setEndlessScrollEnable(false)
        recyclerView.itemAnimator!!.changeDuration = 0L
    }

    /**
     * A laid-out row's icon becomes the shared element; otherwise the activity starts without a
     * transition.
     */
    private fun launchWithTransition(intent: Intent, item: BaseSelectableItemVo) {
        val position = items.indexOf(item)
        val viewHolder = recyclerView.findViewHolderForAdapterPosition(position)
        val itemViewHolder = viewHolder as? FileItemViewHolder
        val imageView = itemViewHolder?.binding?.fileIcon

        val options = if (imageView != null) {
            ActivityOptionsCompat.makeSceneTransitionAnimation(
                requireActivity(),
                imageView,
                imageView.transitionName
            )
        } else null

        activityLauncher.launch(intent, options)
    }

    /**
     * The inline placeholder mode ends before the dialog opens.
     */
    override fun showCreateFolderDialog(accountUuid: String, parentFolderUuid: String?, parentFolderName: String?) {
        getSelectionAdapter()?.isDragging = false
        presenter.setNewFolderMode(false)
        CreateFolderDialog.newInstance(accountUuid, parentFolderUuid, parentFolderName)
            .show(childFragmentManager, CreateFolderDialog::class.java.simpleName)
    }

    /**
     * Same account and parent outside the root refreshes the current folder; the current folder
     * uuid must be non-null. Same account, other parent reloads. A root change in the current
     * folder reloads only for FILE; other accounts reload only for FILE. DISK and ACCOUNT set the
     * navigate-back flag and reload.
     */
    override fun onFileChanged(event: FileChangedEvent) {
        val fileActionVo = binding.fileActionVo!!
        val currentFolderUuid = fileActionVo.currentFolderUuid
        val accountUuid = fileActionVo.accountUuid
        if (event.objectType != "DISK" && event.objectType != "ACCOUNT") {
            if (event.accountUuid == accountUuid && event.parentFolderUuid == currentFolderUuid
                && !fileActionVo.isRoot()
            ) {
                presenter.onCurrentFolderChanged(accountUuid, currentFolderUuid!!, event.objectUuid)
            } else if (event.accountUuid == accountUuid && event.parentFolderUuid != currentFolderUuid) {
                presenter.reloadItems(fileActionVo, items, getSpanCount())
            } else if (event.objectType == "FILE") {
                presenter.reloadItems(fileActionVo, items, getSpanCount())
            }
        } else {
            fileActionVo.shouldNavigateBackByRequest = true
            presenter.reloadItems(fileActionVo, items, getSpanCount())
        }
    }

    override fun getFileContainerTab(): BaseFileContainerTabVo? = binding.fileActionVo

    /**
     * On view recreation the kept binding's root is returned again.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        if (!hasBinding()) {
            binding = DataBindingUtil.inflate(inflater, R.layout.fragment_file_action, container, false)
        }
        return binding.root
    }

    /**
     * Stops the refresh indicator before the base tears the view down.
     */
    override fun onDestroyView() {
        if (hasBinding()) {
            binding.srlContent.isRefreshing = false
            binding.srlContent.clearAnimation()
        }
        super.onDestroyView()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onFileRestoredEvent(event: FileRestoredEvent) {
        val fileActionVo = binding.fileActionVo!!
        // Every action except 5 reloads.
        if (fileActionVo.action != 5) {
            onItemsListed()
        }
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    fun onFilesMoved(event: FilesMovedEvent) {
        // Only a fragment with the same action handles the event. A source folder with action 14
        // reloads; other source folders remove the moved rows locally; a target folder reloads.
        // The sticky event is removed and usage refreshed whenever the action matches, even when
        // neither folder is current.
        val fileActionVo = binding.fileActionVo!!
        if (event.action == fileActionVo.action) {
            if (fileActionVo.currentFolderUuid == event.parentFolderUuid) {
                if (fileActionVo.action == 14) {
                    onItemsListed()
                } else {
                    presenter.removeMovedItems(items, hasMoreItems(), event.movedItems)
                    onSelectionChanged()
                }
                val snackbarHelper = snackBarManager
                snackbarHelper.showSnackbarText(view, getString(R.string.files_moved))
            } else if (fileActionVo.currentFolderUuid == event.targetFolderUuid) {
                onItemsListed()
            }
            AppEventBus.getDefault().removeStickyEvent(event)
            presenter.refreshUsage()
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onItemEndShared(event: ItemEndSharingEvent) {
        onItemSharingEnded(event.fileUuid)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onItemShared(event: ItemSharedEvent) {
        markItemsShared(event.isSharedWithLink, event.fileUuids)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onItemsFavoriteStateChanged(event: FilesFavoriteStateChangedEvent) {
        updateFavoriteState(event.itemsUuids, event.isFavorite)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onNewFolderCreated(event: NewFolderCreatedEvent) {
        val fileActionVo = binding.fileActionVo!!
        val currentFolderUuid = fileActionVo.currentFolderUuid
        if (event.isNewFolderActionType && currentFolderUuid == event.parentFolderUuid) {
            onItemsListed()
        }
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    fun onOpenFolderEvent(event: OpenFolderEvent) {
        val requestedVo = event.fileActionVo
        val currentVo = binding.fileActionVo
        if (currentVo != null && requestedVo.action == currentVo.action) {
            AppEventBus.getDefault().removeStickyEvent(event)
            popChildBackStack(requestedVo, true)
            openFileActions(requestedVo)
        }
    }

    override fun onPause() {
        super.onPause()
        presenter.onViewPaused()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onPreviewFileReloaded(event: PreviewFileReloadedEvent) {
        val reloaded = event.mediaItemVo
        val listItem: BaseFileItemVo? = items.firstOrNull { it.uuid == reloaded.uuid }
        if (listItem != null) {
            listItem.name = reloaded.name
            listItem.modifiedDate = reloaded.modifiedDate
            listItem.permissions = reloaded.permissions
            listItem.length = reloaded.length
            listItem.isFavorite = reloaded.isFavorite
            listItem.hasPublicLinks = reloaded.hasPublicLinks
            listItem.groupShare = reloaded.groupShare
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onPrivateShareDeletedLinkEvent(event: PrivateShareDeletedLinkEvent) {
        presenter.onPrivateShareLinkDeleted()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onPrivateShareDeletedRoleEvent(event: PrivateShareDeletedRoleEvent) {
        val fileActionVo = binding.fileActionVo!!
        if (fileActionVo.currentFolderUuid == event.parentFolderId) {
            AppEventBus.getDefault().removeStickyEvent(event)
            onItemsListed()
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRefreshPageEvent(event: RefreshPageEvent) {
        val fileActionVo = binding.fileActionVo!!
        val accountUuid = fileActionVo.accountUuid
        val currentFolderUuid = fileActionVo.currentFolderUuid
        if (accountUuid == event.accountUuid && currentFolderUuid == event.folderUuid) {
            onItemsListed()
        }
    }

    /**
     * Thumbnails are requested again on every resume. Syncing starts only after the first page has
     * loaded; until then a first page that is not being loaded is asked for again.
     */
    override fun onResume() {
        super.onResume()
        presenter.loadThumbnails(items)
        val fileActionVo = binding.fileActionVo!!
        if (initialized) {
            presenter.syncItems(fileActionVo, items, getSpanCount(), false)
        } else if (!presenter.isLoading()) {
            // A pause dropped the first page's request before its answer came.
            sendRequest(isRefresh = true)
        }
    }

    /**
     * Saves the context, the placeholder row's typed name and itemCount; onViewCreated restores
     * all three.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        if (hasBinding() && binding.fileActionVo != null) {
            outState.putParcelable("STATE_FILE_INFO", Parcels.wrap(binding.fileActionVo))
        }
        if (isSelectionMode()) {
            val newFolderItem = items.first { it.type == 14 }
            outState.putString("STATE_CREATE_NEW_FOLDER_NAME", newFolderItem.name)
        }
        outState.putInt("STATE_LAST_ITEM_COUNT", itemCount)
        super.onSaveInstanceState(outState)
    }

    override fun onStart() {
        // Reports whether a skeleton reference is still held.
        super.onStart()
        val isSkeletonShown = paginationController != null
        presenter.setSkeletonVisible(isSkeletonShown)
    }

    override fun onStop() {
        // With the navigation bar shown, a touch is sent to the swipe layout; a missing layout is
        // logged.
        val navigationHost = requireActivity() as? NavigationHost
        if (navigationHost != null && navigationHost.isNavigationBarShown()) {
            try {
                val layout = swipeRefreshLayout
                ViewUtils.INSTANCE.dispatchTouch(layout!!, 1, 0f, 0f)
            } catch (e: NullPointerException) {
                Logger.log(e)
            }
        }
        super.onStop()
    }

    /**
     * Without a thread mode, the event is handled on the posting thread. Only a successful upload
     * into the current folder reloads.
     */
    @Subscribe
    fun onUploadToSharedFolderFinished(event: UploadFileFinishedEvent) {
        val fileActionVo = binding.fileActionVo!!
        val isCurrentFolder = UuidMatcher.matches(fileActionVo.currentFolderUuid, event.parentFolderUuid)
        if (!event.isFailedToUpload && isCurrentFolder) {
            onItemsListed()
        }
    }

    /**
     * With a kept context, only the toolbar and the presenter are set again. On first creation the
     * context comes from non-empty saved state, or else the arguments, and the typed name and
     * count are restored.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (binding.fileActionVo != null) {
            refreshToolbar()
            val presenter = presenter
            presenter.attach(binding.fileActionVo!!.action)
            return
        }
        val viewBinding = binding
        val fileActionVo = if (savedInstanceState != null && !savedInstanceState.isEmpty) {
            Parcels.unwrap<FileActionVo?>(savedInstanceState.getParcelableCompat<Parcelable>("STATE_FILE_INFO"))
                ?: getFileActionVo()
        } else {
            getFileActionVo()
        }
        viewBinding.fileActionVo = fileActionVo
        if (savedInstanceState != null && !savedInstanceState.isEmpty) {
            val folderName = savedInstanceState.getString("STATE_CREATE_NEW_FOLDER_NAME")
            if (folderName != null) {
                pendingFolderName = folderName
            }
            itemCount = savedInstanceState.getInt("STATE_LAST_ITEM_COUNT")
        }
        val currentVo = binding.fileActionVo!!
        presenter.attach(currentVo.action)
        binding.srlContent.setOnRefreshListener { onFolderCreatedAction() }
        refreshToolbar()
        (requireActivity() as? NavigationHost)?.onContentViewCreated()
    }

    /**
     * The new folder opens with the current action; NewFolderCreatedEvent is posted with the
     * parent folder uuid first.
     */
    override fun onFolderCreated(folderId: String, folderName: String?, permissions: Int, accountUuid: String) {
        val fileActionVo = binding.fileActionVo!!
        val currentFolderUuid = fileActionVo.currentFolderUuid
        val action = fileActionVo.action
        getSelectionAdapter()?.isDragging = false
        val folderItem = FileItemVo().apply {
            uuid = folderId
            name = folderName
            this.permissions = permissions
            this.accountUuid = accountUuid
        }
        val newFolderVo = TypeMapper.convertTo(folderItem, FileActionVo::class.java)
        newFolderVo.action = action
        presenter.setNewFolderMode(false)
        AppEventBus.getDefault().post(NewFolderCreatedEvent(action, currentFolderUuid))
        openFileActions(newFolderVo)
    }

    /**
     * Order: hide the skeleton, let the base show the page, store whether more exists, snapshot
     * the list, set the empty state, turn endless scroll off until onListDiffCalculated, request
     * the diff and mark initialized.
     */
    override fun showFiles(
        newList: List<*>,
        isFirstPage: Boolean,
        hasMore: Boolean,
        fromCache: Boolean
    ) {
        @Suppress("UNCHECKED_CAST")
        val newList = newList as List<BaseSelectableItemVo>
        cancelPagination()
        super.showFiles(newList, isFirstPage, hasMore, fromCache)
        setLoadMoreEnabled(hasMore)
        // This snapshot is taken before the diff is computed, so later edits to items do not
        // change the old side of the comparison.
        val oldList = items.toList()
        showEmptyState(newList.none { it.isDataItem })
        binding.rvFiles.setEndlessScrollEnable(false)
        presenter.calculateDiff(oldList, newList)
        initialized = true
    }

    override fun scrollToItem(itemVo: BaseFileItemVo) {
        super.scrollToItem(itemVo)
        // index is -1 when no row matches.
        val index = items.indexOfFirst { it.uuid == itemVo.uuid }
        recyclerView.post {
            scrollToPositionSafely(index)
        }
    }

    /**
     * The labels listener is registered again on each showing, replacing the last one for that
     * key. Both lists must be non-null once loaded.
     */
    override fun showLabelsDialog(fileItems: List<BaseFileItemVo>?, labels: List<LabelItemVo>?, isLoaded: Boolean) {
        if (!isLoaded) return
        childFragmentManager.setFragmentResultListener(
            "RESULT_KEY_LABELS_CHANGED",
            this
        ) { requestKey, bundle ->
            onLabelsChangedResult(requestKey, bundle)
        }
        LabelsDialogFragment.newInstance(fileItems!!, labels!!) { _: DialogInterface ->
            presenter.onLabelsDialogDismissed()
        }.show(childFragmentManager, LabelsDialogFragment::class.java.name)
    }

    override fun showNewDocumentDialog(fileType: String) {
        val fileActionVo = binding.fileActionVo!!
        val accountUuid = fileActionVo.accountUuid
        val currentFolderUuid = fileActionVo.currentFolderUuid
        CreateNewDocumentFileDialog.newInstance(accountUuid, currentFolderUuid, fileType, fileActionVo.action)
            .show(childFragmentManager, CreateNewDocumentFileDialog::class.java.name)
    }

    /**
     * Long presses need both the base's check and FileActionVo.allowLongCLick.
     */
    override fun isNotRefreshing(): Boolean {
        val allowed = super.isNotRefreshing()
        val fileActionVo = binding.fileActionVo!!
        return fileActionVo.allowLongCLick(allowed)
    }

    companion object
}
