/*
 * Keeps the admin actions screen state in three private flows and merges them into one read-only
 * uiState. The menu list starts with a single item, and clearError empties the error flow so the
 * next combined state carries no error.
 */
package unnamed

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.stateIn
import tr.com.sysabex.data.ui.AdminActionsMenuItemVo

class AdminActionsViewModel : ViewModel() {

    private val menuItems = MutableStateFlow(listOf(AdminActionsMenuItemVo(0)))
    private val error = MutableStateFlow<Throwable?>(null)
    private val loading = MutableStateFlow(false)

    /**
     * Upstream combine runs only while collected. Until its first emission, subscribers get
     * initialValue, built from the current menu list with loading false and no error.
     */
    val uiState = combine(menuItems, loading, error) { items, loading, error ->
        AdminActionsUiState(
            adminActionItems = items,
            isLoading = loading,
            error = error
        )
    }.stateIn(
        scope = viewModelScope,
        started = SharingStarted.WhileSubscribed(),
        initialValue = AdminActionsUiState(
            adminActionItems = menuItems.value,
            isLoading = false
        )
    )

    fun clearError() {
        error.value = null
    }

}
