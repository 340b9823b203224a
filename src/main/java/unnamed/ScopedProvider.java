/*
 * Memoizes a ClockProvider. The first get calls the wrapped provider under a lock and stores the
 * result in a volatile field guarded by a sentinel, and later calls return that value without
 * locking.
 */
package unnamed;

import com.google.android.datatransport.runtime.dagger.internal.Preconditions;

public final class ScopedProvider implements ClockProvider {

    private static final Object UNINITIALIZED = new Object();

    private volatile ClockProvider provider;
    private volatile Object instance = UNINITIALIZED;

    private ScopedProvider(ClockProvider scopedProvider) {
        this.provider = scopedProvider;
    }

    /**
     * Wraps the given provider so that it is invoked at most once; a provider that is
     * already scoped is returned as is.
     *
     * @param provider provider to wrap
     * @return scoped provider
     */
    public static ClockProvider of(ClockProvider provider) {
        Preconditions.checkNotNull(provider);
        if (provider instanceof ScopedProvider) {
            return provider;
        }
        return new ScopedProvider(provider);
    }

    /**
     * A previous value other than the sentinel means a recursive get made inside provider.get()
     * already stored a result; a second result that differs is rejected, and a matching one
     * passes.
     */
    public static Object resolve(Object previous, Object resolved) {
        if (previous != UNINITIALIZED && previous != resolved) {
            throw new IllegalStateException("Scoped provider was invoked recursively returning different results: " + previous + " & " + resolved + ". This is likely due to a circular dependency.");
        }
        return resolved;
    }

    @Override
    public Object get() {
        Object object = instance;
        if (object == UNINITIALIZED) {
            synchronized (this) {
                object = instance;
                if (object == UNINITIALIZED) {
                    object = provider.get();
                    instance = resolve(instance, object);
                    // Later calls read only instance, so the provider reference is dropped.
                    provider = null;
                }
            }
        }
        return object;
    }

}
