/*
 * Runs the main tabbed file browser: a ViewPager2 of tab pages driven by a TabLayout whose tabs
 * are built from resource arrays, with each page's child fragment manager holding the folder
 * screens. Intents, app links and assistant requests all pass through handleIncomingIntent and
 * handleAction, which turn an action name into a tab selection, an EventBus event or another
 * activity. Most page-level calls are forwarded to the current tab fragment, which is looked up
 * through the adapter at the pager's current item, so they do nothing while no page exists.
 * runWhenPageReady holds work back until a page is selected. The selected tab survives recreation
 * through the saved position, and the bound state survives through a wrapped MainActivityVo.
 */
package tr.com.sysabex.ui.main

import android.Manifest
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.view.ActionMode
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayout
import com.obsalio.Obsalio
import com.sysabex.lifebox.business.R
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import tr.com.sysabex.data.bus.OpenFavoriteFolderEvent
import tr.com.sysabex.data.bus.OpenFolderEvent
import tr.com.sysabex.data.bus.SharedContainerNavigationActionEvent
import tr.com.sysabex.data.bus.UploadForbiddenEvent
import tr.com.sysabex.data.network.SimpleFileInfoEntity
import tr.com.sysabex.data.ui.BaseFileItemVo
import tr.com.sysabex.data.ui.FavoriteWidgetItemVo
import tr.com.sysabex.data.ui.FileActionVo
import tr.com.sysabex.data.ui.FileChangedEvent
import tr.com.sysabex.data.ui.FileIdentity
import tr.com.sysabex.data.ui.MainActivityVo
import tr.com.sysabex.data.ui.SearchParameters
import tr.com.sysabex.ui.deeplinks.AppLinkingActivity
import tr.com.sysabex.ui.main.trash.TrashBinActivity
import tr.com.sysabex.ui.preview.PreviewActivity
import tr.com.sysabex.ui.settings.SettingsActivity
import tr.com.sysabex.ui.startup.SplashActivity
import unnamed.AppIconPresenter
import unnamed.AppLogger
import unnamed.AppBar
import unnamed.ActionCallback
import unnamed.AlertDialogBuilder
import unnamed.AlertDialogHelper
import unnamed.ArrayUtils
import unnamed.AvatarListener
import unnamed.BackHandler
import unnamed.ChangeIconListener
import unnamed.ChildEventHandler
import unnamed.ContainerNavigator
import org.greenrobot.eventbus.EventBus
import unnamed.FileActionTypeProvider
import unnamed.FileActionsView
import unnamed.FilesNotifierListener
import unnamed.FolderFragment
import unnamed.FolderParentListener
import unnamed.FragmentCallback
import unnamed.FragmentProvider
import unnamed.LauncherIcon
import unnamed.IdentityListener
import unnamed.LoadingView
import unnamed.MainActivityBinding
import unnamed.MainTabPageAdapter
import unnamed.PageHost
import org.parceler.Parcels as ParcelUtil
import unnamed.PermissionRequester
import unnamed.SearchCallbacks
import unnamed.StateListener
import tr.com.sysabex.ui.view.BaseUploadActivity
import unnamed.UploadingItemBinding
import unnamed.UsageLayoutBinding
import unnamed.WidgetViewModel
import unnamed.FileChangedListener
import java.util.Locale

