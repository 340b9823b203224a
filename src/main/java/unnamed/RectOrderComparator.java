/*
 * Orders items by the first rectangle in their rects array: when RectOverlaps.overlapsVertically
 * reports true for the two first rectangles they are compared by left edge, otherwise by top edge.
 * Equality and hash codes use only row and column, so order and rects play no part in equals or
 * hashCode.
 */
package unnamed;

import android.graphics.RectF;

import java.util.Objects;

public final class RectOrderComparator implements Comparable {
    private final int row;
    private final int column;

    private final RectF[] rects;

    private final int order;

    public RectOrderComparator(int row, int col, RectF[] rects, int order) {

        Intrinsics.checkNotNullParameter(rects, "rects");
        this.row = row;
        this.column = col;
        this.rects = rects;
        this.order = order;
    }

    public int compareByPosition(RectOrderComparator other) {
        Intrinsics.checkNotNullParameter(other, "other");

        // Assumes each rects array is non-empty; an empty array throws
        // ArrayIndexOutOfBoundsException here.
        RectF currentHs = this.rects[0];
        RectF other1 = other.rects[0];
        float tl1;
        float tl2;
        // Example: first rectangles that overlap vertically with left edges 10 and 40 compare as
        // -1.
        if (RectOverlaps.overlapsVertically(currentHs, other1)) {
            tl1 = currentHs.left;
            tl2 = other1.left;
        } else {
            tl1 = currentHs.top;
            tl2 = other1.top;
        }

        return Float.compare(tl1, tl2);
    }

    public final int getOrder() {
        return this.order;
    }

    @Override
    public int compareTo(Object other) {
        // Casts the argument, so an object that is not a RectOrderComparator throws
        // ClassCastException.
        return this.compareByPosition((RectOrderComparator)other);
    }

    public final RectF[] getRects() {
        return this.rects;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (other != null && Intrinsics.areEqual(RectOrderComparator.class, other.getClass())) {
            RectOrderComparator that = (RectOrderComparator)other;

            return this.row == that.row && this.column == that.column;
        } else {
            return false;
        }
    }

    @Override
    public int hashCode() {
        return Objects.hash(this.row, this.column);
    }
}
