/*
 * Provides a String from ContextStringSource, passed through NonNullChecker.requireNonNull with a
 * message for the null case; get forwards to provideString.
 */
package unnamed;

public final class StringProvider implements ContextFactory {

    private static abstract class InstanceHolder {
        /**
         * The holder class is loaded on the first getInstance call, so the single instance is
         * created lazily without explicit locking.
         */
        private static final StringProvider instance = new StringProvider();
    }

    public static StringProvider getInstance() {
        return InstanceHolder.instance;
    }

    public static String provideString() {
        return (String) NonNullChecker.requireNonNull(ContextStringSource.value(), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public String get() {
        return provideString();
    }
}
