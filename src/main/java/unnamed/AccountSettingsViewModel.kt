/*
 * Loads the company's subscription plans once, splits them into annual and monthly lists, and
 * publishes the result as a single UI state for the account settings screen. The three flags that
 * each state carries (isLoading, isRefreshing, isEnabled) come from client-operation checks on the
 * session storage rather than from the loading itself. They are re-read each time a new state is
 * built. After the load, selectPlan only switches the tab of a successful state.
 */
package unnamed

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import tr.com.sysabex.analytics.obsalio.events.ObsalioAnalyticsEvent
import tr.com.sysabex.data.UserSessionStorage
import tr.com.sysabex.data.mapper.TypeMapper
import tr.com.sysabex.data.ui.SubscriptionPlanItemVo

internal class AccountSettingsViewModel(
    private val accountModel: AccountRepository,
    private val userSessionStorage: UserSessionStorage,
    private val analytics: AnalyticsTracker,
) : ViewModel() {

    /**
     * Starts in DefaultState until loadPlans finishes; the three flags are filled from the session
     * permission checks, not from loading progress.
     */
    private val uiState = MutableStateFlow<SubscriptionsUiState>(
        SubscriptionsUiState.DefaultState(
            isLoading = hasAccountBusinessSettings(),
            isRefreshing = hasRoleManagement(),
            isEnabled = hasBusinessSettingsPermission(),
        ),
    )

    private fun hasAccountBusinessSettings(): Boolean = userSessionStorage.hasClientOperations(
        "COMPANY_SETTINGS",
        "ACCOUNT_BUSINESS_SETTINGS",
    )

    private fun hasRoleManagement(): Boolean = userSessionStorage.hasClientOperations(
        "COMPANY_SETTINGS",
        "ROLE_MANAGEMENT",
    )

    private fun hasBusinessSettingsPermission(): Boolean = userSessionStorage.hasClientOperations(
        "COMPANY_SETTINGS",
        "ACCOUNT_BUSINESS_SETTINGS",
    )

    /**
     * uiState is declared above this block, so it is already initialized when loadPlans starts
     * writing to it.
     */
    init {
        loadPlans()
        analytics.obsalioTracker.trackEvent(ObsalioAnalyticsEvent.AccountSettings)
    }

    private fun loadPlans() {
        viewModelScope.launch {
            kotlin.runCatching {
                withContext(SchedulerProvider.getDispatcherType()) {
                    // Runs the fetch and mapping on the dispatcher from SchedulerProvider, then
                    // splits by period: 1 goes to the first (annual) list and 0 to the second
                    // (monthly); any other period lands in neither. For example, plans with
                    // periods [1, 0, 1] give two annual and one monthly, so isAnnual is true,
                    // because it needs both lists non-empty.
                    accountModel.getCompanyInfo().map { TypeMapper.convertTo(it, SubscriptionPlanItemVo::class.java) }.let { subs ->
                        subs.filter { subscriptionPlanItem -> subscriptionPlanItem.period == 1 } to subs.filter { subscriptionPlanItem -> subscriptionPlanItem.period == 0 }
                    }
                }
            }.onSuccess { (annual, monthly) ->
                uiState.value = SubscriptionsUiState.SubscriptionsState(
                    // keeps the current tab; otherwise 0 when annual plans exist, else 1
                    selectedPlan = (uiState.value as? SubscriptionsUiState.SubscriptionsState)?.selectedPlan ?: if (annual.isNotEmpty()) {
                        0
                    } else {
                        1
                    },
                    isAnnual = annual.isNotEmpty() && monthly.isNotEmpty(),
                    yearlySubscriptions = annual,
                    monthlySubscriptions = monthly,
                    isLoading = hasAccountBusinessSettings(),
                    isRefreshing = hasRoleManagement(),
                    isEnabled = hasBusinessSettingsPermission(),
                )
            }.onFailure {
                // Any exception from the fetch or mapping ends here, and the screen keeps the same
                // permission flags as the success path.
                uiState.value = SubscriptionsUiState.ErrorState(
                    throwable = it,
                    isLoading = hasAccountBusinessSettings(),
                    isRefreshing = hasRoleManagement(),
                    isEnabled = hasBusinessSettingsPermission(),
                )
            }
        }
    }

    internal val uiStateStateFlow: StateFlow<SubscriptionsUiState>
        get() = uiState

    /**
     * Ignored unless plans have loaded successfully, so a tab chosen during loading or after an
     * error is not kept.
     */
    internal fun selectPlan(
        @TabIndex tab: Int,
    ) {
        (uiState.value as? SubscriptionsUiState.SubscriptionsState)?.let { subscriptionsState ->
            uiState.value = subscriptionsState.copy(selectedPlan = tab)
        }
    }

}
