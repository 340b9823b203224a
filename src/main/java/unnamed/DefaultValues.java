package unnamed;

import java.util.UUID;

/** The values that Logger3.log takes when a caller leaves the timestamp or the id out. */
public abstract class DefaultValues {
    /** The time of the call, in milliseconds. */
    public static long defaultTimestamp() {
        return System.currentTimeMillis();
    }

    /** A new random id for each line. */
    public static String defaultId() {
        return UUID.randomUUID().toString();
    }
}
