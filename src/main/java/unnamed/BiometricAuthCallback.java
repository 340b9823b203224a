/*
 * Turns BiometricPrompt authentication outcomes into calls on a BiometricResultListener. A
 * terminal error passes its code to onActionResult and is then logged with its message. A rejected
 * attempt calls requestPasscodeFocus. Success calls onPasscodeVerified.
 */
package unnamed;

import androidx.biometric.BiometricPrompt;

import org.jetbrains.annotations.NotNull;

public final class BiometricAuthCallback extends BiometricPrompt.AuthenticationCallback {
    final BiometricResultListener listener;

    BiometricAuthCallback(BiometricResultListener biometricResultListener) {
        this.listener = biometricResultListener;
    }

    @Override // androidx.biometric.BiometricPrompt.AuthenticationCallback
    public void onAuthenticationError(int i, @NotNull CharSequence errString) {
        Intrinsics.checkNotNullParameter(errString, "errString");
        super.onAuthenticationError(i, errString);
        // The listener sees the error code before the log line is written.
        this.listener.onActionResult(i);
        Logger.INSTANCE.logError("Biometric Authentication Error code " + i + " error " + errString);
    }

    @Override // androidx.biometric.BiometricPrompt.AuthenticationCallback
    public void onAuthenticationFailed() {
        super.onAuthenticationFailed();
        // A rejected attempt is not terminal for BiometricPrompt, so this moves focus to passcode
        // entry while the prompt can still be retried.
        this.listener.requestPasscodeFocus();
    }

    @Override // androidx.biometric.BiometricPrompt.AuthenticationCallback
    public void onAuthenticationSucceeded(@NotNull BiometricPrompt.AuthenticationResult result) {
        Intrinsics.checkNotNullParameter(result, "result");
        super.onAuthenticationSucceeded(result);
        this.listener.onPasscodeVerified();
    }
}
