/*
 * Singleton Ordering that sorts Comparable values in descending natural order; reversing it gives
 * back the natural ordering.
 */
package unnamed;

import java.io.Serializable;

final class ReverseNaturalOrdering extends Ordering implements Serializable {
    static final ReverseNaturalOrdering INSTANCE;
    private static final long serialVersionUID = 0L;

    private ReverseNaturalOrdering() {
    }

    @Override
    public int compare(Object obj, Object obj2) {
        return compareNonNull((Comparable) obj, (Comparable) obj2);
    }

    @Override
    public Ordering reverse() {
        return Ordering.natural();
    }

    public int compareNonNull(Comparable comparable, Comparable comparable2) {
        // Only the first argument is null-checked here; a null second argument fails when
        // compareTo is called on it.
        Checks2.checkNotNull(comparable);
        if (comparable == comparable2) {
            return 0;
        }
        // The arguments are swapped: compare(1, 2) computes 2.compareTo(1), which is positive, so
        // 2 sorts before 1.
        return comparable2.compareTo(comparable);
    }

    @Override
    public String toString() {
        return "Ordering.natural().reverse()";
    }

    static {
        ReverseNaturalOrdering r0 = new ReverseNaturalOrdering();
        INSTANCE = r0;
    }
}
