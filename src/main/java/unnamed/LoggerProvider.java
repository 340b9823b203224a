/*
 * Holds one process-wide instance. It is created once, at class load, when LoggerProviderLoader
 * reports support, and stays null otherwise. Each instance carries a nullable primary Logger2
 * delegate and a nullable secondary ResultProvider delegate.
 */
package unnamed;

import androidx.annotation.Nullable;

public abstract class LoggerProvider {
    private static final LoggerProvider provider =
            LoggerProviderLoader.isSupported() ? LoggerProviderLoader.create() : null;

    @Nullable
    public final Logger2 primaryDelegate;
    @Nullable
    public final ResultProvider secondaryDelegate;

    public LoggerProvider(
            @Nullable Logger2 primaryDelegate, @Nullable ResultProvider secondaryDelegate) {
        this.primaryDelegate = primaryDelegate;
        this.secondaryDelegate = secondaryDelegate;
    }

    @Nullable
    public static LoggerProvider getProvider() {
        return provider;
    }


    /**
     * True only when the loader produced an instance; callers check this, or null from
     * getProvider, before use.
     */
    public static boolean isAvailable() {
        return provider != null;
    }

}
