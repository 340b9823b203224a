package net.gotev.uploadservice.logger;

import android.util.Log;

/** Part of the stand-in for the upload library (see BinaryUploadRequest): its log, to logcat. */
public final class UploadLogger {
    private static LogLevel level = LogLevel.OFF;

    private UploadLogger() {
    }

    public static void setLogLevel(LogLevel logLevel) {
        level = logLevel;
    }

    public static void info(String message) {
        if (level.compareTo(LogLevel.INFO) <= 0) {
            Log.i("UploadService", message);
        }
    }
}
