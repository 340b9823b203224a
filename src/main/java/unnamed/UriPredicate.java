/*
 * Predicate over Uri values whose test calls IntentSanitizer.Builder.l; combining operations go
 * through PredicateUtils.
 */
package unnamed;

import android.net.Uri;

import androidx.core.content.IntentSanitizer;
import androidx.core.util.Predicate;

public final class UriPredicate implements Predicate {

    @Override
    public final boolean test(Object value) {
        // Casts its argument to Uri, so a value of any other type throws ClassCastException.
        return IntentSanitizer.Builder.l((Uri)value);
    }

    @Override
    public Predicate and(Predicate other) {
        return PredicateUtils.and(this, other);
    }

    @Override
    public Predicate negate() {
        return PredicateUtils.wrapPredicate(this);
    }

    @Override
    public Predicate or(Predicate other) {
        return PredicateUtils.or(this, other);
    }
}
