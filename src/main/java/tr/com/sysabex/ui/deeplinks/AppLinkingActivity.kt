/*
 * Hosts an app link to one shared file or folder: the intent's account and file ids go to the
 * presenter, whose callbacks either open a preview and close this screen, or put a
 * DeepLinkFileInfoFragment into the content area. The bound DeepLinkContainerVo holds the shared
 * toolbar, plus-button and permission flags that these callbacks set and that togglePopupMenu
 * reads. The plus button opens a ListPopupWindow whose dismissal resets the popup state, so only
 * one popup is open at a time. HTTP 403 errors swap the whole content for
 * PermissionNeededFragment.
 */
package tr.com.sysabex.ui.deeplinks

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import androidx.appcompat.widget.ListPopupWindow
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import com.sysabex.lifebox.business.R
import unnamed.get
import retrofit2.HttpException
import tr.com.sysabex.LifeBoxApplication
import tr.com.sysabex.data.ui.DeepLinkContainerVo
import tr.com.sysabex.data.ui.FileInfoVo
import tr.com.sysabex.data.ui.FileItemVo
import tr.com.sysabex.data.ui.MediaItemVo
import tr.com.sysabex.data.ui.PopupMenuItemVo
import tr.com.sysabex.data.ui.ViewPosition
import tr.com.sysabex.ui.preview.PreviewActivity
import tr.com.sysabex.ui.view.BaseUploadActivity
import unnamed.AlertDialogHelper
import unnamed.BackHandler
import unnamed.BitFlags
import unnamed.CoordinatorBindingBase
import unnamed.DeepLinkListener
import unnamed.AppBar
import unnamed.FileListPresenter
import unnamed.PopupMenuAdapter
import unnamed.PopupMenuListener
import unnamed.SnackbarHelper
import unnamed.StateListener
import unnamed.UploadFilesDialogFragment
import unnamed.UploadingItemBinding

