/*
 * Provider whose getProvider builds a new EventBroadcaster on every call.
 */
package unnamed;

public class PrivateSharePresenterProvider extends AbstractProvider {

    @Override
    public MvpPresenterBase getProvider() {
        return new EventBroadcaster();
    }
}
