/*
 * Range over raw Comparable values that tests containment of one value, enclosing of a lower-upper
 * pair, and emptiness.
 */
package unnamed;

@SuppressWarnings("rawtypes")
public interface ComparableRange extends ClosedRange {

    boolean encloses(Comparable lower, Comparable upper);

    boolean contains(Comparable value);

    @Override
    boolean isEmpty();
}
