package unnamed

import androidx.lifecycle.ViewModel
import tr.com.sysabex.data.UserSessionStorage

/** The notifications' view model; NotificationViewModelFactory builds it from UserSessionStorage. */
class NotificationViewModel(private val userSessionStorage: UserSessionStorage) : ViewModel()
