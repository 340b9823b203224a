/*
 * Provider whose getProvider builds a new ErrorDialogDispatcher on every call.
 */
package unnamed;

public class DefaultSourceFactory extends AbstractProvider {
    @Override
    public MvpPresenterBase getProvider() {
        return new ErrorDialogDispatcher();
    }
}
