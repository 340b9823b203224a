package unnamed

/** Receives the outcome of the biometric prompt that BiometricAuthHelper shows. */
interface BiometricResultListener {
    /** The prompt ended with an error code of BiometricPrompt (11: nothing enrolled). */
    fun onActionResult(actionId: Int)

    fun onPasscodeVerified()

    /** A biometric was not recognised: the passcode field takes over. */
    fun requestPasscodeFocus()
}
