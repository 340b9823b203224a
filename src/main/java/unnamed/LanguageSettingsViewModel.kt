package unnamed

import androidx.lifecycle.ViewModel

/**
 * The language settings screen's view model; WrapperViewModelFactory builds it from
 * AccountRepository. Its screen (LanguageSettingsScreen) is not in the sources.
 */
class LanguageSettingsViewModel(private val accountRepository: AccountRepository) : ViewModel()
