/*
 * Supplies a new UserPresenter each time getProvider is called.
 */
package unnamed;

public class SecondaryPresenterFactory extends AbstractProvider {

  @Override
  public MvpPresenterBase getProvider() {
    return new UserPresenter();
  }
}
