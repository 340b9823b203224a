/*
 * Static helpers that take a PointerInputScope and mostly forward to DensityConversions or
 * FontScalingConversions for dp, sp and pixel conversions. They also return Compose's zero size
 * and expose an enabled flag. The enabled accessors keep no state: isEnabled and isEnabledState
 * always return false, and setEnabled and setEnabledState do nothing. getZeroSize, isEnabledState
 * and setEnabledState are plain aliases of zeroSize, isEnabled and setEnabled.
 */
package unnamed;

import androidx.compose.ui.geometry.Rect;
import androidx.compose.ui.geometry.Size;
import androidx.compose.ui.input.pointer.PointerInputScope;
import androidx.compose.ui.unit.DpRect;

public abstract class PointerInputHelper {

    /**
     * Ignores the scope and always returns false; a call to setEnabled does not change the result.
     */
    public static boolean isEnabled(PointerInputScope scope) {
        return false;
    }

    public static void setEnabled(PointerInputScope scope, boolean enabled) {

    }

    /**
     * Forwards to FontScalingConversions.toDpFromSp, so the long argument is read as a packed sp
     * value and the result is in dp.
     */
    public static float toFloatFromPacked(PointerInputScope pointerInputScope, long j) {
        return FontScalingConversions.toDpFromSp(pointerInputScope, j);
    }

    /**
     * Forwards to FontScalingConversions.toSpFromDp, which returns the sp value packed in a long.
     */
    public static long toPackedFromDp(PointerInputScope pointerInputScope, float f) {
        return FontScalingConversions.toSpFromDp(pointerInputScope, f);
    }

    public static float toDpFromPx(PointerInputScope scope, float px) {
        float dp = DensityConversions.toDpFromPx(scope, px);
        return dp;
    }

    public static float toDpFromPxInt(PointerInputScope scope, int pxInt) {
        float dpFromPxInt = DensityConversions.toDpFromPxInt(scope, pxInt);
        return dpFromPxInt;
    }


    /**
     * The long argument is passed unchanged to DensityConversions.toPxInt, which decides how the
     * value is rounded.
     */
    public static int toPxInt(PointerInputScope scope, long sp) {
        return DensityConversions.toPxInt(scope, sp);
    }

    public static int toPxIntClamped(PointerInputScope scope, float dp) {
        return DensityConversions.toPxIntClamped(scope, dp);
    }

    /**
     * Sizes here are packed longs, in the form Compose's Size uses, with width and height carried
     * together in one value.
     */
    public static long toDpSize(PointerInputScope scope, long pxSize) {
        long dpSize = DensityConversions.toDpSize(scope, pxSize);
        return dpSize;
    }

    public static float toPxFromSp(PointerInputScope scope, long sp) {
        float px = DensityConversions.toPxFromSp(scope, sp);
        return px;
    }

    public static float toPxFromDp(PointerInputScope scope, float dp) {
        return DensityConversions.toPxFromDp(scope, dp);
    }

    public static Rect toPxRect(PointerInputScope scope, DpRect dpRect) {
        return DensityConversions.toPxRect(scope, dpRect);
    }

    public static long toPxSize(PointerInputScope scope, long dpSize) {
        return DensityConversions.toPxSize(scope, dpSize);
    }

    public static long toSpFromDpInt(PointerInputScope scope, int dp) {
        return DensityConversions.toSpFromDpInt(scope, dp);
    }

    public static long toSpFromDp(PointerInputScope scope, float dp) {
        return DensityConversions.toSpFromDp(scope, dp);
    }

    public static long zeroSize(PointerInputScope scope) {
        // Returns Size.Zero as a packed long; the scope argument is not used.
        long zero = Size.Companion.getZero_NH_jbRc();
        return zero;
    }

    public static long getZeroSize(PointerInputScope scope) {
        long size = zeroSize(scope);
        return size;
    }

    public static boolean isEnabledState(PointerInputScope scope) {
        boolean enabled = isEnabled(scope);
        return enabled;
    }

    public static void setEnabledState(PointerInputScope scope, boolean z) {
        setEnabled(scope, z);
    }
}
