/*
 * Static helper that returns the throwable held by the given provider.
 */
package unnamed;

public abstract class ThrowableHelper {
    public static Throwable getThrowable(ThrowableProvider throwableProvider) {
        return throwableProvider.getThrowable();
    }
}
