/*
 * A dialog fragment that gets the files and labels as Parceler-wrapped lists in its arguments.
 * onCreateView unwraps them, builds the view model from them and draws a Compose sheet from its
 * state. A coroutine tied to the composition reads the view model's effects: it shows loading or
 * errors, closes on back, or posts the fragment result and closes on success. The dismiss callback
 * lives only in a field that newInstance sets, not in the arguments.
 */
package unnamed

import android.content.DialogInterface
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.compose.runtime.LaunchedEffect
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import org.parceler.Parcels
import tr.com.sysabex.data.ui.BaseFileItemVo
import tr.com.sysabex.data.ui.LabelItemVo

/**
 * The file list's labels sheet: LabelChangeViewModel sets the checked labels on the files; a success goes back
 * under RESULT_KEY_LABELS_CHANGED with the files and the changed labels. onDismiss runs when the sheet closes.
 */
class LabelsDialogFragment : BaseDialogFragment() {

    /**
     * Set only by newInstance. A fragment made any other way leaves it null, and onDismiss then
     * calls nothing.
     */
    private var onDismiss: ((DialogInterface) -> Unit)? = null

    /**
     * Unwraps the Parceler value stored under key and returns it as T. The cast is unchecked, so T
     * must match what newInstance wrapped under that key.
     */
    private fun <T> argument(key: String): T = Parcels.unwrap(requireArguments().getParcelableCompat<Parcelable>(key))

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        ComposeDialogView(requireContext()).apply {
            setDialogContent(requireDialog()) {
                // The same list is passed to the view model and put into the success result, so
                // the result carries the files the sheet was opened with.
                val fileItems = argument<List<BaseFileItemVo>>(ARG_FILE_ITEMS)
                val viewModel: LabelChangeViewModel =
                    koinViewModel(parameters = { parametersOf(fileItems, argument<List<LabelItemVo>>(ARG_LABEL_ITEMS)) })
                // The Unit key starts collection once, when the content enters composition, and it
                // stops when the content leaves.
                LaunchedEffect(Unit) {
                    viewModel.effectFlow.collect {
                        when (it) {
                            is DialogResult.ShowPreloadDialog -> setLoading(it.show)
                            is DialogResult.ShowError -> showError(it.error)
                            is DialogResult.OnBackPressed -> dismissAllowingStateLoss()
                            is DialogResult.DismissWithSuccess -> {
                                // The request key and the success flag are plain literals here, so
                                // a listener must use the same strings. The result reuses the
                                // argument keys and wraps its lists the same way newInstance does.
                                setFragmentResult("RESULT_KEY_LABELS_CHANGED", bundleOf(
                                    "ARG_RESULT_IS_SUCCESS" to true,
                                    ARG_FILE_ITEMS to Parcels.wrap(List::class.java, fileItems),
                                    ARG_LABEL_ITEMS to Parcels.wrap(List::class.java, it.labelItems),
                                ))
                                // Posts the result first, so it is set before the sheet closes.
                                // The state-loss variant lets the close go through even after the
                                // fragment's state has been saved.
                                dismissAllowingStateLoss()
                            }
                        }
                    }
                }
                // Recomposes with each new state, and UI events go straight to the view model.
                LabelsBottomSheetScreenContent(viewModel.stateFlow.collectAsStateWithLifecycle().value, viewModel::onUiEvent)
            }
        }

    override fun onStart() {
        super.onStart()
        // The sheet sits at the bottom of a window that fills the screen.
        dialog!!.window!!.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT)
    }

    /**
     * Runs the base dismissal first, then the caller's callback with the same dialog.
     */
    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        onDismiss?.invoke(dialog)
    }

    companion object {
        private const val ARG_FILE_ITEMS = "ARG_FILE_ITEMS"
        private const val ARG_LABEL_ITEMS = "ARG_LABEL_ITEMS"

        fun newInstance(fileItems: List<BaseFileItemVo>, labels: List<LabelItemVo>, onDismiss: (DialogInterface) -> Unit) =
            LabelsDialogFragment().apply {
                arguments = bundleOf(
                    ARG_FILE_ITEMS to Parcels.wrap(List::class.java, fileItems),
                    ARG_LABEL_ITEMS to Parcels.wrap(List::class.java, labels),
                )
                this.onDismiss = onDismiss
            }
    }
}
