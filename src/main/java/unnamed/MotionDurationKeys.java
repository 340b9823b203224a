/*
 * Returns the MotionDurationScale key used to find the scale in a coroutine context.
 */
package unnamed;

import androidx.compose.ui.MotionDurationScale;
import kotlin.coroutines.CoroutineContext;

public abstract class MotionDurationKeys {
    public static CoroutineContext.Key motionDurationKey(MotionDurationScale MotionDurationScale) {
        MotionDurationScale.Key key = MotionDurationScale.Key;
        return key;
    }
}
