/*
 * Supplies a new ListPresenter each time getProvider is called.
 */
package unnamed;

public class DefaultPresenterFactory extends AbstractProvider {

  @Override
  public MvpPresenterBase getProvider() {
    return new ListPresenter();
  }
}
