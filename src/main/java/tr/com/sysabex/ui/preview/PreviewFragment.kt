/*
 * Shows a swipeable full-screen preview of media items in a ViewPager2, loading more items from
 * the presenter when needed. It also drives the toolbar, options menu, PDF search and PDF text
 * selection for the selected page. Start-up state is a parceled preview model taken from saved
 * state or the launch arguments. The presenter first answers with cached items through
 * showCachedItems. Later pages go through showItems, which appends to the items list behind a
 * trailing progress placeholder, and selecting that placeholder asks loadNextPage for more.
 * Presenter callbacks and EventBus events change the same list, and page-level actions go to the
 * adapter's fragment at currentItemIndex.
 */
package tr.com.sysabex.ui.preview

import android.content.res.Configuration
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.TranslateAnimation
import android.view.inputmethod.EditorInfo
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.core.view.MenuProvider
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.viewpager2.widget.ViewPager2
import com.sysabex.lifebox.business.R
import javax.inject.Inject
import kotlin.math.max
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.parceler.Parcels
import tr.com.sysabex.data.bus.DownloadFileFinishedEvent
import tr.com.sysabex.data.bus.DownloadProgressInfoEvent
import tr.com.sysabex.data.bus.FilesMovedEvent
import tr.com.sysabex.data.bus.UpdateTrashBinEvent
import tr.com.sysabex.data.bus.preview.PreviewItemChangedEvent
import tr.com.sysabex.data.bus.preview.PreviewItemDeletedEvent
import tr.com.sysabex.data.bus.preview.PreviewPageReceivedEvent
import tr.com.sysabex.data.bus.preview.UpdatePreviewItemCoordinateEvent
import tr.com.sysabex.data.mapper.TypeMapper
import tr.com.sysabex.data.network.FileInfoEntity
import tr.com.sysabex.data.ui.ActionFileItemVo
import tr.com.sysabex.data.ui.BaseFileItemVo
import tr.com.sysabex.data.ui.BaseSelectableItemVo
import tr.com.sysabex.data.ui.FileChangedEvent
import tr.com.sysabex.data.ui.FileIdentity
import tr.com.sysabex.data.ui.MediaItemVo
import tr.com.sysabex.data.ui.PreviewPhotoModel
import tr.com.sysabex.data.ui.PreviewVo
import tr.com.sysabex.data.ui.ProgressItemVo
import tr.com.sysabex.data.ui.ViewPosition
import tr.com.sysabex.data.ui.fileactionsbottomsheet.FileActionItemVo
import tr.com.sysabex.ui.view.pulldismiss.DragDismissView
import unnamed.FileChangeListener
import unnamed.BaseFileActionsPresenter
import unnamed.BaseFragmentBinding
import unnamed.BasePreviewFragment
import unnamed.FileUtils
import unnamed.ComponentHelper
import unnamed.FileActionListener
import unnamed.FileActionsBaseFragment
import unnamed.FileActionsBottomSheetDialogFragment
import unnamed.FilesNotifierListener
import unnamed.FolderTypeMapper
import unnamed.ImageBinding
import unnamed.MoveFilesDialogFragment
import unnamed.PdfActionsProvider
import unnamed.PdfLoadingListener
import unnamed.PlayerHost
import unnamed.PreviewContainer
import unnamed.PreviewParentListener
import unnamed.PreviewPresenter
import unnamed.PreviewViewPagerAdapter
import unnamed.ViewHolder
import unnamed.TextWatcherAdapter
import unnamed.isDarkMode
import unnamed.overrideTransition
import unnamed.setLightStatusBar
import unnamed.tintDrawable

/**
 * Acts as the presenter's view and as the listener for its pages, the player, PDF loading and the
 * activity menu. Most callbacks read or write the bound PreviewVo and the page at
 * currentItemIndex.
 */
