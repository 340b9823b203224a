/*
 * Loads and saves public link settings through AccountRepository and exposes the result as a
 * ResultState stream plus two one-shot event streams. Construction starts a load that takes the
 * first emission of the repository's settings flow and maps it into a Success holding password
 * rules and link settings. saveSettings checks the download limit, shows Loading with the previous
 * Success, sends the update, then rebuilds Success from the entity it built locally. A rejected
 * limit goes to messageEventsFlow, and a completed save posts a string resource to
 * limitEventsFlow.
 */
package unnamed

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.sysabex.lifebox.business.R
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import tr.com.sysabex.data.mapper.TypeMapper
import tr.com.sysabex.data.network.PublicLinkSettingsEntity
import tr.com.sysabex.data.ui.PasswordRulesVo
import tr.com.sysabex.data.ui.PublicLinkSettingsVo
import tr.com.sysabex.data.ui.PublicLinkSharingDurationVo

class PublicLinkSettingsViewModel(
    private val accountModel: AccountRepository,
) : ViewModel() {

    val messageEventsFlow: SharedFlow<Unit>
        get() = messageEvents

    /**
     * Starts as Loading with no previous data until the load started in init replaces it with
     * Success or Error.
     */
    private val _uiState: MutableStateFlow<ResultState> = MutableStateFlow(ResultState.Loading())
    /**
     * Created with no replay or buffer, so a collector sees only the events emitted while it is
     * collecting.
     */
    private val messageEvents = MutableSharedFlow<Unit>()
    private val limitEvents = MutableSharedFlow<Int>()

    val limitEventsFlow: SharedFlow<Int>
        get() = limitEvents

    val uiStateFlow: StateFlow<ResultState>
        get() = _uiState

    init {
        loadSettings()
    }

    private fun loadSettings() {
        viewModelScope.launch {
            runCatching {
                // first() takes only the first emission; if the flow ends without one, it throws,
                // and runCatching turns that into an Error state.
                withContext(SchedulerProvider.getDispatcherType()) {
                    accountModel.getPublicLinkSettings()
                        .first()
                        .mapSettings()
                }
            }.onSuccess {
                _uiState.value = it
            }.onFailure {
                _uiState.value = ResultState.Error(it)
            }
        }
    }

    fun saveSettings(
        requiresPassword: Boolean,
        downloadLimit: Int,
        allowSequentialCharacters: Boolean,
        containsNumberAndLetter: Boolean,
        containsUpperAndLowercase: Boolean,
        maxDuration: Long?,
        selectedDuration: Long?,
        minCharacters: Int,
        columnLimit: Boolean,
    ) {
        viewModelScope.launch {

            // Values outside the allowed range are rejected without saving
            if (downloadLimit !in durationRange) {
                messageEvents.emit(Unit)
                return@launch
            }

            // Lets Loading and Error keep showing the last loaded values; it is null if the state
            // was Loading or Error at that moment.
            val previousSuccess = _uiState.value as? ResultState.Success
            _uiState.value = ResultState.Loading(previousSuccess)
            runCatching {
                val entity = PublicLinkSettingsEntity(
                    requiresPassword,
                    downloadLimit,
                    allowSequentialCharacters,
                    containsNumberAndLetter,
                    containsUpperAndLowercase,
                    maxSharingDurationInHour = maxDuration,
                    defaultSharingDuration = PublicLinkSharingDurationVo(selectedDuration).toString(),
                    accessLimitCount = minCharacters,
                    // the screen edits neither: null leaves the server's values as they are
                    allowIndefiniteSharing = null,
                    allowEditing = null,
                )
                // collect() suspends until the update flow completes, and any exception it throws
                // skips the mapping below and lands in onFailure.
                accountModel.updatePublicLinkSettings(entity).collect()
                // accessLimitEnabled is set on the local entity only after the update has been
                // collected, and the new Success is mapped from this entity, not from a server
                // response.
                entity.apply {
                    accessLimitEnabled = columnLimit
                }.mapSettings()
            }.onSuccess {
                // The success message is emitted before the new Success state is set.
                limitEvents.emit(R.string.business_app_account_settings_link_settings_save_success)
                _uiState.value = it
            }.onFailure {
                _uiState.value = ResultState.Error(it, previousSuccess)
            }
        }
    }

    /**
     * Both casts throw if TypeMapper returns another type, and inside runCatching that becomes an
     * Error state.
     */
    private fun PublicLinkSettingsEntity.mapSettings(): ResultState.Success {
        val passwordRules = TypeMapper.convertTo(this, PasswordRulesVo::class.java) as PasswordRulesVo
        val publicLinkSettings = TypeMapper.convertTo(this, PublicLinkSettingsVo::class.java) as PublicLinkSettingsVo
        return ResultState.Success(passwordRules, publicLinkSettings)
    }

    companion object {

        /**
         * Inclusive range checked against downloadLimit: 6 and 16 pass, while 5 or 17 emit a
         * message event and save nothing.
         */
        private val durationRange = 6..16
    }
}
