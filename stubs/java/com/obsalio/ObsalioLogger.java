package com.obsalio;

import android.util.Log;

/** Stand-in for the Obsalio SDK's logger: info and error lines go to the log under "Obsalio". */
public class ObsalioLogger {
    private static final String TAG = "Obsalio";

    public void i(String message) {
        Log.i(TAG, message);
    }

    public void e(String message) {
        Log.e(TAG, message);
    }
}