class PreviewFragment : FileActionsBaseFragment(), FileActionListener, PreviewParentListener, ViewHolder,
    PlayerHost, PreviewContainer, PdfLoadingListener, PreviewItemActionListener, FileChangeListener, MenuProvider {

    companion object {

        /**
         * Wraps the model with Parceler so it can be stored in the arguments Bundle. onViewCreated
         * reads it back under the same key when there is no usable saved state.
         */
        fun newInstance(previewBundleModel: PreviewPhotoModel): Fragment {
            return PreviewFragment().apply {
                // The capacity of 1 matches the single entry stored.
                arguments = Bundle(1).apply {
                    putParcelable(ARG_CURRENT_PREVIEW_MODEL, Parcels.wrap(previewBundleModel))
                }
            }
        }

        private const val ARG_CURRENT_PREVIEW_MODEL = "ARG_CURRENT_PREVIEW_MODEL"
        /**
         * STATE_PREVIEW holds a PreviewPhotoModel rebuilt with the current paging and dismiss
         * position. STATE_PREVIEW_VO holds the bound PreviewVo with its UI flags. Both are written
         * in onSaveInstanceState.
         */
        private const val STATE_PREVIEW_VO = "STATE_PREVIEW_VO"
        private const val STATE_PREVIEW = "STATE_PREVIEW"

        /**
         * Request key for results from the more-actions bottom sheet. The result bundle is read
         * with the two RESULT_ARG keys in onBottomActionResult.
         */
        private const val REQUEST_KEY_BOTTOM_ACTIONS = "REQUEST_KEY_BOTTOM_ACTIONS"
        private const val RESULT_ARG_SELECTED_ITEMS = "RESULT_ARG_SELECTED_ITEMS"
        private const val RESULT_ARG_ACTION_TYPE = "RESULT_ARG_ACTION_TYPE"

        /**
         * Intent extra read from the hosting activity and removed after it is shown once, so a
         * later onViewCreated with the same intent does not show it again.
         */
        private const val EXTRA_SNACKBAR_MESSAGE = "EXTRA_SNACKBAR_MESSAGE"
    }

    /**
     * Injected before onViewCreated, which calls loadCachedItems on it at once.
     */
    @Inject
    lateinit var presenter: PreviewPresenter

    /**
     * Watches one file at a time. onResume and notifyFilesNotifier point it at the current item.
     */
    @Inject
    lateinit var filesNotifierPresenter: FilesNotifierListener

    /**
     * Paging state. showItems increments pageIndex after each page that has a successor and sets
     * it to -1 after the last page. pageSize is passed to loadItems unchanged.
     */
    private var hasNextPage = true
    private var pageIndex = 0
    private var pageSize = 0

    /**
     * Backing list for the pager adapter built in refreshPager. Each change here is followed by
     * refreshPager so the adapter is notified.
     */
    private val items = mutableListOf<MediaItemVo>()
    /**
     * A single placeholder instance that showItems removes and re-appends, so only one placeholder
     * sits at the end of the list.
     */
    private val progressItem = ProgressItemVo()

    /**
     * -1 until a page has been selected. showItems uses -1 to find the launch item, and
     * setProgressVisible ignores hide requests while it holds.
     */
    private var currentItemIndex = -1
    /**
     * Kept so onDestroy can unregister it. showItems and removeItems also call it directly.
     */
    private var pageChangeCallback: ViewPager2.OnPageChangeCallback? = null
    /**
     * Pending debounced PDF search. It is cancelled on every text change, on every page selection
     * and in onDestroyView.
     */
    private var searchJob: Job? = null

    /**
     * Kept across view destruction, so a returning fragment reuses the same view tree and
     * PreviewVo.
     */
    private lateinit var binding: BaseFragmentBinding

    // --- Lifecycle ---

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Inflates only once per fragment instance. When the view is recreated, the old root is
        // returned and onViewCreated takes its early-return path.
        if (!::binding.isInitialized) {
            binding = DataBindingUtil.inflate(inflater, R.layout.fragment_preview, container, false)
        }
        return binding.root
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registered in onCreate with the fragment as lifecycle owner, so bottom-sheet results
        // from childFragmentManager reach onBottomActionResult.
        childFragmentManager.setFragmentResultListener(REQUEST_KEY_BOTTOM_ACTIONS, this) { requestKey, bundle ->
            onBottomActionResult(requestKey, bundle)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A non-null preview means this is a reused view. Its listeners, pager and items are still
        // attached, so only EventBus, which onDestroyView unregistered, and the menu provider are
        // registered again.
        if (binding.preview != null) {
            EventBus.getDefault().register(this)
            requireActivity().addMenuProvider(this, viewLifecycleOwner, Lifecycle.State.RESUMED)
            return
        }

        // The saved-state branch falls back to the arguments with the elvis operator. The
        // arguments-only branch uses !!, so a missing launch model throws.
        val previewModel: PreviewPhotoModel = when {
            // Saved state is used only when the bundle is not empty. A missing STATE_PREVIEW falls
            // back to the launch arguments.
            savedInstanceState != null && !savedInstanceState.isEmpty -> {
                Parcels.unwrap<PreviewPhotoModel>(savedInstanceState.getParcelableBackport(STATE_PREVIEW))
                    ?: Parcels.unwrap(requireArguments().getParcelableBackport(ARG_CURRENT_PREVIEW_MODEL))
            }
            else -> Parcels.unwrap<PreviewPhotoModel>(requireArguments().getParcelableBackport(ARG_CURRENT_PREVIEW_MODEL))!!
        }

        // Seeded from the model and replaced wholesale by the saved PreviewVo when one exists,
        // keeping search, selection and full-screen flags across recreation.
        var previewVo = PreviewVo().apply {
            previewAction = previewModel.previewAction
            currentFolderUuid = previewModel.currentFolderUuid
            accountUuid = previewModel.containerAccountUuid
            sortType = previewModel.sortType
            contentType = previewModel.contentType
            uuid = previewModel.uuid
        }

        if (savedInstanceState != null && !savedInstanceState.isEmpty) {
            Parcels.unwrap<PreviewVo>(savedInstanceState.getParcelableBackport(STATE_PREVIEW_VO))?.let {
                previewVo = it
            }
        }

        // pageIndex holds the last loaded page, and showItems increments it. For example, nextPage
        // 3 gives 2 here, and the first page with hasNextPage raises it to 3. A nextPage of 0 is
        // clamped to 0.
        pageIndex = max(previewModel.nextPage - 1, 0)
        pageSize = previewModel.pageSize
        hasNextPage = previewModel.hasNextPage

        // Position the drag-dismiss animation returns toward. updateItemCoordinate can later move
        // it.
        binding.dragDismissView.pullToDismissItemPosition = previewModel.pullToDismissItemPosition
        binding.preview = previewVo
        // Stays disabled until refreshPager enables it when the first items arrive.
        binding.vpPreview.isEnabled = false

        // The presenter answers through showCachedItems, which either finishes the activity or
        // fills the pager.
        presenter.loadCachedItems()
        EventBus.getDefault().register(this)

        // The search-result click listeners capture this previewVo object, not binding.preview.
        setupInputListeners(previewVo)
        setupDragDismiss()

        // Snackbar message passed in by the starting activity
        val intent = requireActivity().intent
        if (intent.hasExtra(EXTRA_SNACKBAR_MESSAGE)) {
            snackBarManager.showSnackbarText(view, intent.getStringExtra(EXTRA_SNACKBAR_MESSAGE)!!)
            intent.removeExtra(EXTRA_SNACKBAR_MESSAGE)
        }

        setupPageChangeCallback()
        // Tied to viewLifecycleOwner and RESUMED, so the menu is contributed only while this view
        // is resumed and is removed with the view.
        requireActivity().addMenuProvider(this, viewLifecycleOwner, Lifecycle.State.RESUMED)
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // Nothing is reported while the placeholder is current.
        if (getCurrentItem() is ProgressItemVo) return
        val previewVo = binding.preview!!
        // The current item is read at the time of the change and reported one second later.
        val uuid = getCurrentItem()!!.uuid!!
        // previewVo and uuid were captured before the delay, so a page change during that second
        // does not change what is posted.
        binding.root.postDelayed({
            EventBus.getDefault().post(PreviewItemChangedEvent(previewVo.previewAction, uuid))
        }, 1000)
    }

    override fun onResume() {
        super.onResume()
        // The watcher is restarted for the current item, since it may have been stopped or pointed
        // elsewhere while the fragment was paused.
        filesNotifierPresenter.stopWatching()
        getCurrentItem()?.let { notifyFilesNotifier(it) }

        // The keyboard is shown again after 300 ms, but only when search mode is active and the
        // field still has focus.
        if (binding.preview!!.isSearchMode && binding.pdfSearch.etSearch.isFocused) {
            binding.pdfSearch.etSearch.postDelayed({
                ComponentHelper.showKeyboardForView(binding.pdfSearch.etSearch)
            }, 300)
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // Writes nothing until a preview is bound. In that case a recreation falls back to the
        // launch arguments.
        if (::binding.isInitialized && binding.preview != null) {
            val previewModel = PreviewPhotoModel(
                binding.preview!!,
                pageIndex,
                pageSize,
                hasNextPage,
                binding.dragDismissView.pullToDismissItemPosition
            )

            outState.putParcelable(STATE_PREVIEW, Parcels.wrap(previewModel))
            outState.putParcelable(STATE_PREVIEW_VO, Parcels.wrap(binding.preview))
        }

        super.onSaveInstanceState(outState)
    }

    override fun onStop() {
        super.onStop()
        // Stopping mid-swipe snaps the pager back to the last processed page without animation, so
        // the pager and currentItemIndex agree.
        if (::binding.isInitialized && binding.vpPreview.scrollState == ViewPager2.SCROLL_STATE_DRAGGING) {
            binding.vpPreview.setCurrentItem(currentItemIndex, false)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Matches the EventBus registration made on both paths of onViewCreated.
        searchJob?.cancel()
        EventBus.getDefault().unregister(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Unregistered in onDestroy rather than onDestroyView because the pager survives view
        // destruction with the retained binding.
        pageChangeCallback?.let { binding.vpPreview.unregisterOnPageChangeCallback(it) }
    }

    // --- UI Setup ---

    private fun setupPageChangeCallback() {
        pageChangeCallback = object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                // Search and selection are closed relative to this previous index, and its page
                // fragment is reset below.
                val oldPos = currentItemIndex
                searchJob?.cancel()
                // Search and PDF selection are closed before currentItemIndex is updated, so they
                // act on the old page's fragment. Re-selecting the same index, as showItems and
                // removeItems do, keeps them open.
                if (oldPos != position) {
                    closeSearch()
                    closePdfSelection()
                }
                currentItemIndex = position
                // An empty list goes through handleBackPress. It closes selection or search first,
                // and otherwise animates the dismiss.
                if (items.isEmpty()) {
                    handleBackPress()
                } else {
                    val adapter = binding.vpPreview.adapter as PreviewViewPagerAdapter
                    // Bounds-checked because removeItems can shrink the adapter below the previous
                    // index.
                    if (oldPos >= 0 && oldPos < adapter.itemCount) {
                        (adapter.getFragment(oldPos) as? BasePreviewFragment)?.run {
                            hideSnackbar()
                            resetZoom()
                        }
                    }
                    // showMediaItem handles both real items and the placeholder, which triggers
                    // the next page load.
                    showMediaItem(items[position])
                }
            }
        }
        binding.vpPreview.registerOnPageChangeCallback(pageChangeCallback!!)
    }

    private fun setupDragDismiss() {
        // Finishing with a zero transition avoids a second animation after the drag-dismiss one.
        binding.dragDismissView.setOnDragDismissedListener {
            activity?.finish()
            activity?.overrideTransition(0, 0, false)
        }
    }

    private fun applyToolbarTheme() {
        val vo = binding.preview!!
        // Dark in dark mode, and in light mode for anything that is not a document. Only
        // light-mode documents get the light toolbar, status bar and navigation bar.
        vo.shouldShowDarkToolbar = requireActivity().isDarkMode() ||
                (!requireActivity().isDarkMode() && !vo.isDocument)

        val activity = requireActivity() as AppCompatActivity
        // The dark variant uses bottomToolbar as the support action bar. getActiveToolbar makes
        // the same choice.
        val toolbar = if (vo.shouldShowDarkToolbar) binding.toolbarPreview.bottomToolbar else binding.toolbarPreview.toolbar

        activity.window.statusBarColor = ContextCompat.getColor(requireContext(),
            if (vo.shouldShowDarkToolbar) R.color.preview_status_bar_dark else R.color.preview_status_bar_light)

        // The navigation bar colour is set only above API 26, since the check is SDK_INT > O.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.O) {
            activity.window.navigationBarColor = ContextCompat.getColor(requireContext(),
                if (vo.shouldShowDarkToolbar) R.color.preview_navigation_bar_dark else R.color.preview_navigation_bar_light)
        }

        // Dark status-bar icons are requested only when the light toolbar is shown in light mode.
        activity.setLightStatusBar(if (vo.shouldShowDarkToolbar) false else !activity.isDarkMode())
        activity.setSupportActionBar(toolbar)
    }

    /**
     * Lets callers switch the pull-to-dismiss gesture on or off.
     */
    fun setDragDismissEnabled(enabled: Boolean) {
        binding.dragDismissView.setDragEnabled(enabled)
    }

    /**
     * Maps to ViewPager2's isUserInputEnabled. Turning it off blocks swiping, while setCurrentItem
     * calls here still move the pager.
     */
    var pagingEnabled: Boolean
        get() = binding.vpPreview.isUserInputEnabled
        set(enabled) {
            binding.vpPreview.isUserInputEnabled = enabled
        }

    // --- MenuProvider ---

    override fun onCreateMenu(menu: Menu, menuInflater: MenuInflater) {
        // No menu is inflated when there is no current item, when the placeholder is current, or
        // when the item is editable online.
        getCurrentItem()?.let { item ->
            if (item is ProgressItemVo || item.isEditableOnline) return
            requireActivity().menuInflater.inflate(R.menu.menu_preview, menu)
            (0 until menu.size()).forEach { menu.getItem(it).addActionView() }

            val vo = binding.preview!!
            // True for the trash preview or a trashed item. It hides download and PDF search.
            val status = vo.previewAction == R.id.action_preview_trash_files || item.status == "TRASHED"
            // Permission value 1 gates the download item.
            val hasDownloadPermission = item.hasPermission(1)

            val searchItem = menu.findItem(R.id.menu_action_search_pdf_file)
            val downloadItem = menu.findItem(R.id.menu_action_download)
            val moreItem = menu.findItem(R.id.menu_action_more)

            val pdfActions = getCurrentPageFragment() as? PdfActionsProvider
            // Search appears only once the current page is a PdfActionsProvider reporting search
            // ready, and only for a non-trashed PDF.
            if (pdfActions != null && pdfActions.isSearchReady()) {
                searchItem?.isVisible = !status && !item.isEditableOnline && FileUtils.isPdf(item.contentType)
                searchItem?.isEnabled = true
            } else {
                searchItem?.isVisible = false
                searchItem.isEnabled = false
            }

            downloadItem?.isVisible = hasDownloadPermission && !status

            // Icons are tinted white on the dark toolbar and titleColor on the light one.
            val colorRes = if (vo.shouldShowDarkToolbar) android.R.color.white else R.color.titleColor
            val context = requireContext()
            downloadItem?.icon?.tintDrawable(context, colorRes)
            moreItem?.icon?.tintDrawable(context, colorRes)
        }
    }

    override fun onMenuItemSelected(menuItem: MenuItem): Boolean {
        // The home button behaves like back.
        if (menuItem.itemId == android.R.id.home) {
            handleBackPress()
            return true
        }
        val item = getCurrentItem()!!
        // Order matters. The placeholder consumes every action, the base class's handleMenuAction
        // gets the first chance, and only unhandled ids fall through to move, search and more.
        return when {
            item is ProgressItemVo -> true
            handleMenuAction(listOf(item), menuItem.itemId) -> true
            menuItem.itemId == R.id.menu_action_move -> {
                showMoveSheet(item, item.parent)
                true
            }
            menuItem.itemId == R.id.menu_action_search_pdf_file -> {
                enableSearchMode()
                true
            }
            menuItem.itemId == R.id.menu_action_more -> {
                showMoreActionsSheet(item, buildMoreActions(item))
                true
            }
            else -> false
        }
    }

    /**
     * Replaces the default item rendering with an inflated ImageView. Its click calls
     * onMenuItemSelected directly, and the title becomes its content description.
     */
    private fun MenuItem.addActionView() {
        val iconView = DataBindingUtil.inflate<ImageBinding>(
            LayoutInflater.from(requireContext()), R.layout.item_action_menu, null, false
        ).imageView

        iconView.setImageDrawable(icon)

        iconView.setOnClickListener {
            onMenuItemSelected(this)
        }

        iconView.contentDescription = title
        actionView = iconView
    }

    override fun updateMenuVisibility() {
        val vo = binding.preview!!
        val currentItem = getCurrentItem()

        // Search is allowed for PDFs that are not trashed, not in the trash preview and not
        // editable online.
        val hasZoomPermission = !(vo.previewAction == R.id.action_preview_trash_files ||
                currentItem?.status == "TRASHED") &&
                currentItem != null && !currentItem.isEditableOnline
                && FileUtils.isPdf(currentItem.contentType)

        // Looks up the item on whichever toolbar applyToolbarTheme made active.
        val searchItem = getActiveToolbar().menu.findItem(R.id.menu_action_search_pdf_file)

        searchItem?.isEnabled = true
        searchItem?.isVisible = hasZoomPermission

        // An active query is searched again so results follow the current page.
        // currentSearchCounter is 1-based from onSearchResultCount, so a shown 3 is passed as
        // match index 2.
        if (vo.isSearchMode) {
            val query = binding.pdfSearch.etSearch.text.toString()
            if (query.isNotEmpty()) {
                val currentResultIndex = vo.currentSearchCounter
                (getCurrentPageFragment() as PdfActionsProvider).searchPdf(query, currentResultIndex - 1)
            }
        }
    }

    // --- Presenter & Event Actions ---

    override fun providePresenter(): BaseFileActionsPresenter = presenter

    /**
     * Each of these callbacks removes the affected entries from the pager and then notifies other
     * screens through EventBus.
     */
    override fun onList(listItems: List<BaseFileItemVo>) {
        super.onList(listItems)
        removeItems(listItems)
        EventBus.getDefault().post(UpdateTrashBinEvent())
    }

    override fun onItemsTrashed(fileItems: List<BaseFileItemVo>) {
        super.onItemsTrashed(fileItems)
        removeItems(fileItems)
        EventBus.getDefault().post(UpdateTrashBinEvent())
    }

    override fun onItemsChanged(fileItems: List<BaseFileItemVo>) {
        super.onItemsChanged(fileItems)
        removeItems(fileItems)
        // Posts a copy of the list made with toList.
        EventBus.getDefault().post(PreviewItemDeletedEvent(fileItems.toList()))
    }

    /**
     * An empty cache ends the activity. Otherwise the cache is shown as the first page, using the
     * hasNextPage read from the preview model.
     */
    override fun showCachedItems(items: List<MediaItemVo>) {
        if (items.isEmpty()) {
            requireActivity().finish()
            return
        }
        showItems(items, true, hasNextPage)
    }

    /**
     * Only forwards the raw page over EventBus and leaves the pager unchanged.
     */
    override fun showItemsPage(items: List<FileInfoEntity>, hasNextPage: Boolean) {
        EventBus.getDefault().post(PreviewPageReceivedEvent(items, hasNextPage))
    }

    /**
     * The placeholder is moved to the end after each append. For example, with [A, B, placeholder]
     * and a final page [C, D], the list becomes [A, B, C, D] and pageIndex becomes -1.
     */
    override fun showItems(items: List<MediaItemVo>, isFirstPage: Boolean, hasNextPage: Boolean) {
        this.items.remove(progressItem)
        this.items.addAll(items)
        // The progress item at the end triggers loading of the next page
        if (hasNextPage) {
            this.items.add(progressItem)
            pageIndex++
        } else {
            pageIndex = -1
        }
        // The launch item is looked up in the page just received (the items parameter), and its
        // index is then taken from the full list.
        if (currentItemIndex == -1) {
            val uuid = binding.preview!!.uuid
            val currentItem = items.firstOrNull { uuid == it.uuid }
            if (currentItem != null) {
                currentItemIndex = this.items.indexOf(currentItem)
                refreshPager()
                binding.vpPreview.setCurrentItem(currentItemIndex, false)
                invalidateMenu()
                return
            }
            // If the launch item is not in this page, the pager is refreshed without selecting a
            // page, and currentItemIndex stays -1.
            refreshPager()
            return
        }
        refreshPager()
        // Runs the selection logic again for the unchanged index. This refreshes the toolbar and
        // menu while keeping search and selection open.
        pageChangeCallback?.onPageSelected(currentItemIndex)
    }

    override fun onPreviewItemChanged(mediaItemVo: MediaItemVo) = showMediaItem(mediaItemVo)

    override fun setProgressVisible(visible: Boolean) {
        // Before any page is selected, hide requests are ignored, so the spinner stays up until
        // the first item is selected.
        if (currentItemIndex == -1 && !visible) return
        binding.progressBar.visibility = if (visible) View.VISIBLE else View.GONE
    }

    override fun onFileItemClicked(fileItem: BaseFileItemVo) = downloadItem(fileItem)

    override fun clearMenu() = getActiveToolbar().menu.clear()

    override fun onFileChanged(event: FileChangedEvent) {
        // Forwards the change to the page fragment at currentItemIndex.
        getCurrentPageView()?.onFileChanged(event)
    }

    override fun onAddedToFavorites(fileItems: List<BaseFileItemVo>) {
        super.onAddedToFavorites(fileItems)
        // Updates the favourite flag on matching list entries so the more-actions sheet shows the
        // right toggle. A null uuid in fileItems throws.
        fileItems.map { it.uuid!! }.let { uuids ->
            this.items.filter { it.uuid in uuids }.forEach { it.isFavorite = true }
        }
    }

    override fun onRemovedFromFavorites(fileItems: List<BaseFileItemVo>) {
        super.onRemovedFromFavorites(fileItems)
        fileItems.map { it.uuid!! }.let { uuids ->
            this.items.filter { it.uuid in uuids }.forEach { it.isFavorite = false }
        }
    }

    /**
     * Tracks the download progress of a listed item.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onDownloadProgressInfo(event: DownloadProgressInfoEvent) {
        val uuid = event.currentlyDownloadingFileUuid
        val item = items.firstOrNull { it.uuid == uuid } ?: return
        if (uuid != null && item.uuid == uuid) {
            // Progress -1 marks the end of a download. When finished, 100 is shown first and then
            // replaced with -1 after 200 ms. For example, 45, then 100, then -1.
            if (event.progress == -1) {
                if (event.isFinished) {
                    item.downloadProgress = 100
                }
                binding.root.postDelayed({ item.downloadProgress = event.progress }, 200)
            } else {
                item.downloadProgress = event.progress
            }
        }
    }

    @Subscribe(sticky = false, threadMode = ThreadMode.MAIN)
    fun onFileDownloadFinished(event: DownloadFileFinishedEvent) {
        val uuid = event.fileUuid
        // Shown only when the finished file is the one whose uuid showMediaItem last stored in the
        // preview.
        if (binding.preview?.uuid != uuid) return
        snackBarManager.showSnackbarText(getRootView(), getString(R.string.business_app_download_success))
    }

    /**
     * The event is sticky, so it is removed after handling to stop it being delivered again on the
     * next registration. The current item takes the target folder as parent before the presenter
     * reloads.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    fun onFilesMoved(event: FilesMovedEvent) {
        getCurrentItem()!!.parent = event.targetFolderUuid
        snackBarManager.showSnackbarText(getRootView(), getString(R.string.files_moved))
        EventBus.getDefault().removeStickyEvent(event)
        presenter.reload()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun updateItemCoordinate(event: UpdatePreviewItemCoordinateEvent) {
        // Moves the point the dismiss animation returns to.
        binding.dragDismissView.pullToDismissItemPosition = ViewPosition(event.coordinateX, event.coordinateY)
    }

    // --- Search & PDF Actions ---

    private fun enableSearchMode() {
        // Sets the flag and opens the keyboard on the search field. The search itself runs from
        // the text watcher or the IME action.
        binding.preview!!.isSearchMode = true
        ComponentHelper.showKeyboardForView(binding.pdfSearch.etSearch)
    }

    override fun onSearchResultCount(index: Int, total: Int) {
        val vo = binding.preview!!
        // Stored 1-based, or 0 when there are no matches. For example, index 0 of 5 shows as 1 of
        // 5.
        vo.currentSearchCounter = if (total > 0) index + 1 else 0
        vo.totalSearchCounter = total
    }

    private fun closeSearch() {
        val vo = binding.preview!!
        // Resets the query, both counters and the page's highlights, then hides the keyboard and
        // moves focus off the field to the toolbar.
        if (vo.isSearchMode) {
            vo.isSearchMode = false
            binding.pdfSearch.etSearch.setText("")
            vo.currentSearchCounter = 0
            vo.totalSearchCounter = 0
            (getCurrentPageFragment() as PdfActionsProvider).clearSearch()
            ComponentHelper.hideKeyboard(requireActivity())
            binding.pdfSearch.toolbar.requestFocus()
        }
    }

    /**
     * Search is closed and full screen left first, so the selection bar is shown with the toolbar
     * visible.
     */
    override fun enterPdfSelection() {
        closeSearch()
        if (binding.preview!!.isFullScreen) exitFullScreen()
        binding.preview!!.isPdfSelectionMode = true
    }

    /**
     * Clears only the flag. closePdfSelection is the path that also tells the page to leave
     * selection.
     */
    override fun exitPdfSelection() {
        binding.preview!!.isPdfSelectionMode = false
    }

    private fun closePdfSelection() {
        val vo = binding.preview!!
        if (vo.isPdfSelectionMode) {
            vo.isPdfSelectionMode = false
            (getCurrentPageFragment() as PdfActionsProvider).exitSelection()
        }
    }

    // --- Helper Actions ---

    fun handleBackPress() {
        val vo = binding.preview!!
        when {
            vo.isPdfSelectionMode -> closePdfSelection()
            vo.isSearchMode -> closeSearch()
            else -> binding.dragDismissView.animateDismiss()
        }
    }

    private fun hideToolbar() {
        val vo = binding.preview!!
        // Full screen is refused while search or selection is active, since their bars live in the
        // app bar.
        if (!vo.isSearchMode && !vo.isPdfSelectionMode) {
            binding.appBar.animateToolbarSlide(0, -binding.appBar.height, View.GONE)
            vo.isFullScreen = true
        }
    }

    private fun exitFullScreen() {
        // Slides the app bar down from above its height back to 0 and makes it visible.
        binding.appBar.animateToolbarSlide(-binding.appBar.height, 0, View.VISIBLE)
        binding.preview!!.isFullScreen = false
    }

    override fun setFullScreen(fullScreen: Boolean) {
        val vo = binding.preview!!
        // A no-op when the requested state is already current.
        if (vo.isFullScreen != fullScreen) {
            if (fullScreen) hideToolbar() else exitFullScreen()
        }
    }

    override fun toggleFullScreen() {
        if (binding.preview!!.isFullScreen) exitFullScreen() else hideToolbar()
    }

    override fun setPdfLoading(loading: Boolean) {
        (getCurrentPageFragment() as? PdfLoadingListener)?.setPdfLoading(loading)
    }

    /**
     * Back from full screen is allowed only when neither search nor selection is open.
     */
    override val isFullScreenBackAllowed: Boolean
        get() = binding.preview!!.isFullScreen && !binding.preview!!.isSearchMode && !binding.preview!!.isPdfSelectionMode

    // --- Helpers & Data Manipulation ---

    private fun setupInputListeners(previewVo: PreviewVo) {
        // The toolbar's navigation click goes through the activity's back dispatcher.
        binding.toolbarPreview.setClickListener { requireActivity().onBackPressedDispatcher.onBackPressed() }
        binding.pdfSearch.setClickListener { closeSearch() }
        binding.pdfSelection.setListener { closePdfSelection() }

        // Next and previous only read the page's current match index and store it 1-based for
        // display.
        binding.pdfSearch.nextResultImage.setOnClickListener {
            previewVo.currentSearchCounter = (getCurrentPageFragment() as PdfActionsProvider).getCurrentMatchIndex() + 1
        }
        binding.pdfSearch.previousResultImage.setOnClickListener {
            previewVo.currentSearchCounter = (getCurrentPageFragment() as PdfActionsProvider).getCurrentMatchIndex() + 1
        }
        // Copy and done are passed to the current PDF page. Done also leaves selection mode.
        binding.pdfSelection.copySelectedTextView.setOnClickListener { (getCurrentPageFragment() as PdfActionsProvider).performPdfAction() }
        binding.pdfSelection.doneView.setOnClickListener {
            (getCurrentPageFragment() as PdfActionsProvider).performPdfDone()
            closePdfSelection()
        }

        // Searches the PDF two seconds after the query stops changing
        val searchEt = binding.pdfSearch.etSearch
        // Each keystroke cancels the pending search and zeroes the total. The new job is tied to
        // lifecycleScope and does nothing if the page is not a PdfActionsProvider.
        searchEt.addTextChangedListener(TextWatcherAdapter { query ->
            searchJob?.cancel()
            binding.preview!!.totalSearchCounter = 0
            searchJob = lifecycleScope.launch {
                delay(2000)
                (getCurrentPageFragment() as? PdfActionsProvider)?.searchPdf(query)
            }
        })
        // The IME search action searches at once without the delay, then hides the keyboard and
        // takes focus off the field.
        searchEt.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                val query = searchEt.text.toString()
                (getCurrentPageFragment() as PdfActionsProvider).searchPdf(query)
                ComponentHelper.hideKeyboard(requireActivity())
                binding.pdfSearch.toolbar.requestFocus()
                true
            } else false
        }
    }

    override fun removeItems(fileItems: List<BaseFileItemVo>) {
        // Only data items are matched, so the placeholder is never removed here. A match needs
        // both the account uuid and the file uuid to agree.
        val itemsToRemove = items.filter { item ->
            item.isDataItem && fileItems.any { it.accountUuid == item.accountUuid && it.uuid == item.uuid }
        }
        items.removeAll(itemsToRemove)

        refreshPager()
        setLoading(false)

        // An emptied list finishes the activity with a result.
        if (items.isEmpty()) finishWithResult()
        // The index is clamped to the new last entry. For example, with 3 items and page 2
        // current, removing the last item selects index 1.
        val targetIndex = if (currentItemIndex >= items.size) items.size - 1 else currentItemIndex
        // Called directly so the toolbar and menu follow the item that now fills the removed slot.
        pageChangeCallback?.onPageSelected(targetIndex)
    }

    private fun showMediaItem(item: MediaItemVo) {
        val isProgressItem = item is ProgressItemVo

        // The placeholder clears only the name. uuid and contentType keep the last real item's
        // values for download checks and saved state.
        val shouldNullifyItem = isProgressItem
        binding.preview!!.apply {
            if (shouldNullifyItem) {
                name = null
            } else {
                name = item.name
                uuid = item.uuid
                contentType = item.contentType
            }
        }
        applyToolbarTheme()
        invalidateMenu()

        // Selecting the placeholder requests the next page. A real item is watched for changes and
        // announced with PreviewItemChangedEvent.
        if (isProgressItem) {
            loadNextPage()
        } else {
            notifyFilesNotifier(item)
            EventBus.getDefault().post(PreviewItemChangedEvent(binding.preview!!.previewAction, item.uuid!!))
        }
    }

    private fun loadNextPage() {
        val vo = binding.preview!!
        // Only these list sources support paging, and any other preview action throws.
        when (vo.previewAction) {
            R.id.action_preview_favorites,
            R.id.action_preview_folder,
            R.id.action_preview_my_disk,
            R.id.action_preview_recents,
            R.id.action_preview_shared_area,
            R.id.action_preview_shared_by_me,
            R.id.action_preview_shared_with_me,
            R.id.action_preview_trash_files -> {
                // Requests pageIndex as left by showItems. For example, nextPage 3 gives 2, and
                // the cached page raises it to 3, which is the page requested here.
                presenter.loadItems(vo.accountUuid!!, vo.currentFolderUuid, vo.sortType, pageIndex, pageSize, vo.previewAction)
            }
            else -> throw RuntimeException("Wrong preview action " + vo.previewAction)
        }
    }

    private fun notifyFilesNotifier(item: MediaItemVo) {
        // Online-editable and trashed items are not watched, and null is passed instead of an
        // identity.
        val identity = if (!item.isEditableOnline && item.status != "TRASHED") {
            FileIdentity(item.uuid, item.accountUuid)
        } else {
            null
        }
        filesNotifierPresenter.watchFile(identity)
    }

    /**
     * Creates the pager adapter on first use; afterwards only notifies it of data changes.
     */
    private fun refreshPager() {
        // Enables the pager, which onViewCreated left disabled until items arrive.
        val pager = binding.vpPreview.apply { isEnabled = true }
        if (pager.adapter == null) {
            pager.adapter = PreviewViewPagerAdapter(this, items)
        } else {
            pager.adapter?.notifyDataSetChanged()
        }
    }

    private fun showMoveSheet(item: BaseSelectableItemVo, sourceParentUuid: String?) {
        val sourcePreviewAction = binding.preview!!.previewAction

        // The folder type comes from the item's status when the mapper knows it. Otherwise it
        // falls back to 8 in the shared-area preview and 9 elsewhere.
        val sourceFolderType = FolderTypeMapper.INSTANCE.toFolderTypeId(item.status) ?:
        if (sourcePreviewAction == R.id.action_preview_shared_area) {
            8
        } else {
            9
        }

        // Converts the item into the action type the move dialog accepts.
        val moveFileVo = TypeMapper.convertTo(item, ActionFileItemVo::class.java)

        // Shown on the activity's fragment manager, not childFragmentManager, and its result comes
        // back as the sticky FilesMovedEvent.
        MoveFilesDialogFragment.newInstance(listOf(moveFileVo), sourceParentUuid, sourceFolderType)
            .show(requireActivity().supportFragmentManager, MoveFilesDialogFragment::class.java.name)
    }

    private fun buildMoreActions(item: BaseSelectableItemVo): List<FileActionItemVo> {
        val vo = binding.preview!!
        val isFromMyDisk = vo.previewAction == R.id.action_preview_my_disk || item.status == "MY_DISK"
        val isFromSharedArea = vo.previewAction == R.id.action_preview_shared_area

        // Permission values 1, 1024, 128 and 16 gate the actions below.
        val hasDownloadPermission = item.hasPermission(1)
        val hasSharePermission = item.hasPermission(1024)
        val hasShareManagePermission = item.hasPermission(128)
        val hasVisibleMove = item.hasPermission(16)

        // Trashed items or the trash preview get only the trash actions.
        return if (vo.previewAction == R.id.action_preview_trash_files || item.status == "TRASHED") {
            buildTrashActions(item)
        } else {
            buildActions(hasDownloadPermission, hasSharePermission, hasShareManagePermission, hasVisibleMove, item, isFromMyDisk, isFromSharedArea)
        }
    }

    private fun buildTrashActions(item: BaseSelectableItemVo): List<FileActionItemVo> = mutableListOf<FileActionItemVo>().apply {
        // Without permission value 16 the list stays empty. Otherwise it holds restore followed by
        // delete.
        if (!item.hasPermission(16)) return@apply

        add(FileActionItemVo(R.id.menu_action_restore, getString(R.string.business_app_restore_option), R.drawable.ic_restore))
        add(FileActionItemVo(R.id.menu_action_delete, getString(R.string.business_app_delete_option), R.drawable.ic_trash,
            R.color.file_action_popup_delete_text_color))
    }

    /**
     * Actions are listed in a fixed order: favourites toggle, share copy, download, move, private
     * share, trash and info. For example, an item with only permission 1 gets favourites, share
     * copy, download and info.
     */
    private fun buildActions(hasDownloadPermission: Boolean, hasSharePermission: Boolean,
                             hasShareManagePermission: Boolean, hasVisibleMove: Boolean, item: BaseSelectableItemVo,
                             isFromMyDisk: Boolean, isFromSharedArea: Boolean) = mutableListOf<FileActionItemVo>().apply {
        if (hasDownloadPermission) {
            // The favourites entry toggles on isFavorite, which onAddedToFavorites and
            // onRemovedFromFavorites keep current.
            val favoritesActionId = if (item.isFavorite) {
                R.id.menu_action_remove_from_favorites
            } else {
                R.id.menu_action_add_to_favorites
            }
            val favoritesTitleId = if (item.isFavorite) {
                R.string.business_app_bottom_sheet_remove_from_favorites_action
            } else {
                R.string.business_app_bottom_sheet_add_to_favorites_action
            }
            val favoritesIconId = R.drawable.ic_favorites
            val favoritesTitle = getString(favoritesTitleId)
            add(FileActionItemVo(favoritesActionId, favoritesTitle, favoritesIconId))

            val shareTitle = getString(R.string.business_app_share_copy_option)
            add(FileActionItemVo(R.id.menu_action_share_file, shareTitle, R.drawable.ic_send_a_copy))
        }

        if (hasDownloadPermission) {
            val downloadTitle = getString(R.string.business_app_download_option)
            add(FileActionItemVo(R.id.menu_action_download, downloadTitle, R.drawable.ic_download))
        }

        // Move needs permission 16 and a My Disk or shared-area source.
        if (hasVisibleMove && (isFromMyDisk || isFromSharedArea)) {
            val moveTitle = getString(R.string.business_app_move_action_name)
            add(FileActionItemVo(R.id.menu_action_move, moveTitle, R.drawable.ic_move))
        }

        if (hasSharePermission || hasShareManagePermission) {
            val privateShareTitle = getString(R.string.business_app_share_privately_option)
            add(FileActionItemVo(R.id.menu_action_private_share, privateShareTitle, R.drawable.ic_share))
        }

        if (hasVisibleMove) {
            add(FileActionItemVo(R.id.menu_action_trash, getString(R.string.business_app_trash_option), R.drawable.ic_trash,
                R.color.file_action_popup_delete_text_color))
        }

        if (hasDownloadPermission) {
            add(FileActionItemVo(R.id.menu_action_info, getString(R.string.business_app_info_option), R.drawable.ic_info))
        }
    }

    private fun showMoreActionsSheet(item: BaseSelectableItemVo, actions: List<FileActionItemVo>) {
        // If a sheet with this tag is already attached, a second one is not opened.
        if (childFragmentManager.findFragmentByTag(FileActionsBottomSheetDialogFragment::class.java.name) != null) return

        FileActionsBottomSheetDialogFragment.create(
            listOf(item), actions
        ).show(childFragmentManager, FileActionsBottomSheetDialogFragment::class.java.name)
    }

    /**
     * Both callbacks route to local handlers. An updated item is removed from the pager.
     */
    override fun refreshOptionsMenu() = invalidateMenu()

    override fun onItemUpdated(mediaItemVo: MediaItemVo) = removeItems(listOf(mediaItemVo))

    private fun finishWithResult() {
        activity?.let {
            // Sets result code 3 before finishing.
            it.setResult(3)
            it.finish()
        }
    }

    /**
     * Hard-casts the adapter, so it assumes refreshPager has already set one.
     */
    private fun getCurrentPageView() = (binding.vpPreview.adapter as PreviewViewPagerAdapter).getFragment(currentItemIndex)

    /**
     * Returns null when no adapter is set yet or the page is not a PreviewViewPagerAdapter.
     */
    private fun getCurrentPageFragment(): Fragment? = (binding.vpPreview.adapter as? PreviewViewPagerAdapter)?.getFragment(currentItemIndex)

    /**
     * Uses the pager's current position rather than currentItemIndex, and returns null when that
     * position is outside the list.
     */
    private fun getCurrentItem(): MediaItemVo? = items.getOrNull(binding.vpPreview.currentItem)

    private fun View.animateToolbarSlide(fromY: Int, toY: Int, finalVisibility: Int) {
        // The 300 ms translation does not persist because fillAfter is false. The final visibility
        // is set right after the animation starts.
        val animation: Animation = TranslateAnimation(0f, 0f, fromY.toFloat(), toY.toFloat())
        animation.duration = 300
        animation.fillAfter = false
        startAnimation(animation)
        visibility = finalVisibility
    }

    /**
     * Makes the same toolbar choice as applyToolbarTheme, so menu lookups hit the toolbar that is
     * the support action bar.
     */
    private fun getActiveToolbar() = if (binding.preview!!.shouldShowDarkToolbar) binding.toolbarPreview.bottomToolbar else binding.toolbarPreview.toolbar

    private fun onBottomActionResult(requestKey: String, bundle: Bundle) {
        if (requestKey == REQUEST_KEY_BOTTOM_ACTIONS) {
            val actionId = bundle.getInt(RESULT_ARG_ACTION_TYPE)
            val selectedItems: List<BaseSelectableItemVo> = Parcels.unwrap(bundle.getParcelableBackport(RESULT_ARG_SELECTED_ITEMS))
            // Only the first selected item is acted on, and an empty list throws.
            handleBottomAction(selectedItems.first(), actionId)
        }
    }

    private fun handleBottomAction(item: BaseSelectableItemVo, actionId: Int) {
        // Move opens the move dialog here, and every other id goes to the base class's
        // handleMenuAction.
        when (actionId) {
            R.id.menu_action_move -> showMoveSheet(item, item.parent)
            else -> handleMenuAction(listOf(item), actionId)
        }
    }

    private fun invalidateMenu() {
        // Makes the activity rebuild its menu, which calls onCreateMenu again for the current
        // item.
        requireActivity().invalidateOptionsMenu()
    }

    /**
     * API 33 and newer use the typed getParcelable, while older versions use the deprecated
     * untyped one.
     */
    @Suppress("DEPRECATION")
    private fun Bundle.getParcelableBackport(key: String): Parcelable? =
        if (Build.VERSION.SDK_INT >= 33) getParcelable(key, Parcelable::class.java) else getParcelable(key)

    /**
     * Root used as the anchor for snackbars.
     */
    override fun getRootView(): View = binding.root
}
