/*
 * Returns fixed values instead of reading the ViewConfiguration: a 48 by 48 dp minimum touch
 * target packed into a DpSize long, and Float.MAX_VALUE as the fling velocity cap, with the Compat
 * variants delegating to them.
 */
package unnamed;

import androidx.compose.ui.platform.ViewConfiguration;
import androidx.compose.ui.unit.Dp;
import androidx.compose.ui.unit.DpKt;

public abstract class ViewConfigurationUtils {
    public static long minimumTouchTargetSize(ViewConfiguration $this$minimumTouchTargetSize) {
        return DpKt.DpSize_YgX7TsA(Dp.constructor_impl((float) 48), Dp.constructor_impl((float) 48));
     }

    public static long minimumTouchTargetSizeCompat(ViewConfiguration viewConfiguration) {
        return minimumTouchTargetSize(viewConfiguration);
    }

    public static float maxFlingVelocity(ViewConfiguration $this$maxFlingVelocity) {
        return Float.MAX_VALUE;
    }

    public static float maxFlingVelocityCompat(ViewConfiguration viewConfiguration) {
        return maxFlingVelocity(viewConfiguration);
    }
}
