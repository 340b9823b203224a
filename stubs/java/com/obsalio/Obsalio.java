package com.obsalio;

import android.util.Log;

/**
 * Stand-in for the Obsalio analytics SDK's entry point (the SDK is not served by any registry).
 * It sends nothing anywhere: each event and user update is written to the log under "Obsalio".
 */
public final class Obsalio {
    private static final String TAG = "Obsalio";

    private Obsalio() {
    }

    public static void sendEvent(ObsalioEvent event) {
        Log.i(TAG, "event " + event.eventCode() + " " + event);
    }

    public static void updateUser(ObsalioUser user) {
        Log.i(TAG, "user " + user.getUserId() + " " + user);
    }

    /** No in-app messages exist here, so there is nothing to present. */
    public static void enablePopupPresentation() {
    }
}
