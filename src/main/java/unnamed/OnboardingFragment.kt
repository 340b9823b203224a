/*
 * Shows the onboarding as Compose content, with its pages taken from OnboardingViewModel. When the
 * user finishes, the fragment first clears the stored onboarding flag and then asks the host
 * activity, through OnChangeScreenListener, to show the login screen.
 */
package unnamed

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import tr.com.sysabex.data.UserSessionStorage

/** The onboarding shown once before the first sign-in; closing it opens the login screen. */
class OnboardingFragment : Fragment() {

    private val viewModel: OnboardingViewModel by viewModels()

    private val sessionStorage: UserSessionStorage by inject()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        ComposeView(requireContext()).apply {
            // Disposes the composition when the view tree's lifecycle is destroyed, so the content
            // follows the fragment's view rather than the fragment itself.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                OnboardingScreenContent(viewModel) {
                    // The flag is cleared before navigating so the onboarding is not offered
                    // again. The host activity must implement OnChangeScreenListener, or the cast
                    // below throws.
                    sessionStorage.shouldShowOnboardingScreen = false
                    (requireActivity() as OnChangeScreenListener).showLoginFragment()
                }
            }
        }

    companion object {
        fun newInstance() = OnboardingFragment()
    }
}
