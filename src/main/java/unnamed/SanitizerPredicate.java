/*
 * Wraps a test from IntentSanitizer.Builder as an androidx Predicate. test passes its argument
 * straight to that builder method, and and, or and negate build their new predicates through
 * PredicateUtils.
 */
package unnamed;

import androidx.core.content.IntentSanitizer;
import androidx.core.util.Predicate;

public final class SanitizerPredicate implements Predicate {
    @Override // Predicate
    public final Predicate and(Predicate predicate) {
        return PredicateUtils.and(this, predicate);
    }

    @Override // Predicate
    public final Predicate negate() {
        return PredicateUtils.wrapPredicate(this);
    }

    @Override // Predicate
    public final Predicate or(Predicate predicate) {
        return PredicateUtils.or(this, predicate);
    }

    @Override // Predicate
    public final boolean test(Object obj) {
        return IntentSanitizer.Builder.i(obj);
    }
}
