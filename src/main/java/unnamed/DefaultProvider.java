/*
 * Supplies a new DefaultPresenter on every getProvider call.
 */
package unnamed;

public class DefaultProvider extends AbstractProvider {
	@Override
	public MvpPresenterBase getProvider() {
		return new DefaultPresenter();
	}
}
