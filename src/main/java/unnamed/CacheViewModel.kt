package unnamed

import androidx.lifecycle.ViewModel

/** The cache screen's view model; CacheViewModelFactory builds it from AccountRepository. */
class CacheViewModel(private val accountRepository: AccountRepository) : ViewModel()
