package unnamed;

import android.util.Log;

/**
 * Only errors are written to the log; debug and info output is disabled.
 */
abstract class UpdaterLog {

    static void logDebugWithThrowable(String message, Throwable throwable) {
    }

    static void logDebug(String message) {
    }

    static void logError(String message) {
        Log.e("SysabexUpdater", message);
    }

    static void logInfo(String message) {
    }

    /**
     * logDebug has an empty body, so this writes nothing.
     */
    static void logVersion() {
        logDebug("version: 1.0");
    }

    static void logErrorWithThrowable(String message, Throwable throwable) {
        Log.e("SysabexUpdater", message, throwable);
    }
}
