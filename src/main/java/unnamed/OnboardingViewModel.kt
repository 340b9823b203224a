/*
 * Supplies the onboarding screen with a fixed list of pages, exposed as a StateFlow.
 */
package unnamed

import androidx.lifecycle.ViewModel
import com.sysabex.lifebox.business.R
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import tr.com.sysabex.data.ui.OnboardingPageItemVo

/** The onboarding pages that the screen pages through. */
data class OnboardingState(val pages: List<OnboardingPageItemVo>)

/** Holds the onboarding screen's pages. */
class OnboardingViewModel : ViewModel() {
    /**
     * The backing MutableStateFlow is exposed only as a read-only StateFlow, and nothing here
     * changes it. The state therefore stays one page, built from a background, an image, a title
     * and a description resource.
     */
    val state: StateFlow<OnboardingState> = MutableStateFlow(
        OnboardingState(
            listOf(
                OnboardingPageItemVo(
                    R.drawable.onboarding_background,
                    R.drawable.onboarding_page_image,
                    R.string.business_app_onboarding_title,
                    R.string.business_app_onboarding_description
                )
            )
        )
    )
}
