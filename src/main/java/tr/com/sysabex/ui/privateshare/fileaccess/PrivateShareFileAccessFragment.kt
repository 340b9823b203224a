/*
 * Shows who a privately shared file is shared with and lets the user change a member's role or
 * remove them. onViewCreated builds a PrivateShareFileAccessVo from the ARG_FILE_ITEM argument and
 * stores it in the binding, which then holds the state for every later presenter call. The
 * injected presenter loads the list and performs the updates, reporting back through the
 * FileAccessView methods here. Each successful change sets the activity result to OK, shows a
 * snackbar and reloads the list with animateTransition true. Row menu choices arrive through
 * FileAccessCallback.onFileAccessItem.
 */
package tr.com.sysabex.ui.privateshare.fileaccess

import android.app.Activity
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import com.sysabex.lifebox.business.R
import javax.inject.Inject
import tr.com.sysabex.data.bus.PrivateShareDeletedRoleEvent
import tr.com.sysabex.data.ui.PrivateShareAccessItem
import tr.com.sysabex.data.ui.PrivateShareFileAccessItemVo
import tr.com.sysabex.data.ui.PrivateShareFileAccessVo
import unnamed.AlertDialogFactory
import unnamed.AppEventBus
import unnamed.BaseFragment2
import unnamed.FileAccessCallback
import unnamed.FileAccessView
import unnamed.PrivateShareAdapter
import unnamed.PrivateShareFileAccessBinding
import unnamed.PrivateShareFilePresenter
import unnamed.SavedStateChecker

internal class PrivateShareFileAccessFragment : BaseFragment2(), FileAccessView, FileAccessCallback {

    companion object {
        fun newInstance(fileAccessItem: PrivateShareAccessItem): PrivateShareFileAccessFragment {
            val args = Bundle().apply {
                putParcelable("ARG_FILE_ITEM", fileAccessItem)
            }
            return PrivateShareFileAccessFragment().apply {
                arguments = args
            }
        }
    }

    /**
     * The binding is kept when the view is destroyed and reused by onCreateView, so the same views
     * and the bound fileAccessVo survive a return from the back stack.
     */
    lateinit var binding: PrivateShareFileAccessBinding
    private val screenName = "Access"
    override fun getFirebaseAnalyticsScreenName(): String = screenName

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        if (!::binding.isInitialized) {
            binding = DataBindingUtil.inflate(
                inflater,
                R.layout.fragment_private_share_file_access,
                container,
                false
            )
        }

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // A non-null fileAccessVo means the reused binding is already set up, so the listeners,
        // layout manager and first load are not repeated.
        if (binding.fileAccessVo != null) {
            return
        }

