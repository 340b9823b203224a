/*
 * Builds a conjunction of two Guava predicates that tests them in order and stops at the first
 * false. The result is serializable and equals another conjunction whose components are equal and
 * in the same order. It prints each component's toString inside Predicates.and(...).
 */
package unnamed;

import java.io.Serializable;
import java.util.Arrays;
import java.util.List;
import com.google.common.base.Preconditions;
import com.google.common.base.Predicate;

public abstract class Predicates {

    public static <T extends Object> Predicate<T> and(
            Predicate<? super T> first, Predicate<? super T> second) {
        // Both arguments are null-checked here, so a null fails when the conjunction is built
        // rather than later in apply.
        return new AndPredicate<T>(asList(
                Preconditions.checkNotNull(first), Preconditions.checkNotNull(second)));
    }

    private static class AndPredicate<T extends Object>
            implements Predicate<T>, Serializable {
        private final List<? extends Predicate<? super T>> components;

        private AndPredicate(List components) {
            this.components = components;
        }

        @Override
        public boolean apply(T t) {
            // Short-circuits: the second predicate never runs for an input that the first one
            // rejects.
            for (int i = 0; i < components.size(); i++) {
                if (!components.get(i).apply(t)) {
                    return false;
                }
            }
            return true;
        }

        @Override
        public boolean equals(Object obj) {
            if (obj instanceof AndPredicate) {
                AndPredicate<?> that = (AndPredicate<?>) obj;
                return components.equals(that.components);
            }
            return false;
        }

        @Override
        public int hashCode() {
            // Adding a constant makes the hash differ from that of the bare component list, which
            // is never equal to an AndPredicate.
            return components.hashCode() + 306654252;
        }

        @Override
        public String toString() {
            return predicatesToString("and", components);
        }

        private static final long serialVersionUID = 0;
    }

    private static List<Predicate> asList(Predicate first, Predicate second) {
        // Arrays.asList returns a fixed-size list, so the components cannot be added to or
        // removed.
        return Arrays.asList(first, second);
    }

    private static String predicatesToString(
            String name, Iterable<? extends Predicate<?>> predicates) {
        // For components that print as p and q, the result is Predicates.and(p,q), with a comma
        // and no space.
        StringBuilder builder = new StringBuilder("Predicates.").append(name).append('(');
        boolean firstTime = true;
        for (Predicate<?> predicate : predicates) {
            if (!firstTime) {
                builder.append(',');
            }
            builder.append(predicate);
            firstTime = false;
        }
        return builder.append(')').toString();
    }
}
