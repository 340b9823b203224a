/*
 * Abstract comparator base with factory and combinator methods that each return a new Ordering
 * wrapping this one. from returns an existing Ordering unchanged and wraps any other comparator.
 * compound rejects a null secondary comparator before combining.
 */
package unnamed;

import java.util.Comparator;

public abstract class Ordering implements Comparator {
   /**
    * Sign conventions for compare results: positive when left is greater, negative when right is
    * greater.
    */
   static final int LEFT_IS_GREATER = 1;
   static final int RIGHT_IS_GREATER = -1;

   protected Ordering() {
   }

   public static Ordering from(Comparator comparator) {
      Ordering ordering;
      if(comparator instanceof Ordering) {
         ordering = (Ordering)comparator;
      } else {
         ordering = new ComparatorOrdering(comparator);
      }

      return ordering;
   }

   public static Ordering natural() {
      return NaturalOrdering.INSTANCE;
   }

   public Ordering compound(Comparator secondary) {
      return new CompoundOrdering(this, (Comparator) Checks2.checkNotNull(secondary));
   }

   public ImmutableList sortedCopy(Iterable elements) {
      return ImmutableList.sortedCopyOf(this, elements);
   }

   Ordering e() {
      return this.onResultOf(IdentityFunction.instance());
   }

   public Ordering onResultOf(Function function) {
      return new ByFunctionOrdering(function, this);
   }

   public Ordering reverse() {
      return new ReverseOrdering(this);
   }

   @Override
   public abstract int compare(Object left, Object right);
}
