/*
 * Hosts the users actions Compose screen inside a fragment view and hands it the
 * AccountUsageViewModel itself rather than a collected state. Screen callbacks route back presses
 * to the activity's dispatcher, loading and errors to the base fragment's helpers, and breadcrumb
 * taps to popping the settings back stack to that path.
 */
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import unnamed.koinViewModel
import unnamed.*
import tr.com.sysabex.ui.settings.SettingsActivity

class UsersActionsFragment : BaseFragment2() {
    
    companion object {
        fun create() = UsersActionsFragment()
    }
    
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return ComposeView(requireContext()).apply {
            setContent {
                setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
                
                val viewModel = koinViewModel<AccountUsageViewModel>()
                
                // The bound reference evaluates requireActivity() once, during composition, rather
                // than on each back press.
                UsersActionsScreen(
                    viewModel = viewModel,
                    onBackPressed = requireActivity().onBackPressedDispatcher::onBackPressed,
                    onPreloadChanged = { isLoading -> setLoading(isLoading) },
                    onError = { throwable -> showError(throwable) },
                    onBreadcrumbClick = { breadcrumb -> onBreadcrumbPathClick(breadcrumb) },
                )
            }
        }
    }
    
    /**
     * The safe cast makes a breadcrumb tap do nothing when the host is not a SettingsActivity.
     */
    private fun onBreadcrumbPathClick(path: String) {
        (requireActivity() as? SettingsActivity)?.popBackStackTo(path)
    }
}
