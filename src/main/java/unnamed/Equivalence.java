package unnamed;

/**
 * Tells whether two values count as equal (Checks.getDefaultEquivalence uses Objects.equals).
 */
public interface Equivalence {
    boolean equivalent(Object first, Object second);
}
