/*
 * A folder picker shown as a ShareDialog that carries the shared URIs in its arguments as a
 * wrapped list. Confirm either runs cancel handling or asks the view model to confirm the
 * selection. Cancel refreshes the sync status, and the syncStatusLive observer then either submits
 * without uploading now or finishes the activity. The upload button submits with uploadNow true.
 * submitUpload reads the folder, account, folder entities and disk id from the view model, passes
 * them to the host activity, and dismisses the dialog.
 */
package tr.com.sysabex.ui.share

import android.app.Dialog
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.view.View
import unnamed.viewModel
import unnamed.parametersOf
import unnamed.SavedStateChecker
import unnamed.ComponentHelper
import unnamed.FolderBrowserViewModel
import unnamed.BaseViewModel
import unnamed.FolderPickerFragment
import unnamed.ObserverWrapper
import org.parceler.Parcels as ParcelUtil
import unnamed.ResourcesResolver
import unnamed.UploadFolderPickerViewModel
import unnamed.UploadFolderSelectedListener

class UploadFolderDialog : FolderPickerFragment<UploadFolderPickerViewModel>() {
    companion object {
        private const val ARG_FILES_TO_UPLOAD: String = "ARG_FILES_TO_UPLOAD"
        fun newInstance(uris: List<Uri>): UploadFolderDialog {
            // The URIs are copied into a mutable list and wrapped so the list fits in a Bundle.
            return UploadFolderDialog().also { fragment ->
                fragment.arguments = Bundle().apply { putParcelable(ARG_FILES_TO_UPLOAD, ParcelUtil.wrap(uris.toMutableList())) }
            }
        }
    }

    internal fun onCancelClicked() {
        // The result arrives through syncStatusLive, which is observed in onViewCreated.
        viewModel.refreshSyncStatus()
    }

    /**
     * The host activity must implement UploadFolderSelectedListener, and the files and accountUuid
     * must be non-null, or this throws. API 33 and above use the typed getter.
     */
    private fun submitUpload(uploadNow: Boolean = true) {
        val args = requireArguments()
        val parcelable: Parcelable? = if (Build.VERSION.SDK_INT >= 33) {
            args.getParcelable(ARG_FILES_TO_UPLOAD, Parcelable::class.java)
        } else {
            args.getParcelable(ARG_FILES_TO_UPLOAD)
        }
        val files = ParcelUtil.unwrap<List<Uri>>(parcelable)
        val listener = requireActivity() as UploadFolderSelectedListener
        // When no folder is selected this is null, so the listener gets a null remotePath.
        val currentFolder = viewModel.currentFolderUuid.value
        val accountUuid = viewModel.accountUuid!!
        val folderTree = viewModel.currentFolderEntities.value
        listener.onUploadFolderSelected(currentFolder, accountUuid, uploadNow, files!!, folderTree, viewModel.getSelectedDiskId())
        dismiss()
    }

    private fun onConfirmClicked(view: View?) {
        // With no folder selected and no refresh running, confirm acts as cancel; if a refresh is
        // running, the selection is confirmed. refreshing must hold a value, or the assertion
        // throws.
        if (viewModel.currentFolderUuid.value == null && !viewModel.refreshing.value!!) {
            onCancelClicked()
        } else {
            viewModel.confirmSelection()
        }
    }

    private fun onShareLinkClicked(view: View?) {
        // The keyboard is hidden before the dialog is dismissed.
        ComponentHelper.hideKeyboardFromView(requireActivity(), binding.clContext)
        submitUpload()
    }

    /**
     * Created lazily with a ResourcesResolver for the fragment's context; both getters below
     * return this same instance.
     */
    private val viewModel: UploadFolderPickerViewModel by viewModel { parametersOf(ResourcesResolver(requireContext())) }
    override fun getViewModel() : BaseViewModel{
        return viewModel
    }

    override fun getFolderBrowserViewModel(): FolderBrowserViewModel {
        return viewModel
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // ShareDialog routes back presses to onCancelClicked.
        val dialog: Dialog = ShareDialog(this, requireActivity(), getTheme())
        return dialog
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.btnConfirm.setOnClickListener(this::onConfirmClicked)
        // true submits with uploadNow false, so the activity receives null files; false finishes
        // the activity.
        viewModel.syncStatusLive.observe(getViewLifecycleOwner(), ObserverWrapper { it ->
            if (it) {
                submitUpload(uploadNow = false)
            } else {
                requireActivity().finish()
            }
        })
        binding.btnUpload.setOnClickListener(this::onShareLinkClicked)
        // Disk targets load only on the first creation or a restore the checker reports.
        if (savedInstanceState == null || SavedStateChecker.isRestored(savedInstanceState)) {
            viewModel.loadDiskTargets()
        }
    }
}
