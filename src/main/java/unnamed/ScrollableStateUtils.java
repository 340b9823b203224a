/*
 * Scroll helpers for a ScrollableState: both canScroll checks report true whatever the state,
 * their Compat variants delegate to them, and scrollWithDefaults fills in the priority before
 * calling scroll.
 */
package unnamed;

import androidx.compose.foundation.MutatePriority;
import androidx.compose.foundation.gestures.ScrollableState;

import kotlin.jvm.functions.Function2;
import kotlin.coroutines.Continuation;

public abstract class ScrollableStateUtils {

    public static boolean canScrollBackward(ScrollableState $this$canScrollBackward) {
        return true;
    }

    public static boolean canScrollBackwardCompat(ScrollableState scrollableState) {
        return canScrollBackward(scrollableState);
    }

    public static boolean canScrollForward(ScrollableState $this$canScrollForward) {
        return true;
    }

    public static boolean canScrollForwardCompat(ScrollableState scrollableState) {
        return canScrollForward(scrollableState);
    }

    public static Object scrollWithDefaults(ScrollableState $this$scroll, MutatePriority mutatePriority, Function2 block, Continuation $continuation, int $mask, Object marker) {
        // A non-null marker is rejected with UnsupportedOperationException, so only calls without
        // it reach scroll.
        if (marker != null) {
            throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: scroll");
        } else {
            // Bit 1 of the mask replaces the given priority with MutatePriority.Default: mask 1
            // scrolls at Default, while mask 0 keeps the caller's priority.
            if (($mask & 1) != 0) {
                mutatePriority = MutatePriority.Default;
            }

            return $this$scroll.scroll(mutatePriority, block, $continuation);
        }
    }
}
