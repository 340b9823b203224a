/*
 * Reports the outcome of the FCM provider registration by writing one info line under the
 * NMProvider tag. On failure the given error text is appended to a fixed message.
 */
package com.obsalio.nmfcm;

import android.util.Log;

import com.obsalio.callbacks.NMProviderRegistrationCallback;

import unnamed.Intrinsics;

public final class RegistrationCallback implements NMProviderRegistrationCallback {
    @Override
    public void onFailure(String error) {
        Log.i("NMProvider", Intrinsics.p("Obsalio FCM Component was NOT initialized. Reason :: ", error));
    }

    @Override
    public void onSuccess() {
        Log.i("NMProvider", "Obsalio FCM Component was initialized.");
    }

    @Override
    public void onSuccessBySwitch() {
        Log.i("NMProvider", "Obsalio FCM Component was reselected as NMProvider.");
    }
}
