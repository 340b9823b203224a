package unnamed

import androidx.lifecycle.MutableLiveData
import tr.com.sysabex.data.UserSessionStorage

/**
 * The passcode settings: whether a passcode is set (the screen shows the biometric switch only
 * then), removing it, and whether biometrics unlock the app. The setup prompt opens once per screen.
 */
class PasscodeViewModel(
    private val userSessionStorage: UserSessionStorage,
    val isBiometricAvailable: Boolean
) : BaseViewModel() {

    val passcodeEnabled = MutableLiveData(userSessionStorage.hasPasscode())

    private var setupPromptShown = false

    fun isPasscodeSet(): Boolean = userSessionStorage.hasPasscode()

    fun isFingerprintEnabled(): Boolean = isPasscodeSet()

    fun onPasscodeCreated() {
        passcodeEnabled.value = true
    }

    fun removePasscode() {
        userSessionStorage.passcode = ""
        userSessionStorage.isBiometricEnabled = false
        passcodeEnabled.value = false
    }

    fun isBiometricEnabled(): Boolean = userSessionStorage.isBiometricEnabled

    fun setBiometricEnabled(enabled: Boolean) {
        userSessionStorage.isBiometricEnabled = enabled
    }

    fun hasShownSetupPrompt(): Boolean = setupPromptShown

    fun markSetupPromptShown(shown: Boolean) {
        setupPromptShown = shown
    }
}