class MainActivity : BaseUploadActivity(), TabLayout.OnTabSelectedListener, FileActionsView,
    ContainerNavigator, FragmentCallback,
    StateListener, AvatarListener,
    ActionCallback, PageHost, IdentityListener,
    FileChangedListener, FileActionTypeProvider,
    ChangeIconListener {

    /**
     * Assigned in onCreate. Nearly every method reads it, so calling them before setContentView
     * would throw UninitializedPropertyAccessException.
     */
    private lateinit var binding: MainActivityBinding

    /**
     * Registered while the activity is being constructed, as the result API requires. Both trash
     * bin launches go through it so that onTrashBinResult can refresh the list after RESULT_OK.
     */
    private val trashBinActivityLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult(), this::onTrashBinResult)

    /**
     * Must be assigned before onCreate, which binds it to the layout and calls it straight away.
     */
    lateinit var presenter: WidgetViewModel
    /**
     * Created in onSelectionCleared. Until then getCurrentTabFragment returns null and the
     * forwarding methods do nothing.
     */
    private var mainTabPageAdapter: MainTabPageAdapter? = null

    /**
     * Pager position read back from saved state. The default of -1 matches no tab position, so
     * onTabSelected never treats a tab as the restored one.
     */
    private var restoredPosition = -1
    /**
     * False from a restore until the restored position is selected again. While false,
     * onTabUnselected does not call onChildEvent on the page being left.
     */
    private var isSelectedPositionRestored = true

    /**
     * Told to stop watching in onResume and to watch a file in onFileIdentityChanged.
     */
    lateinit var filesNotifierPresenter: FilesNotifierListener

    /**
     * Loads the current launcher icon in onSelectionCleared and applies the icon picked in the
     * icon dialog.
     */
    lateinit var appIconPresenter: AppIconPresenter
    /**
     * Kept so that onDestroy can unregister the same callback object.
     */
    private var onPageChangeCallback: ViewPager2.OnPageChangeCallback? = null

    /**
     * Sends a VIEW intent's data URI to handleAppLinkUri. An action that is itself an http(s)
     * string is parsed as a link, and any other non-empty action goes to handleAction. The action
     * is cleared on every path, so handling the same intent again later finds nothing to replay.
     */
    private fun handleIncomingIntent(intent: Intent) {
        AppLogger.instance.logIntent(intent)
        val action = intent.action
        val data = intent.data
        // A VIEW intent without data is ignored, apart from having its action cleared below.
        if (Intent.ACTION_VIEW == action) {
            if (data != null) {
                handleAppLinkUri(data)
            }
        } else {
            // The action itself may carry an http(s) link
            if (action != null && action.lowercase(Locale.ROOT).startsWith("http")) {
                val fallbackUrl = Uri.parse(action)

                handleAppLinkUri(fallbackUrl)

                intent.action = null
                return
            }

            // Any other name, such as "favorites" set by createActionIntent, is dispatched by
            // handleAction.
            if (!action.isNullOrEmpty()) {
                handleAction(action)
            }
        }
        intent.action = null
    }

    /**
     * Maps the vo's action to a tab: 5 keeps the current tab, 6 goes to tab 1, 8 to tab 2 and 9 to
     * tab 0, and any other value throws. It then clears that tab's folder stack and opens the
     * target. For example, action 9 with a non-root vo selects tab 0, pops its stack and then
     * posts an OpenFolderEvent.
     */
    private fun openFileAction(vo: FileActionVo) {
        // Deferred so that the tab fragment exists before its stack is touched, for calls made
        // while the pager is still empty.
        runWhenPageReady {
            val action = vo.action
            // look for tab position of current action
            val pagePosition = when (action) {
                5 -> null

                6 -> 1

                8 -> 2

                9 -> 0

                else -> throw IllegalArgumentException("Unknown action type: $action")
            }

            // pagePosition is null only for action 5, which changes no tab and does not call
            // onDone.
            if (pagePosition != null) {
                val tab = binding.tabLayout.getTabAt(pagePosition)
                binding.tabLayout.selectTab(tab)
                onDone()
            }

            // open file action
            when {
                // The branches are checked in order. A root vo with action 8 or 9 matches none of
                // them, so it only leaves the selected tab at its root.
                vo.action == 5 ->
                    trashBinActivityLauncher.launch(TrashBinActivity.createIntent(this, vo))

                vo.action == 6 -> {
                    // A root vo is sent as null, so subscribers get no folder to open inside the
                    // shared container.
                    val event = if (vo.isRoot()) {
                        SharedContainerNavigationActionEvent("shared_with_me", null)
                    } else {
                        SharedContainerNavigationActionEvent("shared_with_me", vo)
                    }

                    EventBus.getDefault()
                        .post(event)
                }

                // Posted to the tab layout's queue, so it runs on a later main-thread message,
                // after the tab selection and stack clearing above have finished.
                !vo.isRoot() -> binding.tabLayout.post { postOpenFolderEvent(vo) }
            }
        }
    }

    /**
     * Wraps the vo in an OpenFolderEvent on the default EventBus. Whichever subscribers are
     * registered at posting time handle it.
     */
    private fun postOpenFolderEvent(fileActionVo: FileActionVo) {
        EventBus.getDefault()
            .post(
                OpenFolderEvent(
                    fileActionVo,
                ),
            )
    }

    private fun handleAppLinkUri(uri: Uri) {
        if ("https" == uri.scheme) {
            if (uri.pathSegments.containsAll(listOf("f", "app"))) {
                //check case: f/f/app/app
                if (uri.pathSegments.all { it == "f" || it == "app" }) {
                    return
                }
                // Cannot be null here, because the path holds at least the two segments checked
                // above.
                val sharingUuid = uri.lastPathSegment!!
                val account = uri.getQueryParameter("au") ?: ""

                startActivity(
                    AppLinkingActivity.newIntent(this, sharingUuid, account)
                )

                // Clears the activity's current intent, not the URI being handled.
                intent.action = null
            } else if (uri.pathSegments.contains("app")) {
                // /app or /app/app has no action segment.
                if (uri.pathSegments.none { it != "app" }) {
                    return
                }

                val action = uri.lastPathSegment!!
                handleAction(action)
                intent.action = null
            }
        } else {
            val authority = uri.authority
            if (!authority.isNullOrEmpty()) {
                handleAction(authority)
                intent.action = null
            }
        }
    }

    /**
     * Adds one tab for each entry in the icon array. The title and id arrays are read at the same
     * index, so they are expected to line up with it. Each tab gets a custom view inflated from
     * item_main_tab. Tab indexes used elsewhere, 0 to 3, depend on how many entries these arrays
     * hold.
     */
    private fun setupMainTabs() {
        val iconArray = resources.obtainTypedArray(R.array.icon_tab_main)
        val titleArray = resources.obtainTypedArray(R.array.title_tab_main)
        val layoutIdArray = resources.obtainTypedArray(R.array.id_tab_main)

        val length = iconArray.length()
        for (i in 0 until length) {
            val newTab = binding.tabLayout.newTab()
            val view = DataBindingUtil.inflate<UsageLayoutBinding>(
                layoutInflater,
                R.layout.item_main_tab,
                binding.tabLayout,
                false,
            )

            // A missing resource id falls back to -1 for the icon and to 0 for the layout id.
            view.avatarImage.setImageResource(iconArray.getResourceId(i, -1))
            view.detailText.text = titleArray.getText(i)
            view.quotaUsageLayout.id = layoutIdArray.getResourceId(i, 0)

            newTab.customView = view.root
            binding.tabLayout.addTab(newTab)
        }

        // TypedArrays must be recycled once read. This happens only after the loop.
        iconArray.recycle()
        titleArray.recycle()
        layoutIdArray.recycle()
    }

    /**
     * Runs the function at once if a tab fragment exists. Otherwise it registers a one-shot
     * callback that runs it on the next onPageSelected and then unregisters itself. Each pending
     * call registers its own callback, so all of them run on that same selection.
     */
    private fun runWhenPageReady(function: () -> Unit) {
        if (currentTabFragment != null) {
            function.invoke()
            return
        }
        binding.viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                function.invoke()
                binding.viewPager.unregisterOnPageChangeCallback(this)
            }
        })
    }

    /**
     * Wired to the navigation bar's status icon in onCreate. It only records that the quota banner
     * was closed in the bound state; the view argument is unused.
     */
    private fun onQuotaBannerCloseClick(view: View) {
        binding.mainActivity!!.quotaFullBannerClosed = true
    }

    /**
     * Shows the warning text passed in the extra once. Removing the extra afterwards means later
     * calls on the same intent show nothing.
     */
    private fun showAccountChangedDialog() {
        if (intent.hasExtra(EXTRA_ACCOUNT_CHANGED_DIALOG_TEXT)) {
            AlertDialogBuilder(this)
                .Builder()
                .setIcon(R.drawable.ic_dialog_warning)
                .setMessage(
                    intent.getStringExtra(EXTRA_ACCOUNT_CHANGED_DIALOG_TEXT)!!,
                )
                .setPositiveButton(R.string.ok, null)
                .show()

            intent.removeExtra(EXTRA_ACCOUNT_CHANGED_DIALOG_TEXT)
        }
    }

    /**
     * The icon type is the one captured when the dialog was opened in onShowChangeIcon. The
     * clicked view is not used.
     */
    private fun onAppIconItemClick(iconType: LauncherIcon, view: View) {
        appIconPresenter.changeIcon(iconType)
    }

    /**
     * Any other result code, such as a cancel, leaves the list as it is.
     */
    private fun onTrashBinResult(result: ActivityResult) {
        if (result.resultCode == RESULT_OK) {
             presenter.refresh()
        }
    }

    /**
     * Maps the upload type to a tab and a folder action: 0 goes to tab 0 with action 9, 1 to tab 2
     * with action 8, and 2 to tab 1 with action 6. These are the same pairs openFileAction uses.
     * An unknown type throws before any tab changes. After the tab switch, either the stack is
     * cleared or a FolderFragment for the first selected folder is pushed, and then the base class
     * handles the upload.
     */
    override fun onUploadFolderSelected(
        parentUuid: String?,
        accountUuid: String,
        autoUpload: Boolean,
        filesToUpload: List<Uri>,
        selectedFolders: List<*>?,
        uploadType: Int,
    ) {
        val tabPosition = when (uploadType) {
            0 ->
                0

            1 ->
                2

            2 ->
                1

            else ->
                throw RuntimeException("Unknown type = $uploadType")
        }

        val switchAction = when (uploadType) {
            0 ->
                9

            1 ->
                8

            2 ->
                6

            else ->
                throw RuntimeException("Unknown type = $uploadType")
        }

        // selectTab calls onTabSelected, which moves the pager without animation. The tab fragment
        // used below is therefore the one at tabPosition.
        binding.tabLayout.selectTab(binding.tabLayout.getTabAt(tabPosition))

        // Only the first selected folder is used. A null or empty list gives null, which takes the
        // else branch with a null name and permission bits of 0.
        val group: SimpleFileInfoEntity? = selectedFolders?.firstOrNull() as SimpleFileInfoEntity?

        if (group?.uuid == "00000000-0000-0000-0000-000000000000") {
            onDone()
        } else {
            val newCategory = FolderFragment.newInstance(
                accountUuid,
                parentUuid,
                group?.name,
                switchAction,
                group?.permissions?.bitmask ?: 0,
                true,
            )
            // Pushed onto the current tab's child stack with a back stack entry, so back
            // navigation inside the page can return from it.
            onFragmentVisibilityChanged(newCategory, true)
        }
        super.onUploadFolderSelected(parentUuid, accountUuid, autoUpload, filesToUpload, selectedFolders, uploadType)
    }

    /**
     * Does nothing while no tab fragment exists.
     */
    override fun notifyCurrentPageHidden() {
        currentTabFragment?.notifyCurrentPageHidden()
    }

    /**
     * Starts the splash navigation intent, passing the current intent's data URI as a string, or
     * null when there is none.
     */
    override fun hideLoading() {
        val data = intent.data
        startActivity(
            SplashActivity.createNavigationIntent(
                this,
                data?.toString(),
            ),
        )
    }

    override fun notifyCurrentPageShown() {
        currentTabFragment?.notifyCurrentPageShown()
    }

    /**
     * Returns -1 when there is no current fragment or it does not report a page type.
     */
    override fun getCurrentPageType(): Int {
        val fragment = getCurrentFragment()
        return if (fragment is FileActionTypeProvider)
            fragment.currentPageType
        else
            -1
    }

    override fun setSelectionMode(selectionMode: Boolean) {
        binding.mainActivity?.isAdminUser = selectionMode
    }

    /**
     * Returns false while no tab fragment exists.
     */
    override fun isCurrentPageBusy(): Boolean {
        val fragment = currentTabFragment
        return fragment != null && fragment.isCurrentPageBusy
    }

    /**
     * Replaces whatever is in fl_content within the current tab's child fragment manager. When
     * asked, it adds a back stack entry named after the fragment class. The !! requires a current
     * tab fragment. commitAllowingStateLoss does not throw after onSaveInstanceState, but the
     * change may then be lost on recreation.
     */
    override fun onFragmentVisibilityChanged(fragment: Fragment, addToBackStack: Boolean) {
        val currentTabFragment = currentTabFragment!!
        val fragmentManager = currentTabFragment.childFragmentManager
        val transaction = fragmentManager.beginTransaction()
        transaction.replace(R.id.fl_content, fragment)
        if (addToBackStack) {
            transaction.addToBackStack(fragment.javaClass.name)
        }
        transaction.commitAllowingStateLoss()
    }

    /**
     * The adapter result is cast, so it throws if the page fragment is not a FolderParentListener.
     * Before the adapter exists it returns null.
     */
    override fun getCurrentTabFragment(): FolderParentListener? {
        val currentItem = binding.viewPager.currentItem
        return mainTabPageAdapter?.getFragment(currentItem) as FolderParentListener?
    }

    override fun applyCurrentPageOption(optionFileAction: Int) {
        currentTabFragment?.applyCurrentPageOption(optionFileAction)
    }

    override fun getBinding(): AppBar = binding.appBar

    /**
     * Only a current fragment that is a LoadingView receives the change; any other fragment
     * ignores it.
     */
    override fun onFileChanged(event: FileChangedEvent) {
        val currentFragment = getCurrentFragment()
        if (currentFragment is LoadingView) {
            currentFragment.onFileChanged(event)
        }
    }

    /**
     * Returns the current tab to its root. A ChildEventHandler content fragment is notified first,
     * then every child back stack entry is popped synchronously and the search query is cleared.
     * With no tab fragment, nothing happens.
     */
    override fun onDone() {
        val currentTabFragment = currentTabFragment ?: return

        val fragment = getCurrentFragment()
        if (fragment is ChildEventHandler) {
            fragment.onChildEvent()
        }

        val manager = currentTabFragment.childFragmentManager
        // The count is read once. Each immediate pop removes one entry, so three entries mean
        // three pops and an empty stack.
        for (i in 0 until manager.backStackEntryCount) {
            manager.popBackStackImmediate()
        }

        currentTabFragment.clearSearchQuery()
    }

    /**
     * Builds the pager and tabs, then handles the start intent. Swiping is disabled so that only
     * the tabs switch pages. The offscreen limit equals the page count, so every page is kept
     * alive.
     */
    override fun onSelectionCleared() {

        mainTabPageAdapter = MainTabPageAdapter(this)
        binding.viewPager.adapter = mainTabPageAdapter
        binding.viewPager.isUserInputEnabled = false
        binding.viewPager.offscreenPageLimit = mainTabPageAdapter!!.itemCount

        setupMainTabs()
        // Runs after the adapter and tabs exist, so the getTabAt calls made by action handling
        // find their tabs.
        handleIncomingIntent(intent)
        uploadPresenter.clearUploads()

        downloadPresenter.start()

        appIconPresenter.loadCurrentIcon()
        Obsalio.enablePopupPresentation()
    }

    override fun isAttachedToFileChangesObserver(): Boolean = true

    /**
     * Forwards the page title and menu state to the presenter.
     */
    override fun onStateChanged(title: String, showMenu: Boolean, groupUuid: Int, groupTitle: String?) {
        presenter.showMessage(title, showMenu, groupUuid, groupTitle)
    }

    /**
     * Stores the account status in the bound state for the layout.
     */
    override fun showError(status: String) {
        binding.mainActivity?.accountStatus = status
    }

    override fun getCoordinatorLayout(): CoordinatorLayout = binding.coordinatorLayout

    /**
     * Returns the fragment in the current tab's fl_content. If that fragment is a FragmentProvider
     * with a non-null inner fragment, the inner one is returned instead, one level deep. Returns
     * null when there is no tab fragment or no content.
     */
    override fun getCurrentFragment(): Fragment? {
        val currentTabFragment = currentTabFragment
        var fragment = currentTabFragment?.childFragmentManager?.findFragmentById(R.id.fl_content)
        if (fragment is FragmentProvider) {
            val currentFragment = fragment.fragment
            if (currentFragment != null) {
                fragment = currentFragment
            }
        }
        return fragment
    }

    // The app bar that the file lists read and collapse is the current tab page's.
    override fun getAppBarOffset(): Int = (currentTabFragment as? AvatarListener)?.appBarOffset ?: 0

    /**
     * Ignored when the current tab page is not an AvatarListener.
     */
    override fun setAppBarOffset(offset: Int) {
        (currentTabFragment as? AvatarListener)?.setAppBarOffset(offset)
    }

    override fun collapseAppBar() {
        (currentTabFragment as? AvatarListener)?.collapseAppBar()
    }

    /**
     * Returns 0 when no tab fragment exists.
     */
    override fun getCurrentPageFlags(): Int = currentTabFragment?.flags ?: 0

    override fun getRootView(): View = binding.overlay

    override fun getBinding2(): UploadingItemBinding = binding.contentFrame

    /**
     * fileIndex selects a pager page by position, not the current one. That page receives the
     * state only if it is also a StateListener; otherwise nothing happens.
     */
    override fun openFile(title: String, isProfile: Boolean, fileIndex: Int, fileName: String?) {
        val adapter = binding.viewPager.adapter as? MainTabPageAdapter
        if (adapter != null) {
            val listener = adapter.getFragment(fileIndex) as FolderParentListener? as? StateListener
            listener?.onStateChanged(title, isProfile, fileIndex, fileName)
        }
    }

    /**
     * The dialog shows the icon's resource, and a click applies the same icon type through
     * appIconPresenter.
     */
    override fun onShowChangeIcon(iconType: LauncherIcon) {
        AlertDialogHelper.showIconDialog(
            this,
            iconType.iconRes,
        ) { view -> onAppIconItemClick(iconType, view) }
    }

    override fun handleAction(action: String): Boolean {
        val actionName = (Uri.parse(action).authority ?: action).lowercase(Locale.ROOT)
        if (super.handleAction(actionName)) {
            return true
        }

        when (actionName) {
            //Redirects shared pages.
            "shared_by_me", "shared-by-me", "shared-with-me", "shared_with_me" -> {
                // Both shared variants open tab 1 at its root. The event carries the normalized
                // name so the page can choose which shared list to show.
                binding.tabLayout.selectTab(binding.tabLayout.getTabAt(1))
                onDone()

                EventBus.getDefault()
                    .post(SharedContainerNavigationActionEvent(actionName))

                return true
            }
            //Root page.
            "my_disk", "my-folders-and-files" -> {
                binding.tabLayout.selectTab(binding.tabLayout.getTabAt(0))
                onDone()
                return true
            }

            //Public Disk
            "public-space", "shared_area" -> {
                // Tab 2. Like the other tab branches, onDone returns the tab to its root folder.
                binding.tabLayout.selectTab(binding.tabLayout.getTabAt(2))
                onDone()
                return true
            }

            "favorites" -> {
                // Tab 3. This needs a fourth entry in the tab resource arrays; otherwise getTabAt
                // returns null.
                val tab = binding.tabLayout.getTabAt(3)
                binding.tabLayout.selectTab(tab)
                onDone()
                return true
            }

            // Upload a file to other apps
            ACTION_PICK_FILE.lowercase(Locale.ROOT) -> {
                launchFilePicker()
                return true
            }

            "search" -> {
                // Deferred until a page exists. When the current page type is 7, it switches to
                // tab 0 first and then starts searching on the current tab fragment.
                runWhenPageReady {
                    if (currentPageType == 7) {
                        binding.tabLayout.selectTab(
                            binding.tabLayout.getTabAt(
                                0,
                            ),
                        )
                    }
                    val fragment = currentTabFragment
                    fragment?.setSearching(true)
                }
                return true
            }

            "open_folder" -> {
                // Both !! operators throw when the extra is absent. The parcel is read with the
                // typed getter on API 33 and later, then unwrapped with Parceler, matching
                // createOpenFolderIntent.
                val extras = intent.extras!!
                val parcelable = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    extras.getParcelable(EXTRA_FILE_ACTION_VO, Parcelable::class.java)
                } else {
                    extras.getParcelable<Parcelable>(EXTRA_FILE_ACTION_VO)
                }
                val vo = ParcelUtil.unwrap(parcelable) as FileActionVo?
                openFileAction(vo!!)
                return true
            }

            "profile", "faq", "agreements" -> {
                // The normalized action name is passed to settings as it is.
                startActivity(SettingsActivity.createIntentWithAction(this, actionName))
                return true
            }

            "trash-bin", "trash_bin" -> {
                // Launched without a vo, through the same launcher, so a RESULT_OK still refreshes
                // the list.
                trashBinActivityLauncher.launch(
                    TrashBinActivity.createIntent(
                        this,
                    ),
                )
                return true
            }

            "settings" -> {
                startActivity(SettingsActivity.createIntent(this))
                return true
            }

            // Opens the requested feature
            "assistant_open_feature" -> {
                // The feature is compared with a literal name and then with a resource string
                // array of synonyms, and the first match wins. Trash bin opens settings with
                // "trash_bin" rather than TrashBinActivity. Quota and profile both open "profile".
                // A missing or unmatched feature does nothing.
                val extras = intent.extras
                val feature = extras?.getString(GOOGLE_ASSISTANT_KEY_FEATURE)?.lowercase(Locale.ROOT)
                when {
                    "settings".equals(feature, ignoreCase = true) || ArrayUtils.contains(
                        resources.getStringArray(R.array.action_settings),
                        feature,
                        true,
                    ) -> {
                        startActivity(SettingsActivity.createIntent(this))
                    }

                    "trash_bin".equals(feature, ignoreCase = true) || ArrayUtils.contains(
                        resources.getStringArray(R.array.action_trash_bin),
                        feature,
                        true,
                    ) -> {
                        startActivity(SettingsActivity.createIntentWithAction(this, "trash_bin"))
                    }

                    "quota".equals(feature, ignoreCase = true) || ArrayUtils.contains(
                        resources.getStringArray(R.array.action_quota),
                        feature,
                        true,
                    ) -> {
                        startActivity(SettingsActivity.createIntentWithAction(this, "profile"))
                    }

                    ArrayUtils.contains(
                        resources.getStringArray(R.array.action_profile),
                        feature,
                        true,
                    ) -> {
                        startActivity(SettingsActivity.createIntentWithAction(this, "profile"))
                    }
                }
                return true
            }

            "assistant_create_document" -> {
                // The lowercased document type selects "CELL", "SLIDE" or "WORD". Any other value,
                // or none, creates nothing.
                runWhenPageReady {
                    when (intent.extras?.getString(GOOGLE_ASSISTANT_KEY_CREATE_NEW_DOCUMENT_TYPE)?.lowercase(Locale.ROOT)) {
                        GOOGLE_ASSISTANT_VALUE_SPREADSHEET -> createNewOfficeFile("CELL")
                        GOOGLE_ASSISTANT_VALUE_PRESENTATION -> createNewOfficeFile("SLIDE")
                        GOOGLE_ASSISTANT_VALUE_DOCUMENT -> createNewOfficeFile("WORD")
                    }
                }

                return true
            }

            // Upload the file to the cloud
            "upload" -> {
                // Uses launchFilePicker with true, unlike the pick-file branch above.
                launchFilePicker(true)
                return true
            }

            // Finds a file on cloud and displays it.
            "assistant_search" -> {
                // The cast throws if the tab fragment is not SearchCallbacks. Without a query, the
                // search UI is only opened. With one, the search runs with action 9 from the root
                // folder.
                runWhenPageReady {
                    val q = currentTabFragment as SearchCallbacks

                    val extras = intent.extras
                    val query: String? = extras?.getString(GOOGLE_ASSISTANT_KEY_SEARCH_QUERY)
                    if (query == null) {
                        q.setSearching(true)
                    } else {
                        q.setSearchParameters(SearchParameters(query, action = 9, isRootFolder = true))
                    }
                }

                return true
            }

            // Shows account information
            "assistant_get_account" -> {
                startActivity(SettingsActivity.createIntentWithAction(this, "profile"))
                return true
            }

            // Item Preview
            "favorite_widget_item_preview" -> {
                // Selects tab 3 at its root. A folder is sent as a sticky event, so a subscriber
                // that registers later still receives it. A file is passed to
                // presenter.addFavorite. If the extra is missing, only the tab switch happens.
                val tab = binding.tabLayout.getTabAt(3)
                binding.tabLayout.selectTab(tab)
                onDone()

                val fileVo = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    intent.getParcelableExtra(EXTRA_FAVORITE_WIDGET_PREVIEW_ITEM, FavoriteWidgetItemVo::class.java)
                } else {
                    intent.getParcelableExtra<FavoriteWidgetItemVo>(EXTRA_FAVORITE_WIDGET_PREVIEW_ITEM)
                }
                fileVo?.let {
                    if (fileVo.isFolder) {
                        EventBus.getDefault()
                            .postSticky(
                                OpenFavoriteFolderEvent(
                                    fileVo.uuid,
                                    fileVo.name,
                                    fileVo.permissions,
                                    fileVo.accountUuid,
                                ),
                            )
                    } else {
                        presenter.addFavorite(fileVo)
                    }
                }
                return true
            }

            else -> {
                // Unknown names are only logged and still count as handled.
                AppLogger.instance.logCustom("Unknown notification action: %s", actionName)
                return true
            }
        }
    }

    /**
     * Tabs and the adapter are not built here; that happens in onSelectionCleared. This method
     * binds the layout, restores saved state, wires the listeners and the bus, and registers the
     * analytics and back callbacks.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // POST_NOTIFICATIONS is a runtime permission only from API 33.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            PermissionRequester.create(this, Manifest.permission.POST_NOTIFICATIONS)
                .build()
                .request()
        }

        binding = DataBindingUtil.setContentView(this, R.layout.activity_main)
        // presenter must already be assigned here.
        binding.setPresenter(presenter)

        // Falls back to a fresh MainActivityVo when there is no saved state or the saved parcel
        // unwraps to null.
        val activityVo = if (savedInstanceState == null) {
            MainActivityVo()
        } else {
            val parcelable = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                savedInstanceState.getParcelable(STATE_MAIN_ACTIVITY_VO, Parcelable::class.java)
            } else {
                savedInstanceState.getParcelable<Parcelable>(STATE_MAIN_ACTIVITY_VO)
            }
            ParcelUtil.unwrap(parcelable) as MainActivityVo? ?: MainActivityVo()
        }

        // Marks the selection as not yet restored until onTabSelected sees the saved position.
        savedInstanceState?.let {
            isSelectedPositionRestored = false
            restoredPosition = it.getInt(STATE_SELECTED_POSITION)
        }

        binding.mainActivity = activityVo

        checkFilePickerAndLaunch()

        binding.tabLayout.addOnTabSelectedListener(this)

        binding.navigationBar.statusIcon.setOnClickListener { view ->
            onQuotaBannerCloseClick(
                view,
            )
        }

        // Receives the raw, possibly null action before handleIncomingIntent clears it.
        presenter.handleAction(intent.action)
        presenter.updateSearchText()
        presenter.updateSelection()
        presenter.updateMode()

        Obsalio.enablePopupPresentation()

        initBottomViews()
        setupRecyclerView2()
        setupRecyclerView()
        // Balanced by the EventBus unregister in onDestroy.
        registerEventBus()

        showAccountChangedDialog()

        // Pages 0 and 2 log fixed screen names. Page 1 logs according to the current fragment's
        // page type, 5 or 6, and a fragment without a type counts as 5. No fragment, and any other
        // position, logs nothing.
        onPageChangeCallback = object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                when (position) {
                    0 -> analytics.analyticsTracker.logScreenView("My Disk")

                    1 -> {
                        val currentFragment = getCurrentFragment()
                        if (currentFragment != null) {
                            val currentPageType = if (currentFragment is FileActionTypeProvider)
                                currentFragment.currentPageType
                            else
                                5

                            when (currentPageType) {
                                5 -> analytics.analyticsTracker
                                    .logScreenView("Shared with me")

                                6 -> analytics.analyticsTracker
                                    .logScreenView("Shared by me")
                            }
                        }
                    }

                    2 -> analytics.analyticsTracker.logScreenView("Public Disk")
                }
            }
        }
        binding.viewPager.registerOnPageChangeCallback(onPageChangeCallback!!)

        // Handles the back button action
        onBackPressedDispatcher.addCallback(
            this,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    val adapter = binding.viewPager.adapter as MainTabPageAdapter
                    // The current tab fragment decides whether back is blocked.
                    val backHandler: BackHandler? = currentTabFragment

                    // With a page present, back either does nothing while blocked or sends the
                    // task to the background instead of finishing.
                    if (backHandler != null) {
                        if (backHandler.isBackBlocked) {
                            return
                        }

                        moveTaskToBack(true)
                    } else {
                        // With no page, the callback disables itself and dispatches again so that
                        // the default handling runs. It stays disabled afterwards.
                        isEnabled = false
                        onBackPressedDispatcher.onBackPressed()
                    }
                }
            },
        )
    }

    /**
     * Removes the analytics callback and this activity's EventBus registration.
     */
    override fun onDestroy() {
        super.onDestroy()
        onPageChangeCallback?.let {
            binding.viewPager.unregisterOnPageChangeCallback(it)
        }
        EventBus.getDefault().unregister(this)
    }


    /**
     * setIntent makes later reads of intent, such as extras in handleAction, see the new intent.
     * The home intent's CLEAR_TOP and SINGLE_TOP flags route repeat launches here.
     */
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        setIntent(intent)
        handleIncomingIntent(intent)
    }

    override fun onResume() {
        super.onResume()
        filesNotifierPresenter.stopWatching()
    }

    /**
     * The bound state is wrapped with Parceler and read back in onCreate. The pager position is
     * saved for onTabSelected to match.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        if (::binding.isInitialized && binding.mainActivity != null) {
            outState.putParcelable(STATE_MAIN_ACTIVITY_VO, ParcelUtil.wrap(binding.mainActivity))
        }
        outState.putInt(STATE_SELECTED_POSITION, binding.viewPager.currentItem)
        super.onSaveInstanceState(outState)
    }

    /**
     * Clears the page's action mode flag that startSupportActionMode set.
     */
    override fun onSupportActionModeFinished(mode: ActionMode) {
        super.onSupportActionModeFinished(mode)
        getCurrentTabFragment()?.setActionModeActive(false)
    }

    /**
     * Reselecting a tab returns it to its root.
     */
    override fun onTabReselected(tab: TabLayout.Tab) {
        onDone()
    }

    /**
     * The pager has not moved yet, so the search cleared here belongs to the page being left. The
     * page switch is instant because smooth scroll is off.
     */
    override fun onTabSelected(tab: TabLayout.Tab) {
        currentTabFragment?.clearSearchQuery()

        if (this.restoredPosition == tab.position) {
            isSelectedPositionRestored = true
        }

        binding.viewPager.setCurrentItem(tab.position, false)
    }

    /**
     * TabLayout reports the old tab as unselected before the new one is selected, so this notifies
     * the page being left. It is skipped during a restore.
     */
    override fun onTabUnselected(tab: TabLayout.Tab) {
        if (isSelectedPositionRestored) {
            currentTabFragment?.onChildEvent()
        }
    }

    /**
     * Delivered on the main thread and shows the forbidden-upload snackbar anchored to the tab
     * layout.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onUploadForbiddenEvent(event: UploadForbiddenEvent) {
        snackBarManager.showSnackbarResId(
            binding.tabLayout,
            R.string.business_app_upload_403,
        )
    }

    /**
     * Opens a preview of the item in its parent folder, under the item's account.
     */
    override fun onFileClicked(item: BaseFileItemVo) {
        startActivity(
            PreviewActivity.createFolderIntent(
                this,
                item.accountUuid,
                item.parent,
                item,
            ),
        )
    }

    override fun resetCurrentPage() {
        currentTabFragment?.resetCurrentPage()
    }

    /**
     * Stores the company UUID in the bound state.
     */
    override fun showMessage(companyUuid: String) {
        binding.mainActivity?.setCompanyUuid(companyUuid)
    }

    /**
     * Action mode starts only while the quota banner is hidden. Otherwise it returns null and the
     * page is not marked active. The !! requires the bound state to exist.
     */
    override fun startSupportActionMode(callback: ActionMode.Callback): ActionMode? {
        if (!binding.mainActivity!!.isQuotaBannerVisible) {
            getCurrentTabFragment()?.setActionModeActive(true)
            return super.startSupportActionMode(callback)
        }
        return null
    }

    /**
     * Passes the identity, null included, straight to the file watcher.
     */
    override fun onFileIdentityChanged(fileIdentity: FileIdentity?) {
        filesNotifierPresenter.watchFile(fileIdentity)
    }

    companion object {
        const val ACTION_PICK_FILE = "tr.com.sysabex.ui.main.ACTION_PICK_FILE"

        //google assistant keys
        private const val GOOGLE_ASSISTANT_KEY_FEATURE = "key_feature"
        private const val GOOGLE_ASSISTANT_KEY_SEARCH_QUERY = "key_search_query"
        /**
         * Key for the requested document type. Its values are matched against the three constants
         * below after lowercasing.
         */
        private const val GOOGLE_ASSISTANT_KEY_CREATE_NEW_DOCUMENT_TYPE = "key_disambiguating_description"
        private const val GOOGLE_ASSISTANT_VALUE_SPREADSHEET = "spreadsheet"
        private const val GOOGLE_ASSISTANT_VALUE_PRESENTATION = "presentation"
        private const val GOOGLE_ASSISTANT_VALUE_DOCUMENT = "document"

        /**
         * Read once and then removed by showAccountChangedDialog.
         */
        const val EXTRA_ACCOUNT_CHANGED_DIALOG_TEXT: String = "EXTRA_ACCOUNT_CHANGED_DIALOG_TEXT"
        private const val EXTRA_FAVORITE_WIDGET_PREVIEW_ITEM = "EXTRA_FAVORITE_WIDGET_PREVIEW_ITEM"

        /**
         * Both the writer, createOpenFolderIntent, and the reader, the open_folder branch, use
         * this constant, so the string value only has to be consistent.
         */
        const val EXTRA_FILE_ACTION_VO = "EXTRA_RESULT_FILE_ACTION_VO"

        /**
         * Bundle keys written in onSaveInstanceState and read in onCreate.
         */
        private const val STATE_SELECTED_POSITION = "STATE_SELECTED_POSITION"
        private const val STATE_MAIN_ACTIVITY_VO = "STATE_MAIN_ACTIVITY_VO"

        /**
         * Creates main activity intent.
         *
         * @param context Context needed in order to create the intent.
         * @return The intent
         */
        fun createHomeIntent(context: Context): Intent {
            // With CLEAR_TOP and SINGLE_TOP, an existing instance receives the intent in
            // onNewIntent instead of a new one being created.
            return Intent(context, MainActivity::class.java).setFlags(
                Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP,
            )
        }

        /**
         * The action string is later consumed by handleIncomingIntent.
         */
        fun createActionIntent(context: Context, action: String?): Intent =
            createHomeIntent(context).setAction(action)

        /**
         * Creates main activity intent.
         *
         * @param context Context needed in order to create the intent.
         * @return The intent
         */
        fun createNavigateIntent(
            context: Context,
            navigateAction: String,
        ): Intent {
            return createActionIntent(context, navigateAction)
        }

        /**
         * Creates main activity intent.
         *
         * @param context Context needed in order to create the intent.
         * @return The intent
         */
        fun createRenameOverwriteIntent(
            context: Context,
            navigateAction: String,
            toLongRename: Long,
        ): Intent {
            // Adds the given id under a literal extra key to an action intent.
            return createActionIntent(context, navigateAction).run {
                putExtra("EXTRA_RENAME_OVERWRITE_FILE_ID", toLongRename)
            }
        }

        /**
         * The action name matches the favorite_widget_item_preview branch of handleAction, which
         * reads the item from this extra.
         */
        fun createFavoriteWidgetIntent(
            context: Context,
            favoriteWidgetItemVo: FavoriteWidgetItemVo,
        ): Intent = createActionIntent(context, "favorite_widget_item_preview")
            .run { putExtra(EXTRA_FAVORITE_WIDGET_PREVIEW_ITEM, favoriteWidgetItemVo) }

        /**
         * Uses the open_folder action with the vo wrapped by Parceler. Unlike the other builders,
         * it sets no CLEAR_TOP or SINGLE_TOP flags.
         */
        fun createOpenFolderIntent(
            context: Context,
            fileActionVo: FileActionVo,
        ): Intent {
            val parcel = ParcelUtil.wrap(fileActionVo)

            return Intent(
                context,
                MainActivity::class.java,
            )
                .setAction("open_folder")
                .putExtra(EXTRA_FILE_ACTION_VO, parcel)
        }
    }
}
