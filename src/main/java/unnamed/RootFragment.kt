/*
 * Hosts one child page picked from an integer type in the fragment's arguments and drives the
 * collapsing app bar around it: search field, filter button, avatar button and the plus menu.
 * Toolbar state lives in a PageRootVo bound to the layout. It is parceled into the saved state and
 * restored in onViewCreated, so handlers that dereference binding.pageRoot with !! rely on
 * onViewCreated having run first. A search submit, or parameters returned by the filter dialog,
 * both end in starting SearchActivity with SearchParameters taken from the content fragment's
 * FolderInfoVo. The plus button passes menu items to the presenter, and onPlusItemsAvailable opens
 * a ListPopupWindow whose dismissal resets the button.
 */
package unnamed

import org.parceler.Parcels
import android.app.Activity
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Parcelable
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.widget.ListPopupWindow
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.app.ActivityOptionsCompat
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import com.google.android.material.appbar.AppBarLayout
import com.sysabex.lifebox.business.R
import kotlin.math.abs
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import tr.com.sysabex.data.bus.AvatarChangedEvent
import tr.com.sysabex.data.ui.FolderInfoVo
import tr.com.sysabex.data.ui.PageRootVo
import tr.com.sysabex.data.ui.PopupMenuItemVo
import tr.com.sysabex.data.ui.SearchParameters
import tr.com.sysabex.ui.accounts.AccountsActivity
import tr.com.sysabex.ui.main.MainActivity
import tr.com.sysabex.ui.main.search.SearchActivity
import tr.com.sysabex.ui.view.SearchAppBarLayoutBehaviour

/**
 * Hosts one child page chosen by ARG_FRAGMENT_TYPE and owns the collapsing toolbar around it: the
 * search field, the filter button, the accounts button and the plus popup. Most of the toolbar
 * state lives in binding.pageRoot, which the layout binds to.
 */
