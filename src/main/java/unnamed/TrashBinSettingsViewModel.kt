/*
 * Loads and saves a business account's trash bin retention period and exposes progress as a single
 * state flow. On creation it collects the settings for the session's company, turning each
 * emission into Success and a failure into Error. A save works from the last successful state. It
 * shows Loading with the new value, runs the update, then sets Success with a message resource or
 * Error that keeps the prior state.
 */
package unnamed

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.google.gson.Gson
import com.sysabex.lifebox.business.R
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch
import tr.com.sysabex.data.UserSessionStorage
import tr.com.sysabex.ui.settings.trashbin.TrashBinSettingsException

class TrashBinSettingsViewModel(
    private val accountModel: AccountRepository,
    private val userSessionStorage: UserSessionStorage,
    private val gson: Gson
) : ViewModel() {

    private val uiState =
        MutableStateFlow<TrashBinUiState>(TrashBinUiState.Loading())

    private val settingsFlow = accountModel
        .getBusinessAccountSettings(userSessionStorage.companyUuid)

    init {
        viewModelScope.launch {
            settingsFlow
                .catch { error ->
                    uiState.value = TrashBinUiState.Error(error)
                }
                .collect { settings ->
                    uiState.value = TrashBinUiState.Success(
                        settings.trashBinDurationInMonths
                    )
                }
        }
    }

    fun getUiState(): StateFlow<TrashBinUiState> = uiState

    fun saveSettings(
        isEnabled: Boolean,
        durationInMonths: Int
    ) {
        viewModelScope.launch {
            // With no earlier successful state there is nothing to copy, so the save is silently
            // dropped.
            val current = uiState.value.lastSuccess() ?: return@launch
            // Disabling is stored as a duration of 0; for example, isEnabled false with 6 months
            // saves 0.
            val duration = if (isEnabled) durationInMonths else 0
            runCatching {
                uiState.value = TrashBinUiState.Loading(
                    current.copy(trashBinDurationInMonths = duration)
                )
                // collect() drains the update flow, so any failure is thrown inside runCatching.
                accountModel.updateTrashBinSettings(
                    userSessionStorage.companyUuid,
                    duration
                ).collect()
            }
                .onFailure { error ->
                    val mappedError = when (HttpErrorUtils.extractErrorCode(error, gson)) {
                        // Error code 4124 from the response maps to a dedicated exception with its
                        // own message; any other error passes through unchanged.
                        4124 -> TrashBinSettingsException(
                            R.string.business_app_account_settings_trash_bin_config_page_save_fail_4124
                        )

                        else -> error
                    }
                    // Carries the state from before the save, so the screen can fall back to the
                    // old value.
                    uiState.value = TrashBinUiState.Error(
                        mappedError, current
                    )
                }
                .onSuccess {
                    // The new duration, plus the save-success message resource.
                    uiState.value = current.copy(
                        duration,
                        R.string.business_app_account_settings_trash_bin_config_page_save_success
                    )
                }
        }
    }

}
