/*
 * Maps two MotionScene attribute names to ids, and maps those ids to indices.
 */
package unnamed;

import androidx.constraintlayout.core.motion.utils.TypedValues;

public abstract class MotionSceneAttributes {
    static {
        String name = TypedValues.MotionScene.NAME;
    }

    /**
     * "defaultDuration" gives 600, "layoutDuringTransition" gives 601, and anything else gives -1.
     * A null name throws NullPointerException at the hashCode call.
     */
    public static int keyFromName(String str) {
        str.hashCode();
        if (str.equals("defaultDuration")) {
            return 600;
        }
        if (str.equals("layoutDuringTransition")) {
            return 601;
        }
        return -1;
    }

    /**
     * 600 maps to 2, 601 maps to 1, and any other id maps to -1.
     */
    public static int keyToIndex(int i) {
        if (i != 600) {
            return i != 601 ? -1 : 1;
        }
        return 2;
    }
}
