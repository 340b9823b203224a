/*
 * Holds two predicates and tests a value against both through PredicateUtils.andTest. The and, or
 * and negate methods wrap this whole object, so the combination can be chained further.
 */
package unnamed;

import androidx.core.util.Predicate;

public final class CombinedPredicate implements Predicate {

  public final Predicate first;

  public final Predicate second;

  public CombinedPredicate(Predicate first, Predicate second) {
    this.first = first;
    this.second = second;
  }

  @Override
  public Predicate and(Predicate other) {
    return PredicateUtils.and(this, other);
  }

  @Override
  public final boolean test(Object value) {
    return PredicateUtils.andTest(first, second, value);
  }

  @Override
  public Predicate negate() {
    return PredicateUtils.negate(this);
  }

  @Override
  public Predicate or(Predicate other) {
    return PredicateUtils.or(this, other);
  }

}
