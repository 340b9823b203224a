/*
 * Hands out a new DefaultSession instance on every getProvider call.
 */
package unnamed;

public class DefaultSessionFactory extends AbstractProvider {
    @Override
    public MvpPresenterBase getProvider() {
        return new DefaultSession();
    }
}