class RootFragment : ChildFragmentHostFragment(), AppBarLayout.OnOffsetChangedListener, PopupMenuItemClickListener,
    StateListener, ChildEventHandler, RootScreenCallbacks, AvatarListener, BackHandler, SearchCallbacks, FolderParentListener {

    /**
     * Inflated once and kept across view recreation, so methods that can run before onCreateView
     * or after onDestroyView first check isInitialized.
     */
    private lateinit var binding: PageRootBindingBase
    /**
     * Non-null only while a plus popup exists; showPlusActions treats it as the open flag, and
     * resetPlusButton clears it when the popup is dismissed.
     */
    private var plusActionsPopupWindow: ListPopupWindow? = null

    /**
     * Must be assigned before onViewCreated, which calls updateInitials and updateCreateFileOption
     * on it.
     */
    lateinit var presenter: SessionNamePresenter

    override fun getLayoutResId(): Int = R.layout.fragment_root
    override val containerId: Int = R.id.fl_content
    /**
     * The type passed to newInstance; requireArguments throws if the fragment was created without
     * arguments.
     */
    override fun getFragmentKey(): Int = requireArguments().getInt(ARG_FRAGMENT_TYPE)

    /**
     * True only when onOffsetChanged last saw the app bar fully expanded (offset 0); false while
     * the view has not been inflated.
     */
    override val isCurrentPageBusy: Boolean
        get() = this::binding.isInitialized && binding.pageRoot?.isSearchExpanded == true

    /**
     * Registered in a field initializer, so the launcher exists before the fragment reaches
     * CREATED, which the Activity Result API requires.
     */
    private val accountsActivityLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result: ActivityResult ->
        onAccountSwitchResult(result)
    }

    /**
     * Reads the SearchParameters a child posts; API 33 and above use the typed getParcelable,
     * older versions the deprecated untyped one.
     */
    private fun handleSearchParametersResult(requestKey: String, result: Bundle) {
        when (requestKey) {
            "APPLY_SEARCH_PARAMETERS_RESULT_KEY" -> {
                val params: SearchParameters? = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    result.getParcelable(
                        "ARG_SEARCH_PARAMETERS",
                        SearchParameters::class.java
                    )
                } else {
                    @Suppress("DEPRECATION")
                    result.getParcelable("ARG_SEARCH_PARAMETERS")
                }
                // A result bundle without ARG_SEARCH_PARAMETERS gives null here, and the !!
                // throws.
                setSearchParameters(params!!)
            }

            else -> throw RuntimeException("Unknown onApplySearchParametersFragmentResult requestKey = $requestKey")
        }
    }

    /**
     * Any key other than the one it was registered for throws, so each listener handles exactly
     * one key.
     */
    private fun handleClearSearchFieldResult(requestKey: String) {
        when (requestKey) {
            "CLEAR_SEARCH_FIELD_RESULT_KEY" -> {
                clearSearchQuery()
            }

            else -> throw RuntimeException("Unknown onClearSearchFieldFragmentResult requestKey = $requestKey")
        }
    }

    /**
     * The result bundle is ignored; only the key matters for clearing the query.
     */
    private fun dispatchClearSearchFieldResult(requestKey: String, result: Bundle) {
        handleClearSearchFieldResult(requestKey)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registered for the whole fragment lifetime and unregistered in onDestroy, not tied to
        // the view, so avatar events also arrive while the view is gone.
        EventBus.getDefault().register(this)

        // With this fragment as lifecycle owner, results are delivered only once it is at least
        // STARTED; a result set earlier waits until then.
        childFragmentManager.setFragmentResultListener(
            "APPLY_SEARCH_PARAMETERS_RESULT_KEY",
            this
        ) { requestKey: String, result: Bundle ->
            handleSearchParametersResult(
                requestKey,
                result
            )
        }
        childFragmentManager.setFragmentResultListener(
            "CLEAR_SEARCH_FIELD_RESULT_KEY",
            this
        ) { requestKey: String, result: Bundle ->
            dispatchClearSearchFieldResult(requestKey, result)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Reusing the existing binding returns the same root view and the same bound PageRootVo
        // when the view is recreated, rather than a fresh layout.
        if (!this::binding.isInitialized) {
            binding = DataBindingUtil.inflate(inflater, getLayoutResId(), container, false)
        }
        return binding.root
    }

    override fun onDestroy() {
        EventBus.getDefault().unregister(this)
        super.onDestroy()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Pairs with the add in onViewCreated, so the retained app bar stops calling back while
        // the fragment has no view.
        binding.ablToolbar.removeOnOffsetChangedListener(this)
    }

    /**
     * verticalOffset is 0 when fully expanded and grows negative while collapsing, e.g. from 0
     * down to -200 for a 200 px scroll range.
     */
    override fun onOffsetChanged(layout: AppBarLayout?, verticalOffset: Int) {
        val pageRootVo = binding.pageRoot!!

        // The small title appears once the bar is within the title's bottom padding of full
        // collapse: with range 200 and padding 16, any offset from -184 to -200 shows it.
        pageRootVo.isSmallToolbarTitleVisible =
            abs(verticalOffset) >= binding.ablToolbar.totalScrollRange - binding.tvSmallTitle.paddingBottom
        pageRootVo.isSearchExpanded = verticalOffset == 0
    }

    /**
     * Parcels.wrap makes the PageRootVo storable in the Bundle; nothing is saved if the view was
     * never inflated or has no PageRootVo.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        if (this::binding.isInitialized) {
            val pageRootVo = binding.pageRoot
            pageRootVo?.let {
                val parcel = Parcels.wrap(it)
                outState.putParcelable(STATE_PAGE_ROOT_VO, parcel)
            }
        }
        super.onSaveInstanceState(outState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // A first creation starts from a fresh PageRootVo; a recreation restores the saved one and
        // falls back to a fresh one when unwrapping yields null.
        val pageRootVo = if (savedInstanceState == null) {
            PageRootVo()
        } else {
            val parcelable: Parcelable? = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                savedInstanceState.getParcelable(STATE_PAGE_ROOT_VO, Parcelable::class.java)
            } else {
                @Suppress("DEPRECATION")
                savedInstanceState.getParcelable(STATE_PAGE_ROOT_VO)
            }
            Parcels.unwrap<PageRootVo>(parcelable) ?: PageRootVo()
        }
        binding.setPageRoot(pageRootVo)
        // Overwritten from the arguments even after a restore, so a pageType saved from
        // onStateChanged is replaced until the next state change.
        binding.pageRoot!!.pageType = getFragmentKey()

        binding.ivPlus.setOnClickListener { view: View -> onPlusClick(view) }

        // The back arrow and the clear-search icon share one listener, so clearing search also
        // performs a back press.
        val onBackListener = View.OnClickListener { view: View -> onBackClick(view) }
        binding.ivBack.setOnClickListener(onBackListener)
        binding.ivClearSearch.setOnClickListener(onBackListener)
        binding.ivAvatar.setOnClickListener { view: View -> onAccountsClick(view) }

        presenter.updateInitials()
        presenter.updateCreateFileOption()

        binding.vCloseContext.setOnClickListener { view: View -> onPlusBackgroundClick(view) }
        // The overlay starts non-clickable; showPlusPopup enables it so a tap outside the popup
        // closes it.
        binding.vCloseContext.isClickable = false

        // Search listeners are wired only for types that allow search, so other types get no
        // search-submit handling.
        if (this.isSearchAllowed()) {
            bindClickListeners()
        }
        // Starts offset tracking, which keeps isSearchExpanded and the small title in step with
        // scrolling.
        binding.ablToolbar.addOnOffsetChangedListener(this)

        updateSearchVisibility()

        // Set after bindClickListeners, so it replaces the empty listener that method puts on
        // searchFilter; filter taps open the dialog for every page type.
        binding.searchFilter.setOnClickListener { view: View -> onFilterClick(view) }
    }

    /**
     * Does nothing when the app bar has no SearchAppBarLayoutBehaviour or the binding is not yet
     * inflated.
     */
    override fun collapseAppBar() {
        getSearchBehaviour()?.let {
            it.collapseAppBarInstantly(binding.ablToolbar)
        }
    }

    override fun onProfilePhotoChanged(profilePhoto: String) {
        binding.pageRoot?.let {
            it.profilePhoto = profilePhoto
        }
    }

    override fun onAvatarTitleChanged(avatarTitle: String) {
        binding.pageRoot?.let {
            it.avatarTitle = avatarTitle
        }
    }

    /**
     * EventBus calls this on the posting thread by default; it only asks the presenter to
     * recompute initials.
     */
    @Subscribe
    fun onAvatarChanged(event: AvatarChangedEvent) {
        presenter.updateInitials()
    }

    private fun onAccountsClick(view: View) {
        accountsActivityLauncher.launch(AccountsActivity.createIntent(requireContext()))
    }

    /**
     * The keyboard is hidden before the back dispatch so it does not stay open over the next
     * screen.
     */
    private fun onBackClick(view: View) {
        ComponentHelper.hideKeyboard(requireActivity())
        requireActivity().onBackPressedDispatcher.onBackPressed()
    }

    /**
     * A new window is built for every open; the previous one has already been dropped by
     * resetPlusButton or by dismissPlusPopup.
     */
    private fun showPlusPopup(menuItems: List<PopupMenuItemVo>?) {
        plusActionsPopupWindow = ListPopupWindow(requireContext())
        plusActionsPopupWindow!!.setAnchorView(binding.ivPlus)
        plusActionsPopupWindow!!.setVerticalOffset(
            resources.getDimensionPixelOffset(R.dimen.std_margin_small)
        )
        val popupWidth = resources.getDimensionPixelSize(R.dimen.width_popup_menu)
        // The negative offset lines up the popup's right edge with the icon's right edge in a
        // left-to-right layout: a 280 px popup over a 48 px icon shifts 232 px left.
        plusActionsPopupWindow!!.setHorizontalOffset(-(popupWidth - binding.ivPlus.width))
        plusActionsPopupWindow!!.setWidth(popupWidth)
        plusActionsPopupWindow!!.setAdapter(
            PlusPopupAdapter(
                requireContext(),
                this,
                menuItems!!
            )
        )
        plusActionsPopupWindow!!.show()
        // Lets a tap on the overlay reach onPlusBackgroundClick while the popup is open.
        binding.vCloseContext.isClickable = true
        // Every dismissal, whether by item choice, outside tap or toggle, goes through
        // resetPlusButton.
        plusActionsPopupWindow!!.setOnDismissListener { this.onPlusPopupDismiss() }
    }

    /**
     * This can run from a delayed post after detach, when there is no context to touch the views
     * with.
     */
    private fun applySearchVisibility(isVisible: Boolean) {
        if (this.context == null) {
            return
        }
        binding.pageRoot!!.isSearchVisible = isVisible
        animateSearchBar(isVisible)

        if (isVisible) {
            // The 100 ms delay lets the posted app-bar move start before the keyboard is
            // requested.
            binding.etSearch.postDelayed({ this.showKeyboardForSearch() }, 100)
        }
    }

    private fun showKeyboardForSearch() {
        if (this.context != null) {
            ComponentHelper.showKeyboardForView(binding.etSearch)
        }
    }

    /**
     * Posting defers the offset change to the app bar's message queue, after any pending layout.
     */
    private fun animateSearchBar(isVisible: Boolean) {
        getSearchBehaviour()?.let {
            val appBarLayout = binding.ablToolbar
            if (isVisible) {
                appBarLayout.post { expandSearchBar(it, appBarLayout) }
            } else {
                appBarLayout.post { collapseSearchBarAnimated(it, appBarLayout) }
            }
        }
    }

    private fun expandSearchBar(behaviour: SearchAppBarLayoutBehaviour, appBarLayout: AppBarLayout) {
        behaviour.resetTopAndBottomOffset(appBarLayout)
    }

    private fun collapseSearchBarAnimated(
        behaviour: SearchAppBarLayoutBehaviour,
        appBarLayout: AppBarLayout
    ) {
        behaviour.collapseToSearchBar(appBarLayout)
    }

    private fun updateSearchVisibility() {
        binding.pageRoot!!.isSearchVisible = this.isSearchAllowed()
    }

    /**
     * Types 0, 1, 2 and 5 allow search; type 3, for instance, returns false and keeps the search
     * bar hidden.
     */
    private fun isSearchAllowed(): Boolean {
        return getFragmentKey() == 0 || getFragmentKey() == 2 || getFragmentKey() == 1 || getFragmentKey() == 5
    }

    override fun isHostReady(): Boolean {
        return false
    }

    /**
     * Types 0 and 2 both show FolderFragment and differ only in action (9 or 8). Type 5 reads
     * the folder arguments stored by newFolderInstance. Any other type throws.
     */
    override fun createFragment(fragmentType: Int): Fragment {
        return when (fragmentType) {
            0 -> FolderFragment.newInstance(action = 9)
            1 -> QuickAccessContainerFragment.newInstance()
            2 -> FolderFragment.newInstance(action = 8)
            3 -> SharedContainerFragment.newInstance()
            5 -> {
                val args = requireArguments()
                FolderFragment.newInstance(
                    args.getString(ARG_ACCOUNT_UUID),
                    args.getString(ARG_FOLDER_ID),
                    args.getString(ARG_FOLDER_NAME),
                    args.getInt(ARG_ACTION),
                    args.getInt(ARG_PERMISSIONS),
                    parentFolderName = args.getString(ARG_PARENT_FOLDER_NAME)
                )
            }

            else -> throw RuntimeException("unsupported fragment type $fragmentType")
        }
    }

    /**
     * Called with parameters returned by the filter dialog; it starts the search screen directly
     * instead of filling the local field.
     */
    override fun setSearchParameters(parameters: SearchParameters) {
        requireActivity().startActivity(
            SearchActivity.createIntent(
                requireContext(),
                parameters
            )
        )
        ComponentHelper.hideKeyboardFromView(requireActivity(), binding.etSearch)
    }

    /**
     * A cancelled accounts screen means no switch; any other result finishes this activity and
     * starts MainActivity again with action "my_disk".
     */
    private fun onAccountSwitchResult(result: ActivityResult) {
        if (result.resultCode == Activity.RESULT_CANCELED) {
            return
        }

        // The context is captured before finish so the same Context can start the new activity
        // afterwards.
        val context = requireContext()
        requireActivity().finish()

        // Zero animation resources make the restart appear without a transition.
        val options = ActivityOptionsCompat.makeCustomAnimation(context, 0, 0)
        val intent = MainActivity.createActionIntent(context, "my_disk")
        // The changed-account message is added only when a previous email is present; a non-cancel
        // result with no Intent throws at result.data!!.
        if (result.data!!.getStringExtra("EXTRA_PREVIOUS_ACCOUNT_EMAIL") != null) {
            val title = context.getString(
                R.string.business_app_account_changed_information_popup,
                result.data!!.getStringExtra("EXTRA_PREVIOUS_ACCOUNT_NAME"),
                result.data!!.getStringExtra("EXTRA_PREVIOUS_ACCOUNT_EMAIL"),
                result.data!!.getStringExtra("EXTRA_CURRENT_ACCOUNT_NAME"),
                result.data!!.getStringExtra("EXTRA_CURRENT_ACCOUNT_EMAIL")
            )
            intent.putExtra("EXTRA_ACCOUNT_CHANGED_DIALOG_TEXT", title)
        }
        ContextCompat.startActivity(context, intent, options.toBundle())
    }

    override fun setAppBarOffset(offset: Int) {
        getSearchBehaviour()?.let {
            it.applyOffset(binding.ablToolbar, offset)
        }
    }

    /**
     * The visible child gets the first chance to consume back, then one child back-stack entry is
     * popped; false lets the caller handle back itself.
     */
    override fun isBackBlocked(): Boolean {
        val fragmentManager = childFragmentManager
        val fragment = fragmentManager.findFragmentById(R.id.fl_content)
        if (fragment is BackHandler && fragment.onBackPressed()) {
            return true
        }
        if (fragmentManager.backStackEntryCount > 0) {
            fragmentManager.popBackStack()
            return true
        }
        return false
    }

    /**
     * A FragmentProvider container is unwrapped to its inner page, and the container itself is
     * used when the inner page is null.
     */
    private val contentFragment: Fragment?
        get() {
            val fragment = childFragmentManager.findFragmentById(R.id.fl_content)
            return if (fragment is FragmentProvider) {
                val childFragment = fragment.fragment
                childFragment ?: fragment
            } else {
                fragment
            }
        }

    /**
     * Defaults to 2 when the content page gives no screen type, a value that showPlusActions
     * accepts.
     */
    private val screenType: Int
        get() {
            val fragment = contentFragment
            if (fragment is ScreenTypeProvider) {
                return fragment.getScreenType()
            }
            return 2
        }

    /**
     * Null when the content page does not implement FolderInfoProvider; search submit and filter
     * then throw at their !!.
     */
    private val folderInfo: FolderInfoVo?
        get() {
            val fragment = contentFragment
            if (fragment is FolderInfoProvider) {
                return fragment.folderInfo
            }
            return null
        }

    /**
     * Returns null when the app bar uses another behavior, so every caller silently skips the
     * offset change.
     */
    private fun getSearchBehaviour(): SearchAppBarLayoutBehaviour? {
        if (!this::binding.isInitialized) {
            return null // Guard against early invocation before binding is initialized
        }
        val appBarLayout = binding.ablToolbar
        // The cast assumes the app bar's parent is a CoordinatorLayout and throws otherwise.
        val layoutParams = appBarLayout.layoutParams as CoordinatorLayout.LayoutParams
        return layoutParams.behavior as? SearchAppBarLayoutBehaviour
    }

    override fun onStateChanged(
        pageTitle: String,
        isRootFolder: Boolean,
        pageType: Int,
        parentFolderName: String?
    ) {
        val pageRootVo = binding.pageRoot!!
        updateSearchVisibility()
        // Compared before the title is overwritten below: a page change with visible search
        // expands the bar if a query is typed and collapses it to the search bar if not.
        if (pageRootVo.isSearchVisible && pageTitle != pageRootVo.title) {
            animateSearchBar(pageRootVo.searchQuery.isNotEmpty())
        }
        pageRootVo.title = pageTitle
        pageRootVo.isRootFolder = isRootFolder
        pageRootVo.pageType = pageType
        pageRootVo.parentFolderName = parentFolderName
    }

    private fun bindClickListeners() {
        binding.searchBar.setOnClickListener { view: View -> this.onSearchIconClick(view) }
        // Returns false so the EditText still gets the touch and takes focus.
        binding.etSearch.setOnTouchListener { view: View, event: MotionEvent ->
            this.onSearchTouch(
                view,
                event
            )
        }
        binding.etSearch.setOnEditorActionListener { view: TextView, actionId: Int, event: KeyEvent? ->
            this.onSearchEditorAction(
                view,
                actionId,
                event
            )
        }
        binding.searchFilter.setOnClickListener { view: View -> this.onEmptyClick(view) }
    }

    private fun onSearchIconClick(v: View) {
        this.clearSearchQuery()
    }

    private fun onSearchTouch(v: View, event: MotionEvent): Boolean {
        // Only the initial press clears the child's selection, not every move or release of the
        // same gesture.
        if (event.action == MotionEvent.ACTION_DOWN) {
            val fragment = currentFragment()
            if (fragment is SearchFocusListener) {
                fragment.onSelectionCleared()
            }
        }
        return false
    }

    private fun onSearchEditorAction(v: TextView, actionId: Int, event: KeyEvent?): Boolean {
        // Other editor actions return false so the default handling still runs.
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            val searchQuery = binding.pageRoot!!.searchQuery
            // A blank query consumes the action without searching, so the keyboard stays open with
            // nothing sent.
            if (searchQuery.isBlank()) {
                return true
            }
            // The query was already read above, so clearing the field here does not empty the
            // search.
            this.clearSearchQuery()
            this.hideSearchBar()

            val folderInfoVo = this.folderInfo!!
            val params = SearchParameters(
                searchQuery,
                action = folderInfoVo.action,
                isRootFolder = folderInfoVo.isRoot,
                accountUuid = folderInfoVo.accountUuid,
                parentFolder = folderInfoVo.folderId
            )

            requireActivity().startActivity(
                SearchActivity.createIntent(
                    requireContext(),
                    params
                )
            )
            ComponentHelper.hideKeyboardFromView(requireActivity(), binding.etSearch)
            return true
        }

        return false
    }

    private fun onEmptyClick(view: View) {
        // Intentionally empty
    }

    /**
     * Parameters use the current query even when it is empty, so the dialog can open before
     * anything is typed.
     */
    private fun onFilterClick(view: View) {
        val folderInfoVo = folderInfo!!

        val searchTerm = binding.pageRoot!!.searchQuery
        val actionType = folderInfoVo.action
        val isRootFolder = folderInfoVo.isRoot
        val accountUuid = folderInfoVo.accountUuid
        val parentFolder = folderInfoVo.folderId
        val parameters = SearchParameters(
            searchTerm,
            action = actionType,
            isRootFolder = isRootFolder,
            accountUuid = accountUuid,
            parentFolder = parentFolder
        )

        val tag = SearchFiltersDialogFragment::class.java.name
        // The tag check stops rapid taps from stacking a second filter dialog.
        if (childFragmentManager.findFragmentByTag(tag) == null) {
            SearchFiltersDialogFragment.newInstance(parameters)
                .show(childFragmentManager, tag)
        }
    }

    /**
     * Clearing the bound property empties the field through data binding and closes the keyboard.
     */
    override fun clearSearchQuery() {
        binding.pageRoot!!.searchQuery = ""
        ComponentHelper.hideKeyboardFromView(requireActivity(), binding.etSearch)
    }

    override fun hideSearchBar() {
        getSearchBehaviour()?.let {
            it.collapseToSearchBar(binding.ablToolbar)
        }
    }

    /** A root list pulled to refresh brings the header's initials and create-file option up to date too. */
    fun refreshTabs() {
        presenter.updateInitials()
        presenter.updateCreateFileOption()
    }

    /**
     * Dismissing triggers the dismiss listener, which clears the reference and resets the button.
     */
    fun dismissPlusPopup() {
        if (plusActionsPopupWindow != null) {
            plusActionsPopupWindow!!.dismiss()
        }
    }

    override fun setActionModeActive(isActive: Boolean) {
        binding.pageRoot!!.isActionModeActive = isActive
    }

    override fun setSearching(isActive: Boolean) {
        // The 300 ms delay lets the caller's own view changes settle before the search bar moves.
        binding.etSearch.postDelayed({ this.applySearchVisibility(isActive) }, 300)
    }

    /**
     * Forwards only to a current child that implements ChildEventHandler; other pages ignore the
     * event.
     */
    override fun onChildEvent() {
        val fragment = currentFragment()
        if (fragment is ChildEventHandler) {
            fragment.onChildEvent()
        }
    }

    /**
     * A shown page restores the normal offsets; a hidden one is expanded instantly so it reappears
     * open.
     */
    override fun notifyCurrentPageShown() {
        getSearchBehaviour()?.let {
            val appBarLayout = binding.ablToolbar
            it.resetTopAndBottomOffset(appBarLayout)
        }
    }

    override fun notifyCurrentPageHidden() {
        getSearchBehaviour()?.let {
            val appBarLayout = binding.ablToolbar
            it.expandAppBarInstantly(appBarLayout)
        }
    }

    override fun getContentViews(): List<View> {
        return listOf(binding.ablToolbar)
    }

    private fun onPlusClick(view: View) {
        showPlusActions()
    }

    override fun setCreateNewDocumentFilePermissionGranted(isGranted: Boolean) {
        binding.pageRoot?.isCreateNewDocumentFilePermissionGranted = isGranted
    }

    /**
     * A false isVisible leaves any current state alone and opens nothing.
     */
    override fun onPlusItemsAvailable(menuItems: List<PopupMenuItemVo>?, isVisible: Boolean) {
        if (!isVisible) {
            return
        }

        // Posted so that ivPlus has a measured width, which showPlusPopup uses for the horizontal
        // offset.
        binding.ivPlus.post {
            showPlusPopup(menuItems)
        }
    }

    override fun getAppBarOffset(): Int {
        return getSearchBehaviour()?.topAndBottomOffset ?: 0
    }

    override fun onPopupMenuItemSelected(menuItem: PopupMenuItemVo) {
        (requireActivity() as PopupMenuItemClickListener).onPopupMenuItemSelected(menuItem)
        dismissPlusPopup()
    }

    /**
     * Runs on every dismiss: clears the popup reference so the next tap opens a new one and resets
     * presenter and selection state.
     */
    private fun resetPlusButton() {
        plusActionsPopupWindow = null

        presenter.resetViewState()
        binding.pageRoot!!.isPlusSelected = false
        // Posted to the main looper so the overlay stays clickable until the current event
        // finishes, e.g. the tap that caused the dismissal.
        Handler(Looper.getMainLooper()).post { this.disablePlusClickable() }
    }

    private fun disablePlusClickable() {
        binding.vCloseContext.isClickable = false
    }

    private fun onPlusPopupDismiss() {
        this.resetPlusButton()
    }

    private fun showPlusActions() {
        // A second tap on plus while the popup exists closes it instead of opening another.
        if (plusActionsPopupWindow != null) {
            this.dismissPlusPopup()
            return
        }

        val pageRootVo = binding.pageRoot!!

        pageRootVo.isPlusSelected = true

        val plusMenuItems: MutableList<PopupMenuItemVo> = ArrayList()
        // With no folder info the permission is 0, so the flag check fails and the no-permission
        // snackbar appears.
        val permission = folderInfo?.permission ?: 0
        when (val type = screenType) {
            // Only these screen types have a plus menu; any other type throws.
            2, 3, 5, 6, 7, 8, 10 -> {
                // Upload and new-folder entries need bit value 8 in the permission; without it no
                // menu is built.
                if (BitFlags.INSTANCE.hasFlag(permission, 8)) {
                    plusMenuItems.add(
                        PopupMenuItemVo(
                            R.id.popup_upload, R.string.upload,
                            R.drawable.ic_plus_upload
                        ).apply {
                            isFocusedForAccessibility = true
                        }
                    )
                    plusMenuItems.add(
                        PopupMenuItemVo(
                            R.id.popup_new_folder, R.string.create_new_folder,
                            R.drawable.ic_plus_create_folder
                        )
                    )
                    // The three document entries depend on the flag that
                    // setCreateNewDocumentFilePermissionGranted stores in PageRootVo.
                    if (binding.pageRoot!!.isCreateNewDocumentFilePermissionGranted) {
                        plusMenuItems.add(
                            PopupMenuItemVo(
                                R.id.popup_new_document_file_word,
                                R.string.business_app_create_new_file_doc,
                                R.drawable.ic_create_file_doc,
                                showTopDivider = true
                            )
                        )
                        plusMenuItems.add(
                            PopupMenuItemVo(
                                R.id.popup_new_document_file_cell,
                                R.string.business_app_create_new_file_spreadsheet,
                                R.drawable.ic_create_file_xls
                            )
                        )
                        plusMenuItems.add(
                            PopupMenuItemVo(
                                R.id.popup_new_document_file_slide,
                                R.string.business_app_create_new_file_presentation,
                                R.drawable.ic_create_file_ppt
                            )
                        )
                    }
                } else {
                    // Unselects the button at once since no popup will open to reset it.
                    pageRootVo.isPlusSelected = false
                    snackBarManager.showSnackbarResId(
                        this.findContentView(),
                        R.string.business_app_no_permission_for_upload
                    )
                }
            }

            else -> throw RuntimeException("Unknown screen $type")
        }

        // An empty list only comes from the no-permission branch, and then the presenter is not
        // asked to show anything.
        if (plusMenuItems.isNotEmpty()) {
            presenter.showMenu(plusMenuItems)
        }
    }

    /**
     * Made non-clickable at once so a second tap cannot arrive before the posted reset.
     */
    private fun onPlusBackgroundClick(view: View) {
        binding.vCloseContext.isClickable = false
        this.dismissPlusPopup()
    }

    companion object {
        private const val ARG_FRAGMENT_TYPE = "ARG_FRAGMENT_TYPE"
        private const val ARG_FOLDER_ID = "ARG_FOLDER_ID"
        private const val ARG_FOLDER_NAME = "ARG_FOLDER_NAME"
        private const val ARG_ACTION = "ARG_ACTION"
        private const val ARG_ACCOUNT_UUID = "ARG_ACCOUNT_UUID"
        private const val ARG_PERMISSIONS = "ARG_PERMISSIONS"
        private const val ARG_PARENT_FOLDER_NAME = "ARG_PARENT_FOLDER_NAME"
        private const val STATE_PAGE_ROOT_VO = "STATE_PAGE_ROOT_VO"

        fun newInstance(fragmentType: Int): Fragment {
            val fragment = RootFragment()
            // The capacity of 5 is only a sizing hint; the map grows when newFolderInstance adds
            // six more keys.
            val args = Bundle(5)
            args.putInt(ARG_FRAGMENT_TYPE, fragmentType)
            fragment.arguments = args
            return fragment
        }

        /**
         * Type 5 page. createFragment reads these arguments for the child FolderFragment.
         */
        fun newFolderInstance(
            action: Int,
            accountUuid: String?,
            folderId: String?,
            folderName: String?,
            permissions: Int,
            parentFolderName: String?
        ): Fragment {
            // Builds a type 5 instance and adds the folder keys to the same arguments bundle that
            // createFragment later reads.
            val fragment = newInstance(5)
            val args = fragment.requireArguments()
            args.putString(ARG_FOLDER_ID, folderId)
            args.putString(ARG_FOLDER_NAME, folderName)
            args.putInt(ARG_ACTION, action)
            args.putString(ARG_ACCOUNT_UUID, accountUuid)
            args.putInt(ARG_PERMISSIONS, permissions)
            args.putString(ARG_PARENT_FOLDER_NAME, parentFolderName)
            return fragment
        }
    }
}
