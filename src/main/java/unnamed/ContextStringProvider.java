/*
 * Factory that turns a supplied Context into a string through ContextStringSource.provide. get
 * pulls a Context from the Supplier2 on every call, and NonNullChecker.checkNotNull checks the
 * result before it is cast to String.
 */
package unnamed;

import android.content.Context;

public final class ContextStringProvider implements ContextFactory {
    private final Supplier2 contextProvider;

    public ContextStringProvider(final Supplier2 contextProvider) {
        this.contextProvider = contextProvider;
    }

    public static ContextStringProvider create(final Supplier2 supplier2) {
        return new ContextStringProvider(supplier2);
    }

    public static String provideContextString(final Context context) {
        return (String) NonNullChecker.checkNotNull(ContextStringSource.provide(context), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public String get() {
        return provideContextString((Context) this.contextProvider.get());
    }
}
