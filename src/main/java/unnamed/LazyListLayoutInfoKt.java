/*
 * Accessors for a LazyListLayoutInfo that ignore the receiver and return fixed values: zero
 * paddings and spacing, vertical orientation, no reversal and a zero viewport. Each Compat variant
 * forwards to its plain accessor, so changing a plain one changes both.
 */
package unnamed;

import androidx.compose.foundation.gestures.Orientation;
import androidx.compose.foundation.lazy.LazyListLayoutInfo;
import androidx.compose.ui.unit.IntSizeKt;

public abstract class LazyListLayoutInfoKt {

    /**
     * The receiver is never read, so even a null argument returns the constant.
     */
    public final static int getBeforeContentPadding(final LazyListLayoutInfo $this$beforeContentPadding) {
        return 0;
    }

    public final static int getAfterContentPadding(final LazyListLayoutInfo $this$afterContentPadding) {
        return 0;
    }

    public final static int getSpacing(final LazyListLayoutInfo $this$spacing) {
        return 0;
    }

    public final static Orientation getOrientation(final LazyListLayoutInfo $this$orientation) {
        return Orientation.Vertical;
    }

    public final static boolean isReverseLayout(final LazyListLayoutInfo $this$reverseLayout) {
        return false;
    }

    public final static long getViewportSize(final LazyListLayoutInfo $this$viewportSize) {
        // IntSize packs width and height into one long; with both zero the result is 0L.
        return IntSizeKt.IntSize(0, 0);
    }

    public final static int getBeforeContentPaddingCompat(final LazyListLayoutInfo $this$beforeContentPaddingCompat) {
        return getBeforeContentPadding($this$beforeContentPaddingCompat);
    }

    public final static int getAfterContentPaddingCompat(final LazyListLayoutInfo $this$afterContentPaddingCompat) {
        return getAfterContentPadding($this$afterContentPaddingCompat);
    }

    public final static int getSpacingCompat(final LazyListLayoutInfo $this$spacingCompat) {
        return getSpacing($this$spacingCompat);
    }

    public final static Orientation getOrientationCompat(final LazyListLayoutInfo $this$orientationCompat) {
        return getOrientation($this$orientationCompat);
    }

    public final static boolean isReverseLayoutCompat(final LazyListLayoutInfo $this$reverseLayoutCompat) {
        return isReverseLayout($this$reverseLayoutCompat);
    }

    public final static long getViewportSizeCompat(final LazyListLayoutInfo $this$viewportSizeCompat) {
        return getViewportSize($this$viewportSizeCompat);
    }
}
