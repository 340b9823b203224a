/*
 * Forwards to the clock's setStateParameters, filling a default for the second state: when bit 2
 * of mask is set, null is passed instead of secondState, and a non-null superCall throws.
 */
package unnamed;

import androidx.compose.ui.tooling.animation.clock.ComposeAnimationClock;

public abstract class ComposeClockHelper {
    public static void setStateParameters(ComposeAnimationClock clock, Object firstState, Object secondState, int mask, Object superCall) {
        if (superCall != null) {
            throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: setStateParameters");
        }
        clock.setStateParameters(firstState, (mask & 2)==0?secondState: null);
    }
}
