/*
 * Provides collection helpers. FilteredCollection is a live view over a backing collection that
 * shows only the elements its predicate accepts, and every read and write goes to the backing
 * collection. containsAllOf and safeContains serve its lookups, and newStringBuilder sizes a
 * builder from an element count.
 */
package unnamed;

import java.util.AbstractCollection;
import java.util.Collection;
import java.util.Iterator;

public abstract class CollectionUtils {
   abstract static class FilteredCollection extends AbstractCollection {
      final Collection<Object> unfiltered;
      final FilterPredicate predicate;

      FilteredCollection(Collection unfiltered, FilterPredicate predicate) {
         this.unfiltered = unfiltered;
         this.predicate = predicate;
      }

      @Override
      public boolean add(Object element) {
         // An element the predicate rejects is refused before the backing collection is touched,
         // so the view never gains an element it would then hide.
         Checks2.checkArgument(this.predicate.apply(element));
         return this.unfiltered.add(element);
      }

      @Override
      public boolean addAll(Collection collection) {
         // Every element is checked before any is added, so one rejected element leaves the
         // backing collection unchanged.
         for(Object element : collection) {
            Checks2.checkArgument(this.predicate.apply(element));
         }

         return this.unfiltered.addAll(collection);
      }

      @Override
      public void clear() {
         // Removes only accepted elements, and rejected ones stay in the backing collection.
         IterableUtils.removeIf(this.unfiltered, this.predicate);
      }

      @Override
      public boolean contains(Object element) {
         // The backing lookup runs first, so the predicate only sees objects that the backing
         // collection reports as present.
         return CollectionUtils.safeContains(this.unfiltered, element) && this.predicate.apply(element);
      }

      @Override
      public boolean containsAll(Collection collection) {
         return containsAllOf(this, collection);
      }

      @Override
      public boolean isEmpty() {
         return !IterableUtils.any(this.unfiltered, this.predicate);
      }

      @Override
      public Iterator iterator() {
         return IteratorUtils.filter(this.unfiltered.iterator(), this.predicate);
      }

      @Override
      public boolean remove(Object element) {
         // Checking contains first keeps an equal element that the predicate rejects from being
         // removed from the backing collection.
         return this.contains(element) && this.unfiltered.remove(element);
      }

      @Override
      public boolean removeAll(Collection collection) {
         boolean changed = false;
         Iterator<Object> each = this.unfiltered.iterator();

         while(each.hasNext()) {
            Object element = each.next();
            // Only accepted elements can be removed, so a rejected element stays even when the
            // argument collection contains it.
            if (this.predicate.apply(element) && collection.contains(element)) {
               each.remove();
               changed = true;
            }
         }

         return changed;
      }

      @Override
      public boolean retainAll(Collection collection) {
         boolean changed = false;
         Iterator<Object> each = this.unfiltered.iterator();

         while(each.hasNext()) {
            Object element = each.next();
            // Rejected elements stay even when the argument lacks them, because they are outside
            // this view.
            if (this.predicate.apply(element) && !collection.contains(element)) {
               each.remove();
               changed = true;
            }
         }

         return changed;
      }

      @Override
      public int size() {
         // Walks the whole backing collection on every call, because the view keeps no count of
         // its own.
         int size = 0;

         for(Object element : this.unfiltered) {
            if (this.predicate.apply(element)) {
               ++size;
            }
         }

         return size;
      }

      @Override
      public Object[] toArray() {
         return ListUtils.newArrayListFrom(this.iterator()).toArray();
      }

      @Override
      public Object[] toArray(Object[] array) {
         return ListUtils.newArrayListFrom(this.iterator()).toArray(array);
      }
   }

   static boolean containsAllOf(Collection self, Collection c) {
      for(Object o : c) {
         if (!self.contains(o)) {
            return false;
         }
      }

      return true;
   }

   /**
    * Turns a ClassCastException or NullPointerException from the lookup into false, for
    * collections that refuse some argument types or null.
    */
   static boolean safeContains(Collection collection, Object object) {
      Checks2.checkNotNull(collection);

      try {
         return collection.contains(object);
      } catch (ClassCastException e) {
         return false;
      } catch (NullPointerException e) {
         return false;
      }
   }

   static StringBuilder newStringBuilder(int size) {
      Checks.checkNonnegative(size, "size");
      // Reserves 8 characters per element and works in long so the product cannot overflow, with a
      // cap of 1073741824. For example, size 10 gives 80 and size 200000000 gives the cap.
      return new StringBuilder((int)Math.min((long)size * 8L, 1073741824L));
   }
}
