/*
 * Builds an event of the given priority from a TransportImpl's event factory and hands it straight
 * to the runtime uploader. Any other TransportBase is only logged as a warning, and nothing is
 * sent.
 */
package unnamed;

public abstract class ForcedSender {
    public static void send(TransportBase transportBase, Priority priority) {
        if (transportBase instanceof TransportImpl) {
            TransportEvent newEvent = ((TransportImpl) transportBase).getEventFactory().newEvent(priority);
            TransportRuntime.getInstance().getUploader().send(newEvent, 1);
        } else {
            AppLog.warn("ForcedSender", "Expected instance of `TransportImpl`, got `%s`.", transportBase);
        }
    }
}
