/*
 * Measures time on SystemClock's elapsed-realtime nanosecond clock: take a start from nowNanos,
 * then elapsedMillis scales the difference by 1e-6, so 2,500,000 ns gives 2.5 ms.
 */
package unnamed;

import android.os.SystemClock;

public abstract class ElapsedTimer {

    private final static double NANOS_TO_MILLIS = 1 / Math.pow(10.0, 6);

    public static double elapsedMillis(long start) {
        return (nowNanos() - start) * NANOS_TO_MILLIS;
    }

    public static long nowNanos() {
        return SystemClock.elapsedRealtimeNanos();
    }
}
