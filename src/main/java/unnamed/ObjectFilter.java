/*
 * Single-method predicate that tests an arbitrary object.
 */
package unnamed;

public interface ObjectFilter {
    boolean test(Object value);
}
