package com.obsalio;

import android.util.Log;

/** Stand-in for the Obsalio SDK's logger: its lines go to the log under "Obsalio". */
public class ObsalioLogger {
    private static final String TAG = "Obsalio";

    public boolean loggingEnabled() {
        return Log.isLoggable(TAG, Log.INFO);
    }

    public void d(String message) {
        Log.d(TAG, message);
    }

    public void i(String message) {
        Log.i(TAG, message);
    }

    public void e(String message) {
        Log.e(TAG, message);
    }
}
