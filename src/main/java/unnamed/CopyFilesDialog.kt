/*
 * Shows a folder-picker dialog for copying a given list of files into a chosen folder. The files
 * are passed in as wrapped Parcelable arguments and handed to the view model when it is created.
 * The confirm button either closes the dialog or commits the current folder choice. The other
 * button starts the copy. When the view model emits an event, the parent fragment manager gets a
 * result under a fixed key and the dialog closes. Known copy errors are shown with specific
 * messages before dismissal, and all other errors go to the base picker.
 */
package unnamed

import android.app.Dialog
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.view.View
import com.sysabex.lifebox.business.R
import unnamed.viewModel
import unnamed.parametersOf
import org.parceler.Parcels
import tr.com.sysabex.data.ui.ActionFileItemVo
import tr.com.sysabex.exceptions.FolderCopyToItselfException
import tr.com.sysabex.exceptions.OnlyOneCopyAtTimeException
import tr.com.sysabex.exceptions.RequestEntityTooLargeException
import tr.com.sysabex.exceptions.RequestForbiddenException

internal class CopyFilesDialog : FolderPickerFragment<CopyFilesViewModel>() {

    /**
     * Reads the file list lazily on first use, so the arguments set by newInstance must be present
     * before the view model is first accessed.
     */
    private val viewModel: CopyFilesViewModel by viewModel {
        val bundle = requireArguments()
        // API 33 and later use the typed getParcelable overload; older versions fall back to the
        // untyped one.
        val wrappedFiles = if (Build.VERSION.SDK_INT >= 33) {
            bundle.getParcelable("ARG_FILES_TO_COPY", Parcelable::class.java)
        } else {
            bundle.getParcelable<Parcelable>("ARG_FILES_TO_COPY")
        }
        // Reverses the Parcels.wrap done in newInstance to rebuild the list passed to the view
        // model.
        Parcels.unwrap<List<ActionFileItemVo>>(wrappedFiles)
            .let { filesToCopy ->
                val dependencyFactory = ResourcesResolver(requireContext())
                parametersOf(dependencyFactory, filesToCopy)
            }
    }

    private fun onPositiveClick(view: View) {
        // With no folder selected and no refresh running, confirming just closes the dialog;
        // otherwise the view model commits the selection.
        if (viewModel.currentFolderUuid.value == null && !viewModel.refreshing.value!!) {
            dismiss()
        } else {
            viewModel.confirmSelection()
        }
    }

    private fun onOpenFilesClick(view: View) {
        // Hides the keyboard before the copy starts.
        ComponentHelper.hideKeyboardFromView(requireActivity(), binding.clContext)
        viewModel.copyFiles()
    }

    override fun getViewModel(): BaseViewModel = viewModel

    override fun getFolderBrowserViewModel(): FolderBrowserViewModel = viewModel

    /**
     * The three specific copy errors each show their own message and then close the dialog;
     * anything else falls through to the base picker's handling.
     */
    override fun onError(throwable: Throwable) {
        when (throwable) {
            is OnlyOneCopyAtTimeException -> {
                showErrorDialogWithDetails(
                    R.drawable.ic_dialog_icon_error,
                    R.string.error,
                    messageRes = R.string.business_app_copy_error_5607,
                )
                // The state-loss variant allows the dialog to be dismissed even after the host's
                // state has been saved.
                dismissAllowingStateLoss()
            }

            is FolderCopyToItselfException -> {
                showErrorDialogWithDetails(
                    R.drawable.ic_dialog_icon_error,
                    R.string.error,
                    messageRes = R.string.business_app_copy_into_itself_error_5608,
                )
                dismissAllowingStateLoss()
            }

            is RequestEntityTooLargeException -> {
                showErrorDialogWithDetails(
                    R.drawable.ic_dialog_icon_error,
                    R.string.error,
                    messageRes = R.string.business_app_copy_error_http413_quota,
                )
                dismissAllowingStateLoss()
            }

            is RequestForbiddenException -> {
                // Re-dispatches the wrapped exception, so an inner known copy error still gets its
                // specific message before the dialog closes.
                onError(throwable.realException)
                dismissAllowingStateLoss()
            }

            else -> {
                super.onError(throwable)
            }
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Builds a plain Dialog that uses this fragment's theme.
        return Dialog(requireActivity(), theme)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.btnConfirm.setOnClickListener { onPositiveClick(it) }
        binding.btnUpload.setOnClickListener { onOpenFilesClick(it) }
        // Each emitted event signals the parent with an empty result bundle under
        // "COPY_FOLDER_RESULT_KEY" and then closes the dialog.
        viewModel.eventLiveData.observe(viewLifecycleOwner) {
            parentFragmentManager.setFragmentResult("COPY_FOLDER_RESULT_KEY", Bundle())
            dismiss()
        }
        // Loads the root targets on first creation, or when SavedStateChecker.isRestored reports
        // true for the saved bundle.
        if (savedInstanceState == null || SavedStateChecker.isRestored(savedInstanceState)) {
            viewModel.showRootTargets()
        }
    }

    companion object {

        /**
         * Wraps the list with Parcels into the arguments that the viewModel delegate later unwraps
         * under the same key.
         */
        internal fun newInstance(
            actionFileItems: List<ActionFileItemVo>,
        ) = CopyFilesDialog().apply {
            arguments = Bundle().apply {
                putParcelable(
                    "ARG_FILES_TO_COPY",
                    Parcels.wrap(List::class.java, actionFileItems),
                )
            }
        }

    }

}
