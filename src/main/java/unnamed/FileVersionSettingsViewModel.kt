/*
 * Exposes the UI state of a business account's file-versioning settings as a StateFlow. On
 * creation it collects the account settings for the session's company, mapping each emission to
 * LoadedState and an upstream error to ErrorState. saveSettings takes the state the screen shows,
 * publishes a LoadingState carrying the edited values, runs the update, then sets either the
 * updated loaded state with a success snackbar or an ErrorState that keeps the pre-save state.
 */
package unnamed

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.sysabex.lifebox.business.R
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch
import tr.com.sysabex.data.UserSessionStorage

class FileVersionSettingsViewModel(
    private val accountModel: AccountRepository,
    private val userSessionStorage: UserSessionStorage
) : ViewModel() {

    /**
     * Loading until the first settings emission arrives.
     */
    private val uiStateFlow =
        MutableStateFlow<AccountSettingsUiState>(AccountSettingsUiState.LoadingState())

    /**
     * The company is read once, when the view model is created; saveSettings reads it again per
     * call.
     */
    private val settingsFlow =
        accountModel.getBusinessAccountSettings(userSessionStorage.companyUuid)

    val uiState: StateFlow<AccountSettingsUiState>
        get() = uiStateFlow

    init {
        viewModelScope.launch {
            // catch sits upstream of collect, so after an error the flow completes and no further
            // settings are received.
            settingsFlow
                .catch { uiStateFlow.value = AccountSettingsUiState.ErrorState(it) }
                .collect {
                    uiStateFlow.value = AccountSettingsUiState.LoadedState(
                        fileVersionsEnabled = it.fileVersionsEnabled,
                        fileVersionLimit = it.fileVersionLimit,
                        maxFileVersionLimit = it.maxFileVersionLimit,
                        minFileVersionLimit = it.minFileVersionLimit
                    )
                }
        }
    }

    fun saveSettings(
        uiState: AccountSettingsUiState,
        fileVersionsEnabled: Boolean,
        fileVersionLimit: Int
    ) {
        viewModelScope.launch {
            // When toSuccess gives null the save is dropped without any state change.
            val initialState = uiState.toSuccess() ?: return@launch

            // A failure in either the update or its collection sets ErrorState holding
            // initialState, so the screen can fall back to the values shown before the edit.
            runCatching {
                uiStateFlow.value = AccountSettingsUiState.LoadingState(
                    initialState.copy(
                        fileVersionsEnabled = fileVersionsEnabled,
                        fileVersionLimit = fileVersionLimit
                    )
                )
                // Collecting drains the update flow; the save counts as done only after it
                // completes.
                accountModel.updateFileVersionSettings(
                    accountUuid = userSessionStorage.companyUuid,
                    fileVersionsEnabled = fileVersionsEnabled,
                    fileVersionLimit = fileVersionLimit
                )
                    .collect()
            }.onFailure { exception ->
                uiStateFlow.value = AccountSettingsUiState.ErrorState(exception, initialState)
            }.onSuccess {
                // Built from initialState rather than the loading copy, so the edited values are
                // set again here along with the snackbar.
                uiStateFlow.value = initialState.copy(
                    fileVersionsEnabled = fileVersionsEnabled,
                    fileVersionLimit = fileVersionLimit,
                    snackbarMessage = R.string.business_app_account_settings_versioning_save_success
                )
            }
        }
    }
}
