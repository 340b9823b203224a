/*
 * Shows a Compose label picker inside a dialog fragment and hands its outcome back through the
 * fragment result API. newInstance stores the label list in the arguments as a Parceler-wrapped
 * parcel. onCreateView unwraps it to build the Koin view model, renders the model's UI state and
 * forwards UI events to it. A side effect from the view model ends the dialog: success returns a
 * flag plus the updated labels, failure returns only the flag, and both dismiss.
 */
package unnamed

import org.parceler.Parcels
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.setFragmentResult
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.sysabex.lifebox.business.R
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.onEach
import unnamed.koinViewModel
import unnamed.parametersOf
import tr.com.sysabex.data.ui.LabelItemVo

class LabelsPickerDialogFragment : BaseDialogFragment() {
    companion object {
        private const val RESULT_KEY_LABELS_CHANGED = "RESULT_KEY_LABELS_CHANGED"
        private const val ARG_LABEL_ITEMS = "ARG_LABEL_ITEMS"
        private const val ARG_RESULT_IS_SUCCESS = "ARG_RESULT_IS_SUCCESS"

        /**
         * The list is wrapped as a plain List, so labelItemsFromArguments must unwrap it and cast
         * it back.
         */
        fun newInstance(labelItems: List<LabelItemVo>): DialogFragment {
            return LabelsPickerDialogFragment().apply {
                arguments = bundleOf(
                    ARG_LABEL_ITEMS to Parcels.wrap(List::class.java, labelItems),
                )
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Runs in onCreate, before the dialog is built, so the frameless style and theme apply to
        // it.
        setStyle(DialogFragment.STYLE_NO_FRAME, R.style.LabelsPickerDialogTheme)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        return ComposeDialogView(requireContext()).apply {
            setDialogContent(requireDialog()) {
                // Disposes the composition when the view tree lifecycle is destroyed, tying it to
                // the fragment's view.
                setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)

                val viewModel: LabelsPickerViewModel =
                    koinViewModel(parameters = { parametersOf(labelItemsFromArguments()) })

                // The key is a constant, so recomposition does not restart this collector; it is
                // cancelled when the composition leaves.
                LaunchedEffect(key1 = "SIDE_EFFECT_KEY") {
                    viewModel.sideEffects.onEach {
                        when (it) {
                            is LabelsPickerSideEffect.Success -> {
                                setResultAndDismiss(
                                    isSuccess = true,
                                    labelItems = it.labelItems,
                                )
                            }

                            is LabelsPickerSideEffect.Failure -> {
                                setResultAndDismiss(isSuccess = false)
                            }
                        }
                    }.collect()
                }

                LabelsPickerScreenContent(
                    uiState = viewModel.uiState.collectAsStateWithLifecycle().value,
                    onEvent = viewModel::handleUiEvent,
                )
            }
        }
    }

    override fun onStart() {
        super.onStart()

        // Runs in onStart, once the dialog and its window exist, so the dialog sizes to its
        // content.
        dialog!!.window!!.setLayout(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT)
    }

    private fun labelItemsFromArguments(): List<LabelItemVo> {
        val parcel = requireArguments().run {
            // From API 33 the typed getParcelable is used; older releases need the deprecated
            // untyped overload.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                getParcelable(ARG_LABEL_ITEMS, Parcelable::class.java)
            } else {
                @Suppress("DEPRECATION") getParcelable(ARG_LABEL_ITEMS)
            }
        }

        return Parcels.unwrap(parcel) as List<LabelItemVo>
    }

    private fun setResultAndDismiss(isSuccess: Boolean, labelItems: List<LabelItemVo>? = null) {
        // The bundle always holds the success flag; the labels are added only on success, so a
        // failure result has no ARG_LABEL_ITEMS entry.
        setFragmentResult(RESULT_KEY_LABELS_CHANGED, bundleOf(
            ARG_RESULT_IS_SUCCESS to isSuccess,
        ).apply {
            if (isSuccess) {
                putParcelable(
                    ARG_LABEL_ITEMS,
                    Parcels.wrap(List::class.java, labelItems),
                )
            }
        })

        // Allows dismissal after the state has been saved, so a side effect handled then does not
        // throw.
        dismissAllowingStateLoss()
    }
}
