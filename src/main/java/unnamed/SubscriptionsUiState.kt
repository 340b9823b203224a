/*
 * Models the subscriptions screen as one of three states, and all three share the loading,
 * refreshing and enabled flags. DefaultState carries only those flags, and ErrorState adds the
 * failure. SubscriptionsState adds the selected plan, the annual toggle and the yearly and monthly
 * plan lists.
 */
package unnamed

import tr.com.sysabex.data.ui.SubscriptionPlanItemVo

sealed class SubscriptionsUiState(
    val isLoading: Boolean,
    val isRefreshing: Boolean,
    val isEnabled: Boolean
) {
    class DefaultState(
        isLoading: Boolean,
        isRefreshing: Boolean,
        isEnabled: Boolean
    ) : SubscriptionsUiState(isLoading, isRefreshing, isEnabled)

    class ErrorState(
        val throwable: Throwable,
        isLoading: Boolean,
        isRefreshing: Boolean,
        isEnabled: Boolean
    ) :
        SubscriptionsUiState(isLoading, isRefreshing, isEnabled)

    class SubscriptionsState(
        val selectedPlan: Int,
        val isAnnual: Boolean,
        val yearlySubscriptions: List<SubscriptionPlanItemVo>,
        val monthlySubscriptions: List<SubscriptionPlanItemVo>,
        isLoading: Boolean,
        isRefreshing: Boolean,
        isEnabled: Boolean
    ) : SubscriptionsUiState(isLoading, isRefreshing, isEnabled) {

        /**
         * SubscriptionsState is not a data class, so it writes its own copy. Each omitted argument
         * keeps its current value, so copy(isAnnual = true) returns a new instance that changes
         * only the toggle.
         */
        fun copy(
            selectedPlan: Int = this.selectedPlan,
            isAnnual: Boolean = this.isAnnual,
            yearlySubscriptions: List<SubscriptionPlanItemVo> = this.yearlySubscriptions,
            monthlySubscriptions: List<SubscriptionPlanItemVo> = this.monthlySubscriptions,
            isLoading: Boolean = this.isLoading,
            isRefreshing: Boolean = this.isRefreshing,
            isEnabled: Boolean = this.isEnabled
        ): SubscriptionsState = SubscriptionsState(
            selectedPlan,
            isAnnual,
            yearlySubscriptions,
            monthlySubscriptions,
            isLoading,
            isRefreshing,
            isEnabled
        )
    }

    companion object
}
