/*
 * Hosts a Compose billing settings screen inside a fragment. The ComposeView gets a
 * BillingSettingsViewModel from Koin, collects its uiState and passes that state to
 * AccountAndBillingScreenContent, together with callbacks. Those callbacks send loading and error
 * changes to the base fragment, show snackbars, go back, and navigate through the host activity.
 * Submitted forms go to the view model's updateBillingInfo. Errors of type BillingInfoException
 * get their own dialog; all other errors use the inherited handling.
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

class AccountAndBillingFragment : BaseFragment2() {

    companion object Factory {
        fun newInstance() = AccountAndBillingFragment()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return ComposeView(requireContext()).apply {
            setContent {
                // The composition is disposed when the view tree's lifecycle is destroyed, so it
                // follows the fragment's view rather than window detachment.
                setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
                val viewModel: BillingSettingsViewModel = koinViewModel()
                val uiState by viewModel.uiState.collectAsState()

                // The safe cast makes onNavigateToLifeTurkFirst do nothing when the host is not a
                // SettingsActivity. The hard cast in onNavigate throws ClassCastException when the
                // host does not implement SetFragmentListener.
                AccountAndBillingScreenContent(
                    uiState = uiState,
                    onLoadingChanged = ::setLoading,
                    onError = ::showError,
                    onShowInfoMessage = { title ->
                        snackBarManager.showSnackbarResId(rootView, title, Snackbar.LENGTH_SHORT)
                    },
                    onBackPressed = {
                        requireActivity().onBackPressedDispatcher.onBackPressed()
                    },
                    onNavigateToLifeTurkFirst = { screen ->
                        (requireActivity() as? SettingsActivity)?.popBackStackTo(screen)
                    },
                    onFormSubmitted = viewModel::updateBillingInfo,
                    onNavigate = {
                        (requireActivity() as SetFragmentListener).onFragmentVisibilityChanged(
                            BillingDestinationFragment.newInstance(),
                            true
                        )
                    }
                )
            }
        }
    }

    override fun showError(throwable: Throwable) {
        // For a BillingInfoException, the dialog uses the error icon and title with the
        // exception's own message. Any other throwable goes to the base class.
        if (throwable is BillingInfoException) {
            showErrorDetailsWithDefaults(
                R.drawable.ic_dialog_icon_error,
                R.string.error,
                throwable.errorMessage()
            )
        } else {
            super.showError(throwable)
        }
    }
}
