package unnamed

import tr.com.sysabex.exceptions.LoginException

/**
 * A sign-in screen as AccountPresenter and its login presenters drive it: the server's error,
 * the terms to approve, and the end of a sign-in, after which the passcode check decides the
 * next screen.
 */
interface AccountView : BaseListener, PasscodeListener {
    fun showLoginError(exception: LoginException)

    /** Signed in with the terms approved. */
    fun onLoginFinished()

    /** The server asks for the terms to be approved first. */
    fun showEulaApprove()

    /** The terms are approved; a screen with nothing to do here keeps this. */
    fun onEulaAccepted() {}

    /** Whether the server marked the account for deletion; a screen with nothing to do here keeps this. */
    fun setAccountDeleted(deleted: Boolean) {}

    /** The sign-in response arrived; a screen with nothing to do here keeps this. */
    fun onLoginResult(success: Boolean, newAccount: Boolean) {}
}
