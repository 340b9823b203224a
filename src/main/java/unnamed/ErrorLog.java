package unnamed;

import android.util.Log;

/** Reports an error that the logging itself ran into, to logcat. */
public final class ErrorLog {
    public static final ErrorLog INSTANCE = new ErrorLog();

    private ErrorLog() {
    }

    public void error(Throwable throwable) {
        Log.e("ErrorLog", String.valueOf(throwable.getMessage()), throwable);
    }
}
