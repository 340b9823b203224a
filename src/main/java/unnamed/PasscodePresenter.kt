package unnamed

import tr.com.sysabex.data.UserSessionStorage

/**
 * Tells its screen whether the saved passcode must be entered before going on: the screen then
 * opens the passcode screen or goes on to the main screen.
 */
class PasscodePresenter : BasePresenter(), KoinComponent {

    private val sessionStorage: UserSessionStorage by inject()

    private val view: PasscodeListener
        get() = viewState as PasscodeListener

    /** Asks for the passcode only when one is saved. */
    fun showPasscode() {
        if (sessionStorage.hasPasscode()) view.onPasscodeRequired(true)
    }

    fun verifyPasscode() {
        view.onPasscodeRequired(sessionStorage.hasPasscode())
    }

    fun onNavigateHome() {
        verifyPasscode()
    }
}
