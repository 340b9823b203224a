/*
 * Provider that returns a new ChangeIconDialogAction on each getProvider call.
 */
package unnamed;

public class RendererFactory extends AbstractProvider {

    @Override
    public MvpPresenterBase getProvider() {
        return new ChangeIconDialogAction();
    }
}
