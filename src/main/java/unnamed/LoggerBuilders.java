package unnamed;

import org.apache.logging.log4j.Level;
import org.apache.logging.log4j.LogBuilder;
import org.apache.logging.log4j.Logger;
import org.apache.logging.log4j.Marker;
import org.apache.logging.log4j.message.Message;

/**
 * Helper class for {@link LogBuilder}.
 *
 */
public abstract class LoggerBuilders {

    /**
     * Returns a no-op LogBuilder.
     *
     * @param logger Target Log4j Logger.
     * @return LogBuilder.NOOP.
     */
    public static LogBuilder traceBuilder(Logger logger) {
        // The logger is ignored and NOOP discards every chained call, so nothing built here is
        // ever logged, whatever the configured level.
        return LogBuilder.NOOP;
    }

    /**
     * Returns a no-op LogBuilder.
     *
     * @param logger Target Log4j Logger.
     * @return LogBuilder.NOOP.
     */
    public static LogBuilder debugBuilder(Logger logger) {
        return LogBuilder.NOOP;
    }

    /**
     * Returns a no-op LogBuilder.
     *
     * @param logger Target Log4j Logger.
     * @return LogBuilder.NOOP.
     */
    public static LogBuilder infoBuilder(Logger logger) {
        return LogBuilder.NOOP;
    }

    /**
     * Returns a no-op LogBuilder.
     *
     * @param logger Target Log4j Logger.
     * @return LogBuilder.NOOP.
     */
    public static LogBuilder warnBuilder(Logger logger) {
        return LogBuilder.NOOP;
    }

    /**
     * Returns a no-op LogBuilder.
     *
     * @param logger Target Log4j Logger.
     * @return LogBuilder.NOOP.
     */
    public static LogBuilder errorBuilder(Logger logger) {
        return LogBuilder.NOOP;
    }

    /**
     * Returns a no-op LogBuilder.
     *
     * @param logger Target Log4j Logger.
     * @return LogBuilder.NOOP.
     */
    public static LogBuilder levelBuilder(Logger logger, Level level) {
        // The level argument is ignored as well; even a fatal level yields NOOP.
        return LogBuilder.NOOP;
    }

    /**
     * Returns a no-op LogBuilder.
     *
     * @param logger Target Log4j Logger.
     * @return LogBuilder.NOOP.
     */
    public static LogBuilder fatalBuilder(Logger logger) {
        return LogBuilder.NOOP;
    }

    /**
     * Returns a no-op LogBuilder.
     *
     * @param logger Target Log4j Logger.
     * @return LogBuilder.NOOP.
     */
    public static LogBuilder alwaysBuilder(Logger logger) {
        return LogBuilder.NOOP;
    }

    /**
     * Empty body: the message, marker, caller location and throwable are all dropped without
     * output.
     */
    public static void logMessage(Logger logger, Level level, Marker marker, String fqcn, StackTraceElement step, Message message, Throwable throwable) {
    }
}
