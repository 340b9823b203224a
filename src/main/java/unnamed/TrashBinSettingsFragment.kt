/*
 * Shows the trash bin auto-empty settings as a Compose screen inside a ComposeView. A
 * Koin-provided view model supplies UI state as a flow, which is collected into Compose state. The
 * screen's callbacks are wired out: back and breadcrumb clicks go to the activity, and loading and
 * errors go to the base fragment. Message resource IDs become short snackbars, and save calls
 * saveSettings on the view model. For a TrashBinSettingsException, its errorCode is shown as the
 * error description.
 */
package unnamed

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import com.google.android.material.snackbar.Snackbar
import com.sysabex.lifebox.business.R
import unnamed.koinViewModel
import tr.com.sysabex.ui.settings.SettingsActivity
import tr.com.sysabex.ui.settings.trashbin.TrashBinSettingsException

class TrashBinSettingsFragment : BaseFragment2() {
    companion object {
        fun newInstance() = TrashBinSettingsFragment()
    }

    override fun showError(throwable: Throwable) {
        when (throwable) {
            is TrashBinSettingsException -> {
                showErrorDetailsWithDefaults(
                    R.drawable.ic_dialog_icon_error,
                    R.string.error,
                    descriptionRes = throwable.errorCode
                )
            }

            else -> super.showError(throwable)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = ComposeView(requireContext()).apply {
        setContent {
            // The composition is disposed when the view tree's lifecycle is destroyed, so a
            // recreated fragment view gets a fresh composition.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            val viewModel: TrashBinSettingsViewModel = koinViewModel()
            // Each new state emitted by the view model recomposes the screen with the latest
            // value.
            val uiState by viewModel.getUiState().collectAsState()

            TrashBinSettingsScreenContent(
                uiState = uiState,
                onBackClick = {
                    requireActivity().onBackPressedDispatcher.onBackPressed()
                },
                onBreadcrumbClick = {
                    (requireActivity() as? SettingsActivity)?.popBackStackTo(it)
                },
                onLoadingChanged = { isLoading ->
                    setLoading(isLoading)
                },
                onError = { cause ->
                    showError(cause)
                },
                onNumberReceived = { resId ->
                    snackBarManager.showSnackbarResId(
                        target = this.rootView,
                        messageId = resId,
                        duration = Snackbar.LENGTH_SHORT
                    )
                },
                onSave = { autoEmptyEnabled, autoEmptyIndex ->
                    viewModel.saveSettings(
                        isEnabled = autoEmptyEnabled,
                        durationInMonths = autoEmptyIndex
                    )
                }
            )
        }
    }
}
