/*
 * Returns a new, empty Android media metrics NetworkEvent builder on each call.
 */
package unnamed;

import android.media.metrics.NetworkEvent;

public abstract class NetworkEventFactory {
    public static NetworkEvent.Builder createNetworkEventBuilder() {
        return new NetworkEvent.Builder();
    }
}
