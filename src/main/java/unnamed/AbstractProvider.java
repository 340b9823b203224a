/*
 * Abstract base whose subclasses supply an MvpPresenterBase through getProvider.
 */
package unnamed;

public abstract class AbstractProvider {
    public abstract MvpPresenterBase getProvider();
}
