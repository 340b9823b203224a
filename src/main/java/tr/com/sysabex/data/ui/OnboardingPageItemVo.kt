/*
 * Holds the resource ids for one onboarding page. The animation is off unless requested.
 */
package tr.com.sysabex.data.ui

import androidx.compose.runtime.internal.StabilityInferred

@StabilityInferred(parameters = 1)
data class OnboardingPageItemVo(
    val backgroundImageRes: Int,
    val imageRes: Int,
    val titleRes: Int,
    val descriptionRes: Int,
    val showAnimation: Boolean = false
)
