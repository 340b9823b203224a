package unnamed

import tr.com.sysabex.data.ui.AccountVo
import tr.com.sysabex.data.ui.ActiveAccountVo

/** What the accounts screen shows: the active account, the other sessions, loading and error. */
data class AccountsUiState(
    val isLoading: Boolean = false,
    val error: Throwable? = null,
    val languageId: Int,
    val availableAccounts: List<AccountVo> = emptyList(),
    val activeAccount: ActiveAccountVo,
)
