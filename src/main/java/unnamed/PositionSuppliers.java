/*
 * Factories for media3 PositionSupplier objects. One always reports the same position; the other
 * extrapolates from a start position using elapsed realtime scaled by speed.
 */
package unnamed;

import android.os.SystemClock;

import androidx.media3.common.SimpleBasePlayer;

public abstract class PositionSuppliers {

    static {
        SimpleBasePlayer.PositionSupplier positionSupplier;
        positionSupplier = SimpleBasePlayer.PositionSupplier.ZERO;
    }

    public static SimpleBasePlayer.PositionSupplier constantPosition(final long position) {
        return new SimpleBasePlayer.PositionSupplier() {
            @Override
            public final long get() {
                return position;
            }
        };
    }

    public static SimpleBasePlayer.PositionSupplier extrapolatedPosition(final long position, final float speed) {
        final long startRealtime;
        // The start time is captured when the supplier is created, not on the first get. For
        // example, position 1000 with speed 2.0, read 500 ms later, gives 1000 + 1000 = 2000.
        startRealtime = SystemClock.elapsedRealtime();
        return new SimpleBasePlayer.PositionSupplier() {
            @Override
            public final long get() {
                return position + (long) ((SystemClock.elapsedRealtime() - startRealtime) * speed);
            }
        };
    }
}
