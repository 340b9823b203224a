/*
 * Wraps android.util.Log so each message goes out under a tag made of "TRuntime." plus the
 * caller's tag. A message is formatted and logged only when Log.isLoggable allows that level for
 * that exact prefixed tag. Each level method builds the tag, checks the level, and only then calls
 * String.format, so the cost of formatting is paid only for messages that are written. The error
 * method passes its message and throwable through without formatting.
 */
package unnamed;

import android.os.Build;
import android.util.Log;

/**
 * Logging helper that prefixes tags with "TRuntime.".
 * <p>
 * Below API level 26 the prefixed tag is cut to 23 characters.
 */
public abstract class AppLog {

    public static void debug(String javaTag, String format, Object value) {
        String prefixedTag = buildTag(javaTag);
        if (Log.isLoggable(prefixedTag, Log.DEBUG)) {
            Log.d(prefixedTag, String.format(format, value));
        }
    }

    public static void info(String javaTag, String format, Object value) {
        String prefixedTag = buildTag(javaTag);
        if (Log.isLoggable(prefixedTag, Log.INFO)) {
            Log.i(prefixedTag, String.format(format, value));
        }
    }

    /**
     * The varargs array is handed straight to String.format, so the format may hold any number of
     * placeholders, unlike the single-value methods.
     */
    public static void debugFormatted(String javaTag, String format, Object... args) {
        String prefixedTag = buildTag(javaTag);
        if (Log.isLoggable(prefixedTag, Log.DEBUG)) {
            Log.d(prefixedTag, String.format(format, args));
        }
    }

    public static void warn(String javaTag, String format, Object value) {
        String prefixedTag = buildTag(javaTag);
        if (Log.isLoggable(prefixedTag, Log.WARN)) {
            Log.w(prefixedTag, String.format(format, value));
        }
    }

    public static void error(String javaTag, String message, Throwable throwable) {
        String prefixedTag = buildTag(javaTag);
        if (Log.isLoggable(prefixedTag, Log.ERROR)) {
            Log.e(prefixedTag, message, throwable);
        }
    }

    private static String buildTag(String javaTag) {
        if (Build.VERSION.SDK_INT < 26) return truncateTag("TRuntime.", javaTag);
        else return "TRuntime." + javaTag;
    }

    /**
     * "TRuntime." is 9 characters, so the caller's tag keeps at most 14. For example,
     * "PdfThumbnailFetcher" gives a 28-character tag that is cut to "TRuntime.PdfThumbnailFe".
     */
    private static String truncateTag(String baseTag, String javaTag) {
        String prefixedTag = baseTag + javaTag;
        return prefixedTag.length() > 23
                ? prefixedTag.substring(0, 23)
                : prefixedTag;
    }
}
