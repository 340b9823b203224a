package unnamed;

import androidx.compose.ui.MotionDurationScale;

public abstract class MotionDurationKeys {
    /**
     * Returns the same shared key whatever scale is passed in.
     */
    public static CoroutineContext.Key motionDurationKey(MotionDurationScale MotionDurationScale) {
        MotionDurationScale.Key key = MotionDurationScale.Key;
        return key;
    }
}