class AppLinkingActivity : BaseUploadActivity(), DeepLinkListener, StateListener, PopupMenuListener,
        UploadFilesDialogFragment.UploadListener {

    companion object FACTORY {
        /**
         * Both extras set here are read back with !! in requestDeepLink, so an intent built
         * another way without them throws on create.
         */
        fun newIntent(context: Context, fileUuid: String, accountId: String): Intent {
            return Intent(context, AppLinkingActivity::class.java).apply {
                putExtra("EXTRA_FILE_UUID", fileUuid)
                putExtra("EXTRA_ACCOUNT_ID", accountId)
            }
        }
    }

    private lateinit var binding: CoordinatorBindingBase
    private var popupWindow: ListPopupWindow? = null

    lateinit var presenter: FileListPresenter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The container is set before requestDeepLink because the presenter callbacks dereference
        // deepLinkContainer with !!.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_app_linking)
        binding.deepLinkContainer = DeepLinkContainerVo()

        requestDeepLink()

        presenter.showCreateNewFile()

        binding.emptyStateBinding.ivToolbarBack.setOnClickListener {
            onBackPressedDispatcher.onBackPressed()
        }

        binding.emptyStateBinding.ivToolbarRight.setOnClickListener {
            togglePopupMenu()
        }

        // Pull-to-refresh repeats the same load as onCreate with the same intent extras.
        binding.swipeRefreshLayout.setOnRefreshListener {
            requestDeepLink()
        }

        initBottomViews()
        setupRecyclerView()
        registerEventBus()
    }

    private fun requestDeepLink() {
        val accountId = intent.getStringExtra("EXTRA_ACCOUNT_ID")!!
        val fileId = intent.getStringExtra("EXTRA_FILE_UUID")!!
        presenter.loadMediaItem(accountId, fileId)
    }

    /**
     * The file info fragment gets the first chance at back; only when it declines does the base
     * rule decide.
     */
    override fun isBackBlocked(): Boolean {
        getCurrentFragment()?.let {
            if (it is BackHandler && it.onBackPressed()) {
                return true
            }
        }

        return super.isBackBlocked()
    }

    /**
     * Only the title is used; the more-button visibility, selection count and info are ignored
     * here.
     */
    override fun onStateChanged(title: String, isMoreVisible: Boolean, selectedCount: Int, info: String?) {
        binding.deepLinkContainer!!.toolbarTitle = title
    }

    override fun showError(throwable: Throwable) {
        // Status codes are only special-cased when the application helper allows it; otherwise
        // every error takes the base path.
        if (throwable is HttpException && LifeBoxApplication.helper.isAllowed(this)) {
            when (throwable.code()) {
                // A 404 only clears the loading indicator and shows no error.
                404 -> presenter.hideLoading()
                403 -> showPermissionNeeded()
                else -> super.showError(throwable)
            }
        } else {
            super.showError(throwable)
        }
    }

    override fun onMediaItemSelected(mediaItem: MediaItemVo) {
        binding.swipeRefreshLayout.isEnabled = false
        // Trashed items open with the trash preview menu, all others with the folder menu.
        val menuPreviewType = if (mediaItem.status == "TRASHED") {
            R.id.action_preview_trash_files
        } else {
            R.id.action_preview_folder
        }
        startActivity(PreviewActivity.FACTORY.newIntent(
                this,
                menuPreviewType,
                mediaItem.accountUuid,
                mediaItem.parent,
                R.id.menu_sort_type_name_a_z,
                mediaItem,
                0,
                1,
                false,
                ViewPosition(0, 0)))

        // Finishing drops this screen, so back from the preview does not return to the link
        // screen.
        finish()
    }

    override fun onFileOpened(folderInfo: FileInfoVo, fileItemVo: FileItemVo) {
        // A trashed target only stops loading, and no fragment is shown.
        if (fileItemVo.status == "TRASHED") {
            presenter.hideLoading()
            return
        }

        binding.deepLinkContainer!!.apply {
            isPlusVisible = true
            isToolbarVisible = true
            // isToolbarVisible was just set to true, so pull-to-refresh is turned off once a
            // fragment is shown.
            binding.swipeRefreshLayout.isEnabled = !isToolbarVisible
        }

        val fragment = DeepLinkFileInfoFragment.newInstance(folderInfo)
        // Both open paths use the same tag, so replace keeps a single file info fragment and
        // getCurrentFragment finds it.
        supportFragmentManager
                .beginTransaction()
                .replace(R.id.content, fragment, "FRAGMENT_DEEPLINK_FILE_INFO")
                .commit()
    }

    override fun onFileItemOpened(folderInfo: FileInfoVo, fileItemVo: FileItemVo) {
        binding.deepLinkContainer!!.apply {
            // Unlike onFileOpened, the plus button stays hidden when a single item is shown.
            isPlusVisible = false
            isToolbarVisible = true
            binding.swipeRefreshLayout.isEnabled = !isToolbarVisible
        }

        val fragment = DeepLinkFileInfoFragment.newInstanceWithItem(fileItemVo, folderInfo)
        supportFragmentManager
                .beginTransaction()
                .replace(R.id.content, fragment, "FRAGMENT_DEEPLINK_FILE_INFO")
                .commit()
    }

    override fun getCoordinatorLayout(): CoordinatorLayout = binding.coordinatorLayout

    override fun getBinding2(): UploadingItemBinding? = binding.errorStateBinding

    override fun getBinding(): AppBar = binding.contentBinding

    override fun onPopupItemsReady(items: List<PopupMenuItemVo>?, show: Boolean) {
        if (!show) return

        // Posting waits until the anchor view is laid out, so its width is known for the offset
        // below.
        binding.emptyStateBinding.ivToolbarRight.post {
            val kWidth = resources.getDimensionPixelSize(R.dimen.width_popup_menu)
            popupWindow = ListPopupWindow(this)
            popupWindow!!.apply {
                anchorView = binding.emptyStateBinding.ivToolbarRight
                verticalOffset = resources.getDimensionPixelOffset(R.dimen.std_margin_small)
                // The popup is shifted left so its right edge lines up with the anchor's right
                // edge; e.g. kWidth 600 and anchor width 100 give -500.
                horizontalOffset = -(kWidth - binding.emptyStateBinding.ivToolbarRight.width)
                width = kWidth
                // items must be non-null whenever show is true.
                setAdapter(PopupMenuAdapter(this@AppLinkingActivity, this@AppLinkingActivity, items!!))
                show()

                // The loading view is made clickable while the popup is open and is reset by
                // resetUploadState on dismiss.
                binding.loadingView.isClickable = true
                setOnDismissListener { resetUploadState() }
            }
        }
    }

    private fun resetUploadState() {
        // Clearing the reference lets the next togglePopupMenu open a new popup instead of
        // dismissing.
        popupWindow = null
        presenter.clearItems()
        binding.deepLinkContainer!!.isPlusSelected = false
        // Turning clickability off is posted to the main looper, so it runs after the dismissal
        // currently being handled.
        Handler(Looper.getMainLooper()).post {
            binding.loadingView.isClickable = false
        }
    }

    override fun onItemNotFound(show: Boolean) {
        if (!show) return

        // Confirming the dialog hides the progress and leaves through the normal back path.
        AlertDialogHelper.show(this,
                title = R.string.private_share_applink_item_not_found_popup_title,
                message = R.string.private_share_applink_item_not_found_popup_description,
                buttonTitle = R.string.ok,
                listener = {
                    presenter.hideProgress()
                    onBackPressedDispatcher.onBackPressed()
                })
    }

    override fun onCreateNewDocumentFilePermission(granted: Boolean) {
        // togglePopupMenu reads this flag to decide whether the three new-document entries are
        // offered.
        binding.deepLinkContainer?.isCreateNewDocumentFilePermissionGranted = granted
    }

    override fun onPopupMenuItemSelected(menuItem: PopupMenuItemVo) {
        super.onPopupMenuItemSelected(menuItem)
        // dismiss fires the listener set in onPopupItemsReady, which resets the popup state.
        popupWindow?.dismiss()
    }

    override fun getCurrentFragment(): Fragment? {
        return supportFragmentManager.findFragmentByTag("FRAGMENT_DEEPLINK_FILE_INFO")
    }

    private fun showPermissionNeeded() {
        binding.deepLinkContainer!!.isToolbarVisible = false
        // This fragment goes into android.R.id.content without a tag, so getCurrentFragment does
        // not return it and back uses the base rule.
        supportFragmentManager
                .beginTransaction()
                .replace(android.R.id.content, PermissionNeededFragment.newInstance())
                .commit()
    }

    private fun togglePopupMenu() {
        // A second tap on the toolbar button closes the open popup, and its dismiss listener
        // clears the state.
        if (popupWindow != null) {
            popupWindow?.dismiss()
            return
        }

        val popupItems = mutableListOf<PopupMenuItemVo>()
        // A null folderInfo or permission gives 0, which has no flags set, so the snackbar branch
        // runs.
        val permission = folderInfo?.permission ?: 0
        // Upload entries are offered only when bit flag 8 is set in the folder permission.
        val hasPermission = BitFlags.INSTANCE.hasFlag(permission, 8)
        if (hasPermission) {

            popupItems.add(PopupMenuItemVo(
                    menuItemId = R.id.popup_upload,
                    titleRes = R.string.upload,
                    drawableRes = R.drawable.ic_plus_upload))

            popupItems.add(PopupMenuItemVo(
                    menuItemId = R.id.popup_new_folder,
                    titleRes = R.string.create_new_folder,
                    drawableRes = R.drawable.ic_plus_create_folder))

            // The menu thus has 2 entries, or 5 when new document files may be created.
            if (binding.deepLinkContainer!!.isCreateNewDocumentFilePermissionGranted) {
                popupItems.add(PopupMenuItemVo(
                        menuItemId = R.id.popup_new_document_file_word,
                        titleRes = R.string.business_app_create_new_file_doc,
                        drawableRes = R.drawable.ic_file_doc,
                        showTopDivider = true))
                popupItems.add(PopupMenuItemVo(
                        menuItemId = R.id.popup_new_document_file_cell,
                        titleRes = R.string.business_app_create_new_file_spreadsheet,
                        drawableRes = R.drawable.ic_file_sheets))
                popupItems.add(PopupMenuItemVo(
                        menuItemId = R.id.popup_new_document_file_slide,
                        titleRes = R.string.business_app_create_new_file_presentation,
                        drawableRes = R.drawable.ic_file_slides))
            }

            presenter.showItems(popupItems)
        } else {
            // Without the flag the plus button is deselected and a no-permission snackbar is shown
            // on the empty view.
            binding.deepLinkContainer!!.isPlusSelected = false
            get<SnackbarHelper>().showSnackbarResId(binding.emptyView, R.string.business_app_no_permission_for_upload)
        }
    }
}
