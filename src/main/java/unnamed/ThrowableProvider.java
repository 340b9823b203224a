/*
 * Abstract base whose subclasses supply a Throwable through getThrowable.
 */
package unnamed;

public abstract class ThrowableProvider {
    protected ThrowableProvider() {
    }

    protected abstract Throwable getThrowable();
}
