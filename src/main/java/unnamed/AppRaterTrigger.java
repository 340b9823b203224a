/*
 * Decides whether to run a caller-supplied rating prompt, using a per-user action counter and a
 * "first time shown" flag kept in UserSessionStorage. Two thresholds come from Firebase Remote
 * Config. The first applies until the prompt has run once, and the second applies after that. Each
 * call either runs the action and resets the counter to zero, or stores the counter raised by one.
 */
package unnamed;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import kotlin.jvm.functions.Function0;

import tr.com.sysabex.data.UserSessionStorage;

public final class AppRaterTrigger {

    private final FirebaseRemoteConfig firebaseRemoteConfig;
    private final UserSessionStorage userSessionStorage;

    public AppRaterTrigger(
            final FirebaseRemoteConfig firebaseRemoteConfig,
            final UserSessionStorage userSessionStorage
    ) {
        Intrinsics.checkNotNullParameter(firebaseRemoteConfig, "firebaseRemoteConfig");
        Intrinsics.checkNotNullParameter(userSessionStorage, "userSessionStorage");
        this.firebaseRemoteConfig = firebaseRemoteConfig;
        this.userSessionStorage = userSessionStorage;
    }


    public final void maybeShowAppRater(final Function0 showAppRaterAction) {
        Intrinsics.checkNotNullParameter(showAppRaterAction, "showAppRaterAction");
        // Thresholds are re-read on every call, so a fetched config change applies to the next
        // action without any restart.
        final int initialTreshold = (int) this.firebaseRemoteConfig
                .getLong("business_native_rating_dialog_initial_treshold");
        final int secondaryTreshold = (int) this.firebaseRemoteConfig
                .getLong("business_native_rating_dialog_secondary_treshold");
        // Counts the current call. With a stored count of 4 and an initial threshold of 5, this
        // gives 5 and the prompt runs now.
        final int actionsCount = this.userSessionStorage.getAppRaterActionsCount() + 1;
        // Once the flag is set, only the secondary threshold matters, and the initial one is never
        // consulted again.
        if (this.userSessionStorage.getAppRaterFirstTimeShown()) {
            if (actionsCount >= secondaryTreshold) {
                showAppRaterAction.invoke();
                this.userSessionStorage.setAppRaterActionsCount(0);
            } else {
                this.userSessionStorage.setAppRaterActionsCount(actionsCount);
            }
        } else if (actionsCount >= initialTreshold) {
            // The action runs before the storage writes, so if it throws, the counter and the flag
            // keep their old values.
            showAppRaterAction.invoke();
            this.userSessionStorage.setAppRaterActionsCount(0);
            this.userSessionStorage.setAppRaterFirstTimeShown(true);
        } else {
            this.userSessionStorage.setAppRaterActionsCount(actionsCount);
        }

    }
}
