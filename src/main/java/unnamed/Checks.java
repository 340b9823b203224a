/*
 * Static helpers: a shared equivalence based on Objects.equals, and checks that return the number
 * only when it is strictly positive.
 */
package unnamed;

import java.util.Objects;

public abstract class Checks {
    static final Equivalence defaultEquivalence = new ObjectsEquivalence();

    public static Equivalence getDefaultEquivalence() {
        return defaultEquivalence;
    }

    /**
     * Zero fails as well, so requirePositive(0, "count") throws with the message "count > 0
     * required but it was 0".
     */
    public static int requirePositive(int number, String name) {
        if (number <= 0) {
            throw new IllegalArgumentException(name + " > 0 required but it was " + number);
        }
        return number;
    }

    public static long requirePositiveLong(long number, String name) {
        if (number <= 0L) {
            throw new IllegalArgumentException(name + " > 0 required but it was " + number);
        }
        return number;
    }

    static final class ObjectsEquivalence implements Equivalence {
        @Override
        public boolean equivalent(Object first, Object second) {
            return Objects.equals(first, second);
        }
    }
}
