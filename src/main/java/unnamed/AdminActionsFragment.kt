/*
 * Shows the admin actions screen as Compose content inside a fragment and wires its callbacks:
 * back presses go to the activity's dispatcher, loading and errors go to the base fragment,
 * breadcrumb clicks pop the settings back stack, and menu clicks open child fragments through the
 * host's FragmentCallback.
 */
package unnamed

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.Fragment
import unnamed.koinViewModel
import tr.com.sysabex.ui.settings.SettingsActivity

class AdminActionsFragment : BaseFragment2() {

    /**
     * Safe cast: outside a SettingsActivity the click does nothing.
     */
    private fun onBreadcrumbPathClick(route: String) {
        (requireActivity() as? SettingsActivity)?.popBackStackTo(route)
    }

    private fun onMenuItemClick(type: Int) {
        // Only type 0 is known and any other value throws, so a new menu entry needs its own
        // branch here.
        when (type) {
            0 -> showFragment(UsersActionsFragment.create())
            else -> throw RuntimeException("Unknown menu type $type")
        }
    }

    /**
     * Hard cast: the host activity must implement FragmentCallback, or this throws
     * ClassCastException.
     */
    private fun showFragment(fragment: Fragment) {
        (requireActivity() as FragmentCallback).onFragmentVisibilityChanged(fragment, true)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        ComposeView(requireContext()).apply {
            setContent {
                setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
                val viewModel = koinViewModel<AdminActionsViewModel>()
                val actions = requireActivity().onBackPressedDispatcher::onBackPressed
                AdminActionsScreenContent(
                    viewModel = viewModel,
                    onBack = actions,
                    onLoading = this@AdminActionsFragment::setLoading,
                    onError = this@AdminActionsFragment::showError,
                    onBreadcrumbClick = ::onBreadcrumbPathClick,
                    onItemClick = ::onMenuItemClick
                )
            }
        }

    companion object {
        fun create() = AdminActionsFragment()
    }
}
