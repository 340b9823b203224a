/*
 * Logging contract taking a message, tag, event type, silent flag, timestamp and id.
 * LoggerDefaults fills in omitted arguments.
 */
package unnamed;

public interface Logger3 {
    void log(String message, String tag, String eventType, boolean isSilent, long timestamp, String id);

    static abstract class LoggerDefaults {
        /**
         * Only checks that message and id are non-null; it logs nothing.
         */
        public static void logDefault(Logger3 logger3, String message, String tag, String eventType, boolean isSilent, long timestamp, String id) {
            Intrinsics.checkNotNullParameter(message, "message");
            Intrinsics.checkNotNullParameter(id, "id");
        }

        /**
         * Each mask bit marks an omitted argument: 2 makes tag null, 4 makes eventType null, 8
         * makes isSilent false, and 16 and 32 take DefaultValues. Mask 6 therefore nulls both tag
         * and eventType.
         */
        public static void logWithDefaults(Logger3 logger3, String message, String tag, String eventType, boolean isSilent, long timestamp, String id, int mask, Object handler) {
            if (handler != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: log");
            }
            logger3.log(message, (mask & 2) != 0 ? null : tag, (mask & 4) != 0 ? null : eventType, (mask & 8) != 0 ? false : isSilent, (mask & 16) != 0 ? DefaultValues.defaultTimestamp() : timestamp, (mask & 32) != 0 ? DefaultValues.defaultId() : id);
        }
    }
}
