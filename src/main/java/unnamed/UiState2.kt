package unnamed

import tr.com.sysabex.data.ui.SubscriptionPlanItemVo

/**
 * The account settings screen's state. Every state carries the three permission flags that pick
 * the menu entries: business settings (billing, links, versions), role management and the
 * business settings permission (trash bin).
 */
sealed class UiState2(
    val hasAccountBusinessSettings: Boolean,
    val hasRoleManagement: Boolean,
    val hasBusinessSettingsPermissions: Boolean
) {
    fun isLoading(): Boolean = hasAccountBusinessSettings

    fun isRefreshing(): Boolean = hasRoleManagement

    fun isEnabled(): Boolean = hasBusinessSettingsPermissions

    class DefaultState(
        hasAccountBusinessSettings: Boolean,
        hasRoleManagement: Boolean,
        hasBusinessSettingsPermissions: Boolean
    ) : UiState2(hasAccountBusinessSettings, hasRoleManagement, hasBusinessSettingsPermissions)

    class ErrorState(
        val error: Throwable,
        hasAccountBusinessSettings: Boolean,
        hasRoleManagement: Boolean,
        hasBusinessSettingsPermissions: Boolean
    ) : UiState2(hasAccountBusinessSettings, hasRoleManagement, hasBusinessSettingsPermissions)

    /** isAnnual: both yearly and monthly plans exist, so the period switcher shows. */
    class SubscriptionsState(
        val selectedPlan: Int,
        val isAnnual: Boolean,
        val yearlySubscriptions: List<SubscriptionPlanItemVo>,
        val monthlySubscriptions: List<SubscriptionPlanItemVo>,
        hasAccountBusinessSettings: Boolean,
        hasRoleManagement: Boolean,
        hasBusinessSettingsPermissions: Boolean
    ) : UiState2(hasAccountBusinessSettings, hasRoleManagement, hasBusinessSettingsPermissions) {
        fun copy(selectedPlan: Int = this.selectedPlan) = SubscriptionsState(
            selectedPlan, isAnnual, yearlySubscriptions, monthlySubscriptions,
            hasAccountBusinessSettings, hasRoleManagement, hasBusinessSettingsPermissions
        )
    }
}
