/*
 * Shows the trash bin as a FolderFragment opened with action code 5 and handles emptying it.
 * clearTrash asks the presenter to empty the bin, and showEmptyTrashConfirmation asks the user
 * first. A positive answer dismisses the dialog, reloads the list and confirms;
 * onEmptyTrashSuccess and onEmptyTrashFailure then report the outcome. A folder opened from the
 * bin root becomes a new FolderFragment on the activity's back stack, while deeper navigation
 * stays in the base class. onResume reports the shown file identity so the activity watches it.
 */
package tr.com.sysabex.ui.main.trash

import android.app.Activity
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.view.View
import com.sysabex.lifebox.business.R
import tr.com.sysabex.data.ui.FileActionVo
import unnamed.ClearTrashBinListener
import unnamed.FolderFragment
import unnamed.FragmentCallback
import unnamed.IdentityListener
import unnamed.TrashBinListener
import unnamed.TrashBinPresenter
import unnamed.toParcelable
import unnamed.toVoObject

class TrashBinFragment : FolderFragment(), TrashBinListener, ClearTrashBinListener {

    lateinit var trashBinPresenter: TrashBinPresenter

    companion object {
        fun newInstance(fileActionVo: FileActionVo?): TrashBinFragment {
            return TrashBinFragment().apply {
                // The vo may be null; onViewCreated reads it back and opens it when it names a
                // non-root folder.
                arguments = Bundle().apply {
                    // action code of the trash bin screen
                    putInt("ARG_ACTION", 5)
                    putParcelable("ARG_FILE_ACTION_VO", fileActionVo.toParcelable())
                }
            }
        }
    }

    override fun getFirebaseAnalyticsScreenName(): String = "Trash Bin"

    private fun openFolderInActivity(fileActionVo: FileActionVo) {
        // The action and the parent title come from this screen's own bound vo, so the child shows
        // the trash title as its parent. The chosen folder needs accountUuid and
        // currentFolderUuid, or the !! throws.
        val smartVo = binding.fileActionVo!!
        (requireActivity() as? FragmentCallback)?.onFragmentVisibilityChanged(
            FolderFragment.newInstance(
                accountUuid = fileActionVo.accountUuid!!,
                folderId = fileActionVo.currentFolderUuid!!,
                folderName = fileActionVo.folderName,
                action = smartVo.action,
                permissions = fileActionVo.permissions,
                isNavigateBack = fileActionVo.shouldNavigateBackByRequest,
                parentFolderName = smartVo.getToolbarTitle(requireContext())
            ),
            true
        )
    }

    // region: emptying the trash
    override fun clearTrash() {
        trashBinPresenter.emptyTrash()
    }

    override fun showEmptyTrashConfirmation(show: Boolean) {
        // Nothing happens when show is false; the dialog is closed only through its buttons, each
        // of which calls dismissEmptyDialog.
        if (!show) {
            return
        }

        // On yes, the order is dismiss, reload the list, then confirm, so the list refresh starts
        // before the presenter empties the bin.
        showConfirmDialog(
            iconRes = R.drawable.ic_dialog_warning,
            titleRes = R.string.business_app_trash_bin_empty_trash_confirm_title,
            messageRes = R.string.business_app_trash_bin_empty_trash_confirm_description,
            positiveButtonRes = R.string.business_app_trash_bin_empty_trash_confirm_YES_button,
            negativeButtonRes = R.string.business_app_trash_bin_empty_trash_confirm_NO_button,
            onPositiveButtonClick = {
                trashBinPresenter.dismissEmptyDialog()
                refreshAfterEmpty()
                trashBinPresenter.confirmEmptyTrash()
            },
            onNegativeButtonClick = {
                trashBinPresenter.dismissEmptyDialog()
            }
        )
    }

    /** The list is loaded again while the trash is being emptied. */
    private fun refreshAfterEmpty() {
        reloadFiles()
    }

    override fun onEmptyTrashSuccess() {
        reloadFiles()
        // RESULT_OK tells the calling screen the trash changed; it is set only on success, while
        // failure is only logged.
        requireActivity().setResult(Activity.RESULT_OK)
        snackBarManager.showSnackbarResId(
            binding.root,
            R.string.business_app_trash_bin_empty_trash_success
        )
        analytics.analyticsTracker.logGAEvent("Functions", "Empty Trash Bin", "Success")
    }

    override fun onEmptyTrashFailure() {
        analytics.analyticsTracker.logGAEvent("Functions", "Empty Trash Bin", "Failure")
    }
    // endregion

    override fun openFileActions(nextFolder: FileActionVo) {
        val smartVo = binding.fileActionVo!!
        // A null currentFolderUuid means the bin root is shown, so the folder opens as a separate
        // fragment and the toolbar is refreshed; inside a folder the base class navigates.
        if (smartVo.currentFolderUuid == null) {
            openFolderInActivity(fileActionVo = nextFolder)
            refreshToolbar()
        } else {
            super.openFileActions(nextFolder)
        }
    }

    override fun onResume() {
        super.onResume()
        // The activity passes this identity to filesNotifierPresenter.watchFile, after its own
        // onResume stopped the previous watch.
        val fileIdentity = getFileIdentity()
        (requireActivity() as? IdentityListener)?.onFileIdentityChanged(fileIdentity)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val arguments = requireArguments()
        val parcelable: Parcelable? = if (Build.VERSION.SDK_INT >= 33) {
            arguments.getParcelable("ARG_FILE_ACTION_VO", Parcelable::class.java)
        } else {
            arguments.getParcelable<Parcelable>("ARG_FILE_ACTION_VO")
        }
        val fileActionVo = parcelable.toVoObject() as FileActionVo?
        val dispatchFileActions = binding.fileActionVo == null &&
                fileActionVo != null && !fileActionVo.isRoot()
        // dispatchFileActions was computed before this call, from binding.fileActionVo as it stood
        // then. For example, a vo for a non-root folder with nothing bound yet gives true, and
        // that folder opens right after super returns.
        super.onViewCreated(view, savedInstanceState)
        if (dispatchFileActions) {
            openFileActions(fileActionVo!!)
        }
    }
}
