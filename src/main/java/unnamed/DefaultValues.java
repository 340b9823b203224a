package unnamed;

import java.util.UUID;

/** The values Logger3.log takes when a caller leaves out the time and the id of an entry. */
final class DefaultValues {
    static long defaultTimestamp() {
        return System.currentTimeMillis();
    }

    static String defaultId() {
        return UUID.randomUUID().toString();
    }
}
