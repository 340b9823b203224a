/*
 * Writes error-level Android log entries under one tag. logWithMessage puts the message and the
 * throwable's message together with no separator.
 */
package unnamed

import android.util.Log

object Logger {
    private const val TAG = "LifeBox"

    fun log(throwable: Throwable) {
        Log.e(TAG, throwable.message, throwable)
    }

    fun logWithMessage(throwable: Throwable, message: String) {
        Log.e(TAG, message + throwable.message, throwable)
    }

    fun logError(message: String) {
        Log.e(TAG, message)
    }
}
