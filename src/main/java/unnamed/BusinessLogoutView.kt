package unnamed

import androidx.annotation.StringRes

/** The login screen: the sign-in screen that also shows warnings and handles the shortcut actions tried before sign-in. */
interface BusinessLogoutView : AccountView {
    fun showWarningMessage(@StringRes message: Int)

    fun handleNavigateAction(navigateAction: String)
}
