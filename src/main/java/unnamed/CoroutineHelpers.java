/*
 * Static forwarders: handleError passes its arguments to ErrorDispatch.handleError, and
 * runWithContext returns ChannelSendHelper.offerOrSend's result unchanged.
 */
package unnamed;

public abstract class CoroutineHelpers {
    public static final void handleError(ErrorTarget target, Throwable th) {
        ErrorDispatch.handleError(target, th);
    }

    public static final Object runWithContext(ChannelTarget target, Object obj) {
        return ChannelSendHelper.offerOrSend(target, obj);
    }
}
