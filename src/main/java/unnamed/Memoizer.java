package unnamed;

import com.bumptech.glide.util.Preconditions;

public abstract class Memoizer {
    public interface Provider {
        Object get();
    }

    /**
     * Memoizes value of provider given as argument.
     * For instance get() method is called once, and same value is returned on every following get() call without calling provider again.
     *
     * @param provider Provider to be memoized
     * @return memoized provider
     */
    public static Provider memoize(Provider provider) {
        return new Provider() {
            private volatile Object value;

            @Override
            public Object get() {
                // Double-checked locking. The volatile field lets later calls skip the lock, and
                // the second check stops two threads from both calling the provider.
                if (value == null) {
                    synchronized (this) {
                        if (value == null) {
                            // Null doubles as "not yet computed", so the result goes through
                            // checkNotNull instead of being stored as null.
                            value = Preconditions.checkNotNull(provider.get());
                        }
                    }
                }
                return value;
            }
        };
    }
}