        val fileAccessVo = PrivateShareFileAccessVo()
        val fileItem: PrivateShareAccessItem? = if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            requireArguments().getParcelable("ARG_FILE_ITEM", PrivateShareAccessItem::class.java)
        } else {
            @Suppress("DEPRECATION")
            requireArguments().getParcelable("ARG_FILE_ITEM")
        }

        // This throws if the arguments lack the item, so the fragment must be created through
        // newInstance.
        fileAccessVo.userName = fileItem!!.userName
        fileAccessVo.userEmail = fileItem.email
        fileAccessVo.userType = fileItem.userType
        fileAccessVo.userAccountUuid = fileItem.userAccountUuid
        fileAccessVo.fileAccountUuid = fileItem.fileAccountUuid
        fileAccessVo.fileUuid = fileItem.fileUuid
        fileAccessVo.fileContentType = fileItem.fileContentType
        fileAccessVo.parentFolderId = fileItem.parentFolderId
        fileAccessVo.isFavorite = fileItem.isFavorite

        binding.fileAccessVo = fileAccessVo
        binding.presenter = presenter
        binding.toolbar.backButton.setOnClickListener(View.OnClickListener { v ->
            navigateBack(v)
        })

        binding.accessList.layoutManager = LinearLayoutManager(requireContext())

        // Loads on the first creation, or when SavedStateChecker.isRestored reports true for the
        // bundle. Otherwise no load is made here.
        if (savedInstanceState == null || SavedStateChecker.isRestored(savedInstanceState)) {
            refreshAccessList(false)
        }
    }

    private fun navigateBack(v: View) {
        requireActivity().onBackPressedDispatcher.onBackPressed()
    }

    /**
     * The pending access item is cleared in the presenter before removing. Both item and its uuid
     * must be non-null here, or the call throws.
     */
    private fun confirmRemove(itemVo: PrivateShareFileAccessVo, item: PrivateShareFileAccessItemVo?, v: View?) {
        presenter.showEmptyAccessItem()

        presenter.removeAccess(
            itemVo.fileAccountUuid!!,
            item!!.uuid!!,
            item.id,
            itemVo.parentFolderId,
            itemVo.isFavorite
        )
    }

    private fun cancelRemove(v: View?) {
        presenter.showEmptyAccessItem()
    }

    /**
     * Requires onViewCreated to have set fileAccessVo. fileAccountUuid, fileUuid, userAccountUuid
     * and userType must be non-null, while fileContentType may be null.
     */
    private fun refreshAccessList(animateTransition: Boolean) {
        val fileAccessVo = binding.fileAccessVo!!

        presenter.loadAccessList(
            fileAccessVo.fileAccountUuid!!,
            fileAccessVo.fileUuid!!,
            fileAccessVo.fileContentType,
            fileAccessVo.userAccountUuid!!,
            fileAccessVo.userType!!,
            animateTransition
        )
    }

    /**
     * With animateTransition false the adapter is always replaced, even by an empty list. true is
     * only passed after a removal or role change, and then an empty list closes the activity. For
     * example, removing the last member reloads zero items and finishes, keeping the RESULT_OK set
     * earlier.
     */
    override fun onAccessListLoaded(items: MutableList<PrivateShareFileAccessItemVo>, animateTransition: Boolean) {
        if (!animateTransition || !items.isEmpty()) {
            binding.accessList.adapter = PrivateShareAdapter(items, this)
            return
        }

        requireActivity().finish()
    }

    /**
     * Calls with confirmation false do nothing. fileAccessVo is captured now so both dialog
     * buttons act on the same file data.
     */
    override fun showRemoveConfirmation(item: PrivateShareFileAccessItemVo?, confirmation: Boolean) {
        if (!confirmation) {
            return
        }

        val fileAccessVo = binding.fileAccessVo!!

        AlertDialogFactory(requireContext())
            .Builder()
            .setIcon(R.drawable.ic_dialog_warning)
            .setMessage(R.string.business_app_remove_from_share_confirm_question)
            .setPositiveButton(R.string.business_app_confirm_yes) { v ->
                confirmRemove(fileAccessVo, item, v)
            }
            .setNegativeButton(R.string.business_app_confirm_no) { v ->
                cancelRemove(v)
            }
            .show()
    }

    override fun onFileAccessItem(item: PrivateShareFileAccessItemVo, menuItemId: Int) {
        val fileAccessVo = binding.fileAccessVo!!

        // The editor and viewer choices update the role directly with the literal role string.
        // Remove only hands the item to the presenter instead of deleting it at once. Any other
        // menu id is ignored.
        when (menuItemId) {
            R.id.menu_action_change_role_editor -> presenter.updateRole(fileAccessVo.fileAccountUuid!!, item.uuid!!, item.id, "EDITOR")
            R.id.menu_action_change_role_viewer -> presenter.updateRole(fileAccessVo.fileAccountUuid!!, item.uuid!!, item.id, "VIEWER")
            R.id.menu_action_change_role_remove -> presenter.showAccessItem(item)
        }
    }

    override fun onRemoveSuccess(fileUuid: String?) {
        val tracker = analytics.analyticsTracker
        tracker.logGAEvent("Functions", "Remove", "Success")

        // RESULT_OK tells the launching screen that sharing changed, and the bus event carries the
        // file uuid to other subscribers.
        requireActivity().setResult(Activity.RESULT_OK)
        AppEventBus.getInstance().post(PrivateShareDeletedRoleEvent(fileUuid))

        snackBarManager.showSnackbarResId(view, R.string.business_app_role_delete)
        refreshAccessList(true)
    }

    override fun onRemoveFailure() {
        val tracker = analytics.analyticsTracker
        tracker.logGAEvent("Functions", "Remove", "Failure")
    }

    /**
     * Only the exact strings "EDITOR" and "VIEWER" are logged. Any other value skips analytics but
     * still sets the result and reloads the list.
     */
    override fun onRoleChanged(roleType: String) {
        if (roleType == "EDITOR") {
            val tracker = analytics.analyticsTracker
            tracker.logGAEvent("Functions", "Viewer to Editor")
        } else if (roleType == "VIEWER") {
            val tracker = analytics.analyticsTracker
            tracker.logGAEvent("Functions", "Editor to Viewer")
        }

        requireActivity().setResult(Activity.RESULT_OK)
        snackBarManager.showSnackbarResId(view, R.string.business_app_role_update)
        refreshAccessList(true)
    }

    /**
     * This injected field must be set before onViewCreated, which binds it and may start the first
     * load.
     */
    @Inject
    lateinit var presenter: PrivateShareFilePresenter

}
