package unnamed

import tr.com.sysabex.exceptions.LoginException

/** The start screen as EulaPresenter drives it: sign in, terms, onboarding or the passcode check come next. */
interface EulaView : BaseListener {
    fun onRequireAuthentication()

    fun onLoginError(exception: LoginException)

    fun showOnboarding()

    fun showTermsFragment()

    fun onMessageReceived(message: UiMessage): Boolean

    fun verifyPasscode()

    fun requestEula()
}
