/*
 * Hosts the account settings Compose screen inside a fragment view. The view model's UI state flow
 * drives the screen, and the screen's callbacks feed back into plan selection on the view model,
 * the base fragment's loading and error display, and navigation. A menu tap maps an integer menu
 * type to a new settings fragment, which is handed to the host activity as a SetFragmentListener,
 * so the activity must implement that interface.
 */
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.Fragment
import unnamed.koinViewModel
import unnamed.SetFragmentListener
import unnamed.*

class AccountSettingsFragment : BaseFragment2() {
    
    companion object {
        fun create() = AccountSettingsFragment()
    }
    
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return ComposeView(requireContext()).apply {
            setContent {
                setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
                
                val viewModel = koinViewModel<AccountSettingsViewModel>()
                // collectAsState recomposes the screen each time the state flow emits a new value.
                val uiState by viewModel.uiStateStateFlow.collectAsState()
                
                AccountSettingsScreenContent(
                    uiState = uiState,
                    onBackClick = { requireActivity().onBackPressedDispatcher.onBackPressed() },
                    onInitialStateChanged = { isLoading -> setLoading(isLoading) },
                    onErrorShown = { throwable -> showError(throwable) },
                    onPeriodSelected = { packageId -> viewModel.selectPlan(packageId) },
                    onMenuItemClick = { menuType -> onMenuItemClick(menuType) },
                )
            }
        }
    }
    
    private fun onMenuItemClick(menuType: Int) {
        // Types 0 to 4 each map to one fragment (for example, 3 gives RolesSettingsFragment), and
        // any other value throws a RuntimeException.
        val fragment = when (menuType) {
            0 -> AccountAndBillingFragment.newInstance()
            1 -> PublicLinkSettingsFragment.create()
            2 -> FileVersionSettingsFragment.newInstance()
            3 -> RolesSettingsFragment.newInstance()
            4 -> TrashBinSettingsFragment.newInstance()
            else -> throw RuntimeException("Unknown menu type $menuType")
        }
        setMenuFragment(fragment)
    }
    
    // The unchecked cast throws if the host activity is not a SetFragmentListener, and passing
    // true marks the fragment as visible.
    private fun setMenuFragment(fragment: Fragment) {
        (requireActivity() as SetFragmentListener).onFragmentVisibilityChanged(fragment, true)
    }
}
