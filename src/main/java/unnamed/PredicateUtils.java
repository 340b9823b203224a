/*
 * Static helpers that combine androidx Predicates into lambdas, which evaluate their operands only
 * when tested.
 */
package unnamed;

import androidx.core.util.Predicate;

import java.util.Objects;

public abstract class PredicateUtils {
    /**
     * Only the second predicate is null-checked here. A null first predicate fails with
     * NullPointerException when the result is tested.
     */
    public static Predicate and(Predicate predicate, Predicate predicate2) {
        Objects.requireNonNull(predicate2);
        return obj -> andTest(predicate, predicate2, obj);
    }

    public static Predicate negate(Predicate predicate) {
        return obj -> negateTest(predicate, obj);
    }

    public static Predicate or(Predicate predicate, Predicate predicate2) {
        Objects.requireNonNull(predicate2);
        return obj -> orTest(predicate, predicate2, obj);
    }

    /**
     * Short-circuits: predicate2 is not evaluated when predicate is false.
     */
    public static boolean andTest(Predicate predicate, Predicate predicate2, Object obj) {
        return predicate.test(obj) && predicate2.test(obj);
    }

    public static boolean negateTest(Predicate predicate, Object obj) {
        return !predicate.test(obj);
    }

    /**
     * Short-circuits: predicate2 runs only when predicate is false.
     */
    public static boolean orTest(Predicate predicate, Predicate predicate2, Object obj) {
        return predicate.test(obj) || predicate2.test(obj);
    }

    /**
     * A null target matches only null. Otherwise the test is target.equals(obj), so the result
     * follows target's equals.
     */
    public static Predicate isEqual(Object target) {
        return target == null ? obj -> isNullTest(obj) : obj -> equalsTest(target, obj);
    }

    public static boolean isNullTest(Object obj) {
        return Objects.isNull(obj);
    }

    public static boolean equalsTest(Object obj, Object obj2) {
        return obj.equals(obj2);
    }

    /**
     * Unlike negate above, this checks for null up front and uses Predicate's own negate.
     */
    public static Predicate not(Predicate predicate) {
        Objects.requireNonNull(predicate);
        return predicate.negate();
    }
}
