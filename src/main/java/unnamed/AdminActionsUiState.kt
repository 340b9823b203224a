/*
 * Holds the admin actions screen state: menu items, a loading flag and an optional error.
 */
package unnamed

import tr.com.sysabex.data.ui.AdminActionsMenuItemVo

data class AdminActionsUiState(
    val adminActionItems: List<AdminActionsMenuItemVo> = emptyList(),
    val isLoading: Boolean = false,
    val error: Throwable? = null
)
