package unnamed

import android.content.Context
import android.content.SharedPreferences

/** App-wide state kept apart from the session: whether the last sign-out went through. */
class AppPreferences(context: Context) {
    val accountState = AccountState(context.getSharedPreferences("app_preferences", Context.MODE_PRIVATE))

    class AccountState(private val preferences: SharedPreferences) {
        fun setLoggedOut(loggedOut: Boolean) {
            preferences.edit().putBoolean("logged_out", loggedOut).apply()
        }
    }
}
