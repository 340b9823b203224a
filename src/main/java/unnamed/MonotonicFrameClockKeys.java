/*
 * Both getters ignore their MonotonicFrameClock argument and return the shared
 * MonotonicFrameClock.Key, so every instance, even null, yields the same coroutine context key.
 */
package unnamed;

import androidx.compose.runtime.MonotonicFrameClock;
import kotlin.coroutines.CoroutineContext;

public abstract class MonotonicFrameClockKeys {

    public static CoroutineContext.Key getKey(MonotonicFrameClock $this) {
        return MonotonicFrameClock.Key;
    }

    public static CoroutineContext.Key getContextKey(MonotonicFrameClock $this) {
        return getKey($this);
    }

    static {
        MonotonicFrameClock.Key key = MonotonicFrameClock.Key;
    }
}
