/*
 * Describes a range with inclusive comparable bounds; the default helpers count a value as
 * contained when start ≤ value ≤ end, and the range as empty only when start exceeds end.
 */
package unnamed;

public interface ClosedRange {
    Comparable getStart();

    Comparable getEndInclusive();

    boolean isEmpty();

    abstract class DefaultImpls {
        public static boolean contains(final ClosedRange range, final Comparable value) {
            Intrinsics.checkNotNullParameter(value, "value");
            return (value.compareTo(range.getStart()) >= 0 && value.compareTo(range.getEndInclusive()) <= 0);
        }

        public static boolean isEmpty(final ClosedRange range) {
            return range.getStart().compareTo(range.getEndInclusive()) > 0;
        }
    }
}
