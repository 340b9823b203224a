/*
 * Provider that creates a new FileEventBroadcaster on each getProvider call.
 */
package unnamed;

public class DefaultFactory extends AbstractProvider {
    @Override // unnamed.AbstractProvider
    public EventBroadcaster getProvider() {
        return new FileEventBroadcaster();
    }
}
