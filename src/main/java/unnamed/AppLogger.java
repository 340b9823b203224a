/*
 * Sends app log lines, each tagged by area (cache, sync, download, intent and others), to three
 * sinks at once: the Crashlytics log, Android logcat and a Logger3 helper. Public methods apply
 * String.format when arguments are given. They then either call logToSystem directly or go through
 * logWithTag, which drops the line unless DebugFlags reports logging enabled. Every shown call
 * logs at priority 4, which priorityToLabel turns into "I". One shared instance is reached through
 * the static field.
 */
package unnamed;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

import java.util.Arrays;
import java.util.Set;

public final class AppLogger {

    /**
     * This is the only instance, because the constructor is private.
     */
    public static final AppLogger instance = new AppLogger();

    private AppLogger() {
    }

    /**
     * Each line goes to three places in order: Crashlytics as "I/TAG_SYNC: text" for priority 4,
     * logcat with the raw tag and text, and Logger3 with "tag: text".
     */
    private final void logToSystem(int priority, String tag, String message) {
        try {
            if (false) {
                throw (NoSuchMethodException) null;
            }
            FirebaseCrashlytics.getInstance().log(priorityToLabel(priority) + "/" + tag + ": " + message);
            Log.println(priority, tag, message);
            Logger3.LoggerDefaults.logWithDefaults(DefaultListener.INSTANCE, tag + ": " + message, tag, null, false, 0L, null, 60, null);
        } catch (NoSuchMethodException e) {
            ErrorLog.INSTANCE.error(e);
        }
    }

    /**
     * Goes through the DebugFlags check, unlike the instance method logCustom, which always
     * writes.
     */
    public static final void logCustomStatic(String message, Object... args) {
        instance.logWithTag("TAG_CUSTOM_LOG", message, args);
    }

    /**
     * Formats only when args are given, so a message with a literal % and no args is logged
     * unchanged. With args, a format mismatch throws from String.format, and formatting happens
     * even when logging is disabled.
     */
    private final void logWithTag(String tag, String message, Object... args) {
        if (args.length != 0) {
            Object[] objArrCopyOf = Arrays.copyOf(args, args.length);
            message = String.format(message, Arrays.copyOf(objArrCopyOf, objArrCopyOf.length));
        }
        // When logging is disabled the message reaches none of the three sinks.
        if (DebugFlags.INSTANCE.isLoggingEnabled()) {
            logToSystem(4, tag, message);
        }
    }

    public final void logCache(String message, Object... args) {
        logWithTag("TAG_CACHE", message, args);
    }

    /**
     * Uses the same formatting as logWithTag but has no DebugFlags check; logDownload, logSync and
     * logSyncError behave the same way.
     */
    public final void logCustom(String message, Object... args) {
        if (args.length != 0) {
            Object[] objArrCopyOf = Arrays.copyOf(args, args.length);
            message = String.format(message, Arrays.copyOf(objArrCopyOf, objArrCopyOf.length));
        }
        logToSystem(4, "TAG_CUSTOM_LOG", message);
    }

    public final void logDocumentProvider(String message, Object... args) {
        logWithTag("TAG_DOCUMENT_PROVIDER", message, args);
    }

    public final void logDownload(String message, Object... args) {
        if (args.length != 0) {
            Object[] objArrCopyOf = Arrays.copyOf(args, args.length);
            message = String.format(message, Arrays.copyOf(objArrCopyOf, objArrCopyOf.length));
        }
        logToSystem(4, "TAG_DOWNLOAD", message);
    }

    /**
     * Logs the throwable's message followed by its full stack trace, without a DebugFlags check.
     */
    public final void logFastLoginError(Throwable error) {
        String stackTraceString = Log.getStackTraceString(error);
        logToSystem(4, "TAG_FAST_LOGIN", error.getMessage() + "\n " + stackTraceString);
    }

    public final void logFilesNotifier(String message, Object... args) {
        logWithTag("TAG_FILES_NOTIFIER", message, args);
    }

    /**
     * logFilesProvider, logRequest and logScreen take no format args and also skip the DebugFlags
     * check.
     */
    public final void logFilesProvider(String message) {
        logToSystem(4, "TAG_FILES_PROVIDER", message);
    }

    public final void logFirebaseAnalytics(String message, Object... args) {
        logWithTag("TAG_FIREBASE_ANALYTICS", message, args);
    }

    /**
     * Maps android.util.Log priorities 2 to 7 (VERBOSE to ASSERT) to one-letter labels, so 4 gives
     * "I"; any other value gives "wtf".
     */
    public final String priorityToLabel(int i) {
        switch (i) {
            case 2:
                return "V";
            case 3:
                return "D";
            case 4:
                return "I";
            case 5:
                return "W";
            case 6:
                return "E";
            case 7:
                return "A";
            default:
                return "wtf";
        }
    }

    public final void logIntent(Intent intent) {
        Set<String> setKeySet;
        Bundle extras = intent.getExtras();
        String strS0 = null;
        // With no extras the line ends in "extras=null". Otherwise each key is written by
        // ExtrasFormatter and the keys are joined with commas, for example "[id=5],[name=x]".
        if (extras != null && (setKeySet = extras.keySet()) != null) {
            strS0 = CollectionsKt.joinToString((Iterable) setKeySet, ",", null, null, 0, null, new ExtrasFormatter(extras), 30, null);
        }
        // Reaches logWithTag without format args, so this text never passes through String.format.
        logWithTag("TAG_INTENT", "action=[" + intent.getAction() + "], data=[" + intent.getData() + "], extras=" + strS0);
    }

    public final void logObsalioAnalytics(String message, Object... args) {
        logWithTag("TAG_OBSALIO_ANALYTICS", message, args);
    }

    public final void logRequest(String message) {
        logToSystem(4, "TAG_REQUEST", message);
    }

    public final void logScreen(String classSimpleName) {
        logToSystem(4, "TAG_SCREEN", "Screen opened: " + classSimpleName);
    }

    public final void logSync(String message, Object... args) {
        if (args.length != 0) {
            Object[] objArrCopyOf = Arrays.copyOf(args, args.length);
            message = String.format(message, Arrays.copyOf(objArrCopyOf, objArrCopyOf.length));
        }
        logToSystem(4, "TAG_SYNC", message);
    }

    /**
     * Writes the formatted message, then the error's message, then its stack trace, each on its
     * own line.
     */
    public final void logSyncError(Throwable error, String message, Object... args) {
        if (args.length != 0) {
            Object[] objArrCopyOf = Arrays.copyOf(args, args.length);
            message = String.format(message, Arrays.copyOf(objArrCopyOf, objArrCopyOf.length));
        }
        String stackTraceString = Log.getStackTraceString(error);
        logToSystem(4, "TAG_SYNC", message + "\n" + error.getMessage() + "\n " + stackTraceString);
    }
}
