package unnamed;

import java.util.concurrent.atomic.AtomicLong;
import io.reactivex.rxjava3.plugins.RxJavaPlugins;

public abstract class BackpressureHelper {

    /**
     * Adds n to the requested amount, capped at Long.MAX_VALUE, and returns the previous amount.
     */
    public static long add(final AtomicLong requested, final long n) {
        long current;
        // Retries until no other thread changed the value between the read and the write.
        do {
            current = requested.get();
            // Long.MAX_VALUE means unbounded and is never changed.
            if (current == Long.MAX_VALUE) {
                return Long.MAX_VALUE;
            }
        } while (!requested.compareAndSet(current, addCap(current, n)));
        return current;
    }

    public static long addCap(final long a, final long b) {
        final long u = a + b;
        // Two non-negative amounts overflow to a negative sum; e.g. MAX_VALUE - 1 plus 5 is capped
        // at MAX_VALUE.
        if (u < 0) {
            return Long.MAX_VALUE;
        }
        return u;
    }

    /**
     * Subtracts n from the requested amount unless it is Long.MAX_VALUE and returns the new amount.
     */
    public static long produced(final AtomicLong requested, final long n) {
        long current;
        long result;
        do {
            current = requested.get();
            if (current == Long.MAX_VALUE) {
                return Long.MAX_VALUE;
            }
            result = current - n;
            // Producing more than was requested is reported, and the amount is clamped to 0
            // instead of going negative.
            if (result < 0) {
                RxJavaPlugins.onError(new IllegalStateException("More produced than requested: " + result));
                result = 0;
            }
        } while (!requested.compareAndSet(current, result));
        return result;
    }
}
