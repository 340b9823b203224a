/*
 * Singleton Comparator that orders Comparable values from largest to smallest by swapping the
 * operands. Its reversed() returns natural order. Null arguments are rejected through Intrinsics.
 */
package unnamed;

import java.util.Comparator;

import kotlin.comparisons.ComparisonsKt;

/**
 * Compares [Comparable] instances in reversed order.
 */
final class ReverseComparator implements Comparator {
    public static final ReverseComparator INSTANCE = new ReverseComparator();

    private ReverseComparator() {
    }

    @Override
    public final Comparator reversed() {
        return ComparisonsKt.naturalOrder();
    }

    @Override
    public int compare(Object object1, Object object2) {
        // Arguments that are not Comparable fail here with ClassCastException.
        return compareReversed((Comparable) object1, (Comparable) object2);
    }

    public int compareReversed(Comparable a, Comparable b) {
        Intrinsics.checkNotNullParameter(a, "a");
        Intrinsics.checkNotNullParameter(b, "b");
        // compare(1, 2) evaluates 2.compareTo(1), which is positive, so 1 sorts after 2.
        return b.compareTo(a);
    }
}
