package unnamed

/**
 * The add, switch and log-out screen as DownloadEulaPresenter drives it: it hands its result back
 * to the accounts screen once the sign-in is through.
 */
interface SwitchAccountView : AccountView {
    fun returnResult()

    /** Signed out (forced by the server, or after the session was checked); a screen with nothing to do here keeps this. */
    fun onLoggedOut(forced: Boolean, checked: Boolean) {}
}
