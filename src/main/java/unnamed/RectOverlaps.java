/*
 * Tests whether two rectangles' vertical spans strictly overlap.
 */
package unnamed;

import android.graphics.RectF;

public abstract class RectOverlaps {
    public static final boolean overlapsVertically(RectF receiver, RectF otherRect) {
        Intrinsics.checkNotNullParameter(receiver, "<this>");
        Intrinsics.checkNotNullParameter(otherRect, "otherRect");
        float bottom = receiver.bottom;
        float otherBottom = otherRect.bottom;
        float top = receiver.top;
        float otherTop = otherRect.top;
        int topToBottom = Float.compare(otherTop, bottom);
        int bottomToTop = Float.compare(otherBottom, top);
        // True only when the comparisons have opposite, nonzero signs. For example, with top 0,
        // bottom 10 against top 5, bottom 15, the comparisons give -1 and 1, so the result is
        // true. Edges that merely touch give 0 and false.
        return topToBottom != bottomToTop && topToBottom != 0 && bottomToTop != 0;
    }
}
