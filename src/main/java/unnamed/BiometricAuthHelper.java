/*
 * Singleton that asks BiometricManager about the device's biometric state, builds a settings
 * intent for enrolling biometrics, and shows a BiometricPrompt. The prompt's outcome reaches a
 * BiometricResultListener through BiometricAuthCallback. Each status check goes through
 * canAuthenticate with the mask 0x000000FF, which is also the mask the prompt info allows, so the
 * checks and the prompt accept the same authenticators. showPrompt resolves the string resources
 * from the fragment, builds the prompt info, then creates and starts the prompt in one call.
 * showPromptDefaults only swaps in default string resources before delegating to showPrompt.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.provider.Settings;

import androidx.biometric.BiometricManager;
import androidx.biometric.BiometricPrompt;
import androidx.fragment.app.Fragment;

import com.sysabex.lifebox.business.R;

public final class BiometricAuthHelper {

    /**
     * Shared instance; the private constructor keeps it the only one.
     */
    public static final BiometricAuthHelper INSTANCE = new BiometricAuthHelper();

    private BiometricAuthHelper() {}

    /**
     * Picks the settings screen by API level. API 30 (R) and above opens biometric enrollment,
     * with the same authenticator mask as an extra. API 28 and 29 open fingerprint enrollment.
     * Anything older falls back to the general security settings screen.
     */
    public final Intent createEnrollIntent() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            final Intent biometricEnrollIntent =
                    new Intent(Settings.ACTION_BIOMETRIC_ENROLL)
                            .putExtra(Settings.EXTRA_BIOMETRIC_AUTHENTICATORS_ALLOWED, 0x000000FF);
            Intrinsics.checkNotNull(biometricEnrollIntent);
            return biometricEnrollIntent;
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            return new Intent(Settings.ACTION_FINGERPRINT_ENROLL);
        } else {
            return new Intent(Settings.ACTION_SECURITY_SETTINGS);
        }
    }

    /**
     * True when biometrics are usable or the status is unknown, or when hardware exists but
     * nothing is enrolled; hardware-unavailable and other error codes give false. For example,
     * BIOMETRIC_ERROR_NONE_ENROLLED makes isSupported false and isNoBiometricEnrolled true, so the
     * result is true. Each of the two checks queries BiometricManager separately.
     */
    public final boolean isBiometricAvailable(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        return isSupported(context) || isNoBiometricEnrolled(context);
    }

    public final boolean isNoBiometricEnrolled(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        return canAuthenticate(context) == BiometricManager.BIOMETRIC_ERROR_NONE_ENROLLED;
    }

    /**
     * Stricter than isSupported: only BIOMETRIC_SUCCESS counts, so an unknown status gives false.
     */
    public final boolean isAuthenticationReady(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        return canAuthenticate(context) == BiometricManager.BIOMETRIC_SUCCESS;
    }

    public final boolean isSupported(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        int authResult = canAuthenticate(context);
        // STATUS_UNKNOWN counts as supported here.
        return authResult == BiometricManager.BIOMETRIC_SUCCESS || authResult == BiometricManager.BIOMETRIC_STATUS_UNKNOWN;
    }

    public final boolean isHardwareUnavailable(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        return canAuthenticate(context) == BiometricManager.BIOMETRIC_ERROR_HW_UNAVAILABLE;
    }

    /**
     * promptRes and cancelRes are string resource ids. Fragment.getString needs the fragment
     * attached to a context and throws IllegalStateException otherwise.
     */
    public final void showPrompt(
            Fragment fragment,
            BiometricResultListener listener,
            int promptRes,
            int cancelRes) {
        Intrinsics.checkNotNullParameter(fragment, "fragment");
        Intrinsics.checkNotNullParameter(listener, "listener");
        String negativeText = fragment.getString(cancelRes);
        Intrinsics.checkNotNullExpressionValue(negativeText, "getString(...)");
        String prompt = fragment.getString(promptRes);
        Intrinsics.checkNotNullExpressionValue(prompt, "getString(...)");
        BiometricPrompt.PromptInfo promptInfo = createPromptInfo(prompt, negativeText);
        // A new prompt and callback are built on every call; the listener receives the outcome
        // later through the callback.
        createPrompt(fragment, listener).authenticate(promptInfo);
    }

    /**
     * Bit 4 of mask selects the default title and bit 8 the default cancel text. Other bits and marker
     * are ignored. For example, mask = 12 uses both defaults, and mask = 4 keeps cancelRes as the cancel
     * text.
     */
    public static void showPromptDefaults(
            BiometricAuthHelper biometricAuthHelper,
            Fragment fragment,
            BiometricResultListener biometricResultListener,
            int promptRes,
            int cancelRes,
            int mask,
            Object marker) {
        biometricAuthHelper.showPrompt(
                fragment,
                biometricResultListener,
                (mask & 4) != 0 ? R.string.business_app_passcode_biomentric_prompt_title : promptRes,
                (mask & 8) != 0 ? R.string.cancel : cancelRes);
    }

    private final BiometricPrompt createPrompt(Fragment fragment,
                                               BiometricResultListener listener) {
        BiometricAuthCallback authenticationCallback = new BiometricAuthCallback(listener);
        return new BiometricPrompt(fragment, authenticationCallback);
    }

    /**
     * PromptInfo.Builder.build throws IllegalArgumentException if the title or the negative button
     * text is empty while device credentials are not allowed, so both resolved strings must be
     * non-empty.
     */
    private final BiometricPrompt.PromptInfo createPromptInfo(String title,
                                                              String negativeText) {
        BiometricPrompt.PromptInfo promptInfo = new BiometricPrompt.PromptInfo.Builder()
                .setTitle(title)
                .setNegativeButtonText(negativeText)
                .setAllowedAuthenticators(0x000000FF)
                .build();
        Intrinsics.checkNotNullExpressionValue(promptInfo, "build(...)");
        return promptInfo;
    }

    /**
     * Returns one of BiometricManager's status codes for the mask, such as success, none-enrolled,
     * hardware-unavailable or status-unknown. Each public check compares this code with one or two
     * of those constants.
     */
    private final int canAuthenticate(Context context) {
        BiometricManager manager = BiometricManager.from(context);
        Intrinsics.checkNotNullExpressionValue(manager, "from(...)");
        return manager.canAuthenticate(0x000000FF);
    }
}
