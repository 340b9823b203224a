package unnamed;

import android.util.Log;

/** Writes an error that the logger itself ran into to the system log. */
public final class ErrorLog {
    public static final ErrorLog INSTANCE = new ErrorLog();

    public final void error(Throwable error) {
        Log.e("ErrorLog", "logging failed", error);
    }
}
