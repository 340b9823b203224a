/*
 * Predicate that casts its argument to String and leaves the test to IntentSanitizer.Builder.p;
 * and, or and negate build combined predicates through PredicateUtils.
 */
package unnamed;

import androidx.core.content.IntentSanitizer;
import androidx.core.util.Predicate;

/**
 * Predicate on strings that delegates to IntentSanitizer.Builder.
 */
public final class StringPredicate implements androidx.core.util.Predicate {

    @Override
    public final boolean test(Object obj) {
        // A non-String argument throws ClassCastException.
        final String s = (String) obj;
        return IntentSanitizer.Builder.p(s);
    }

	@Override
	public Predicate and(Predicate predicate) {
		return PredicateUtils.and(this, predicate);
	}

	@Override
	public Predicate negate() {
		return PredicateUtils.wrapPredicate(this);
	}

	@Override
	public Predicate or(Predicate predicate) {
		return PredicateUtils.or(this, predicate);
	}

}
