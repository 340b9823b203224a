package com.obsalio;

import android.util.Log;

import com.obsalio.callbacks.NMProviderRegistrationCallback;
import com.obsalio.callbacks.NMPushActionCallbacks;

import unnamed.FcmProviderComponent;

/**
 * Stand-in for the Obsalio analytics SDK's entry point (the SDK is not served by any registry).
 * It sends nothing anywhere: each event and user update is written to the log under "Obsalio".
 */
public final class Obsalio {
    private static final String TAG = "Obsalio";

    /** The app's push callbacks; none are registered. */
    public static NMPushActionCallbacks nmPushActionCallbacks;

    private Obsalio() {
    }

    public static void sendEvent(ObsalioEvent event) {
        Log.i(TAG, "event " + event.eventCode() + " " + event);
    }

    public static void updateUser(ObsalioUser user) {
        Log.i(TAG, "user " + user.getUserId() + " " + user);
    }

    /** No push service can be had here, so a push provider can't be registered. */
    public static void registerProviderComponent(FcmProviderComponent component, NMProviderRegistrationCallback callback) {
        callback.onFailure("no push service");
    }

    /** No in-app messages exist here, so there is nothing to present. */
    public static void enablePopupPresentation() {
    }
}
