/*
 * Shows a full-screen dialog of search filters drawn with Compose and driven by a
 * SearchFilterViewModel built from the SearchParameters in the arguments. Events from the screen
 * go to the view model's onUiEvent. The view model answers with state, which is rendered, and with
 * one-shot effects, which this fragment turns into actions. Those actions close the dialog, return
 * results to the parent through fragment results, or open child pickers for labels and a date
 * range. The picker outcomes go back to the view model as further events.
 */
package unnamed

import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.core.os.bundleOf
import androidx.core.util.Pair
import androidx.fragment.app.setFragmentResult
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.google.android.material.datepicker.CalendarConstraints
import com.google.android.material.datepicker.DateValidatorPointBackward
import com.google.android.material.datepicker.MaterialDatePicker
import com.google.android.material.datepicker.RangeDateSelector
import com.sysabex.lifebox.business.R
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.onEach
import unnamed.viewModel
import tr.com.sysabex.data.ui.SearchParameters

class SearchFiltersDialogFragment : BaseDialogFragment() {

    /**
     * The arguments are read lazily when the view model is first created. If ARG_SEARCH_PARAMETERS
     * was never set through newInstance, requireArguments throws.
     */
    private val viewModel: SearchFilterViewModel by viewModel(parameters = {
        requireArguments().getParcelableCompat<SearchParameters>(ARG_SEARCH_PARAMETERS).toParametersHolder()
    })

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_FRAME, R.style.FullscreenDialogStyle)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        requireDialog().requestWindowFeature(Window.FEATURE_NO_TITLE)
        val composeView = ComposeDialogView(requireContext())
        composeView.setDialogContent(requireDialog()) {
            composeView.setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)

            // The constant key keeps this collector running once for the life of the composition
            // instead of restarting it on each recomposition. It stops when the composition is
            // disposed along with the view tree's lifecycle.
            LaunchedEffect("SIDE_EFFECT_KEY") {
                viewModel.effectFlow.onEach { effect ->
                    when (effect) {
                        is SearchEffect.DismissEffect -> dismissAllowingStateLoss()
                        is SearchEffect.ApplyParamsEffect -> {
                            // The result is posted before dismissing so that the parent's listener
                            // for this key receives the chosen parameters.
                            setFragmentResult("APPLY_SEARCH_PARAMETERS_RESULT_KEY", bundleOf(ARG_SEARCH_PARAMETERS to effect.searchParameters))
                            dismissAllowingStateLoss()
                        }
                        is SearchEffect.LabelListEffect -> {
                            // The listener is registered before the picker is shown so that its
                            // result is caught. Registering again for the same key replaces the
                            // earlier listener, so repeated label effects do not pile up
                            // callbacks.
                            childFragmentManager.setFragmentResultListener("RESULT_KEY_LABELS_CHANGED", this@SearchFiltersDialogFragment, ::onLabelsChanged)
                            val labelsPicker = LabelsPickerDialogFragment.newInstance(effect.labels)
                            labelsPicker.show(childFragmentManager, labelsPicker.javaClass.name)
                        }
                        is SearchEffect.ClearSearchEffect -> setFragmentResult("CLEAR_SEARCH_FIELD_RESULT_KEY", bundleOf())
                        is SearchEffect.DateRangeEffect -> showDateRangePicker(effect.startDate, effect.endDate)
                        is SearchEffect.ShowErrorEffect -> showError(effect.throwable)
                    }
                }.collect()
            }
            // State is collected only while the lifecycle is at least started, and each new state
            // recomposes the screen.
            SearchFilterScreenContent(uiState = viewModel.stateFlow.collectAsStateWithLifecycle().value,
                                      onEvent = { viewModel.onUiEvent(it) })

            // This runs once, when the content first enters composition, and tells the view model
            // that the screen now exists.
            LaunchedEffect(Unit) {
                viewModel.onUiEvent(SearchFilterEvent.ViewCreated)
            }
        }
        return composeView
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Window styling happens here, when the dialog and its window exist. The window is taken
        // as non-null, and the !! throws if it is missing.
        applyDialogWindowStyle()
    }

    private fun applyDialogWindowStyle() {
        val colorInt = requireContext().getColor(R.color.default_screen_bg)
        with(requireDialog().window!!) {
            setBackgroundDrawable(ColorDrawable(colorInt))
            clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
            statusBarColor = colorInt
            setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT)
        }
    }

    private fun onLabelsChanged(requestKey: String, bundle: Bundle) {
        when (requestKey) {
            "RESULT_KEY_LABELS_CHANGED" -> {
                // The picker reports a success flag. The label list is read only when that flag is
                // true, and in that case a missing list makes the !! throw.
                if (bundle.getBoolean("ARG_RESULT_IS_SUCCESS")) {
                    val labelItems = bundle.getParcelableCompat<Parcelable>("ARG_LABEL_ITEMS")!!.toLabelItems()
                    viewModel.onUiEvent(SearchFilterEvent.LabelsChanged(labelItems))
                }

                // This event is sent whether or not the flag was true, and after LabelsChanged, so
                // the view model already has the new labels when it learns that the picker closed.
                viewModel.onUiEvent(SearchFilterEvent.LabelsPickerDismissed)
            }
            else -> throw RuntimeException("Unknown onLabelsChanged requestKey = $requestKey")
        }
    }

    private fun showDateRangePicker(startDate: Long?, endDate: Long?) {
        // Only days before the current moment can be picked.
        val constraintsBuilder = CalendarConstraints.Builder()
            .setValidator(DateValidatorPointBackward.before(System.currentTimeMillis()))

        val picker = MaterialDatePicker.Builder.customDatePicker(object : RangeDateSelector() {
            override fun select(itemPosition: Long) {
                val hasSelectionStart = selection.first != null
                // For example, with the start already on day X, tapping X again is ignored, while
                // tapping a different day Y goes on to the default range handling.
                if (hasSelectionStart && itemPosition == selection.first) {
                    // disallow selecting the same day for range start and end
                    return
                }
                super.select(itemPosition)
            }
        })
            .setSelection(Pair(startDate, endDate))
            .setTheme(R.style.DateRangePickerDialogTheme)
            .setCalendarConstraints(constraintsBuilder.build())
            .build()
        // Confirming sends the selected start and end to the view model. Dismissal is reported
        // separately through the listener below.
        picker.addOnPositiveButtonClickListener { res ->
            viewModel.onUiEvent(SearchFilterEvent.DateRangeChanged(startDate = res.first, endDate = res.second))
        }
        picker.addOnDismissListener {
            viewModel.onUiEvent(SearchFilterEvent.DateRangePickerDismissed)
        }
        picker.show(childFragmentManager, picker.toString())
    }

    companion object {
        private const val ARG_SEARCH_PARAMETERS = "ARG_SEARCH_PARAMETERS"

        /**
         * Stores the parameters under the key that the view model reads when it is created.
         */
        fun newInstance(searchParameters: SearchParameters): SearchFiltersDialogFragment = SearchFiltersDialogFragment().withArguments {
            putParcelable(ARG_SEARCH_PARAMETERS, searchParameters)
        }
    }
}
