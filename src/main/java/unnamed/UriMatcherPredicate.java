/*
 * Adapts a UriMatcher to the androidx Predicate interface. On each call, test wraps the matcher
 * with UriMatcherCompat.asPredicate, which accepts a Uri when the matcher returns a code other
 * than NO_MATCH. The and, or and negate methods build combined predicates through PredicateUtils.
 */
package unnamed;

import android.content.UriMatcher;
import android.net.Uri;

import androidx.core.content.UriMatcherCompat;
import androidx.core.util.Predicate;

public final class UriMatcherPredicate implements Predicate<Uri> {
    public final UriMatcher matcher;

    public UriMatcherPredicate(UriMatcher matcher) {
        this.matcher = matcher;
    }

    @Override
    public final boolean test(Uri uri) {
        return UriMatcherCompat.asPredicate(matcher).test(uri);
    }

    @Override
    public Predicate and(Predicate predicate) {
        return PredicateUtils.and(this, predicate);
    }

    @Override
    public Predicate negate() {
        return PredicateUtils.negate(this);
    }

    @Override
    public Predicate or(Predicate predicate) {
        return PredicateUtils.or(this, predicate);
    }
}
