/*
 * Hosts the file version settings screen as Compose content inside a fragment. onCreateView
 * returns a ComposeView whose content gets a FileVersionSettingsViewModel from koinViewModel,
 * collects its uiState and hands it to FileVersionSettingsScreenContent. The screen's callbacks
 * route back presses to the activity's dispatcher and breadcrumb routes to SettingsActivity. They
 * also send loading and error reports to the base fragment's helpers, snackbar ids to
 * snackBarManager, and save requests to the view model.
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
import unnamed.koinViewModel
import tr.com.sysabex.ui.settings.SettingsActivity

class FileVersionSettingsFragment : BaseFragment2() {

    companion object {
        fun newInstance() = FileVersionSettingsFragment()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return ComposeView(requireContext()).apply {
            setContent {
                // Disposes the composition when the lifecycle of the view tree is destroyed, so
                // the composition follows the fragment's view.
                setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
                val viewModel: FileVersionSettingsViewModel = koinViewModel()
                val uiState by viewModel.uiState.collectAsState()
                FileVersionSettingsScreenContent(
                    uiState = uiState,
                    onBackClick = {
                        requireActivity().onBackPressedDispatcher.onBackPressed()
                    },
                    onBreadcrumbClick = { route ->
                        (requireActivity() as? SettingsActivity)?.popBackStackTo(route)
                    },
                    onLoadingChanged = { isRefreshing ->
                        setLoading(isRefreshing)
                    },
                    onError = { throwable ->
                        showError(throwable)
                    },
                    onSnackbarMessageShown = { snackbarResId ->
                        snackBarManager.showSnackbarResId(rootView, snackbarResId, duration = Snackbar.LENGTH_SHORT)
                    },
                    onSave = { autoSyncEnabled, cloudValue ->
                        viewModel.saveSettings(uiState, autoSyncEnabled, cloudValue)
                    }
                )
            }
        }
    }
}
