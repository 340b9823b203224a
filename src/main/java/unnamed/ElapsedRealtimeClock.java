package unnamed;

import android.os.SystemClock;

public class ElapsedRealtimeClock implements Clock2 {
    @Override // unnamed.Clock2
    public long elapsedRealtime() {
        // Milliseconds since boot, including deep sleep. Unaffected by wall-clock changes.
        return SystemClock.elapsedRealtime();
    }
}
