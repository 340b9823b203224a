package unnamed

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import java.util.Locale

/** The languages offered, the one in use, and the saving state of the language settings screen. */
data class LanguageSettingsUiState(
    val languages: List<Locale>,
    val selected: String,
    val isLoading: Boolean = false,
    val error: Throwable? = null
)

/**
 * The language settings screen's view model; WrapperViewModelFactory builds it from
 * AccountRepository. A chosen language is saved on the server first; only then does the app
 * switch to it (changeLanguage).
 */
class LanguageSettingsViewModel(private val accountRepository: AccountRepository) : ViewModel() {

    private val mutableState = MutableStateFlow(
        LanguageSettingsUiState(listOf(Locale("en"), Locale("tr")), LocaleProvider.language)
    )
    val state: StateFlow<LanguageSettingsUiState> = mutableState

    private val mutableChangeLanguage = MutableLiveData<Locale>()
    val changeLanguage: LiveData<Locale> = mutableChangeLanguage

    fun onLanguageSelected(locale: Locale) {
        if (locale.language == mutableState.value.selected) return
        mutableState.value = mutableState.value.copy(isLoading = true, error = null)
        viewModelScope.launch {
            runCatching { accountRepository.setLanguageSuspend(locale.language) }
                .onSuccess {
                    mutableState.value = mutableState.value.copy(selected = locale.language, isLoading = false)
                    mutableChangeLanguage.value = locale
                }
                .onFailure { mutableState.value = mutableState.value.copy(isLoading = false, error = it) }
        }
    }
}
