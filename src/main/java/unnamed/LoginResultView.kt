package unnamed

/** Hears that a sign-in response arrived; a screen with nothing to do here keeps the default. */
interface LoginResultView {
    fun onLoginResult(success: Boolean, newAccount: Boolean) {}
}
