/*
 * Abstract value that holds a timeout in milliseconds, a TransportEvent and a TimeoutCallback;
 * create builds the TimedActionImpl variant.
 */
package unnamed;

public abstract class TimedAction {
    public abstract TimeoutCallback getCallback();

    public abstract TransportEvent getScheduler();

    public abstract long getTimeoutMillis();

    public static TimedAction create(long timeoutMillis, final TransportEvent transportEvent, final TimeoutCallback callback) {
        return new TimedActionImpl(timeoutMillis, transportEvent, callback);
    }
}
