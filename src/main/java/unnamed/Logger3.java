package unnamed;

public interface Logger3 {
    void log(String message, String tag, String eventType, boolean isSilent, long timestamp, String id);

    static abstract class LoggerDefaults {
        /**
         * Only checks that message and id are non-null. Nothing is logged.
         */
        public static void logDefault(Logger3 logger3, String str, String str2, String str3, boolean z, long j, String str4) {
            Intrinsics.checkNotNullParameter(str, "message");
            Intrinsics.checkNotNullParameter(str4, "id");
        }

        /**
         * Each mask bit selects a default: 2 tag, 4 eventType, 8 isSilent, 16 timestamp, 32 id.
         * Mask 6 sets tag and eventType to null, and message is always passed.
         */
        public static void logWithDefaults(Logger3 logger3, String str, String str2, String str3, boolean z, long j, String str4, int i, Object obj) {
            if (obj != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: log");
            }
            logger3.log(str, (i & 2) != 0 ? null : str2, (i & 4) != 0 ? null : str3, (i & 8) != 0 ? false : z, (i & 16) != 0 ? DefaultValues.defaultTimestamp() : j, (i & 32) != 0 ? DefaultValues.defaultId() : str4);
        }
    }
}
