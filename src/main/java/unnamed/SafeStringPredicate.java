/*
 * Predicate over strings whose test delegates to IntentSanitizer.Builder.b. The and, or and negate
 * combinators are built by PredicateUtils.
 */
package unnamed;

import androidx.core.content.IntentSanitizer;
import androidx.core.util.Predicate;

public final class SafeStringPredicate implements Predicate {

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

    @Override
    public final boolean test(Object value) {
        // Values that are not Strings throw ClassCastException.
        return IntentSanitizer.Builder.b((String) value);
    }
}
