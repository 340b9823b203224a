package unnamed

import android.content.Context
import tr.com.sysabex.data.UserSessionStorage

/** Whether the app is locked with a passcode, as the session storage keeps it. */
class PasscodeSettings(context: Context) : KoinComponent {
    private val sessionStorage: UserSessionStorage by inject()

    val isEnabled: Boolean
        get() = sessionStorage.hasPasscode()
}
