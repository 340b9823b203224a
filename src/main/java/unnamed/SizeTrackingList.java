/*
 * Wraps an ArrayList and inherits AtomicInteger to keep its size as an atomic counter. Every
 * method that changes the element count, here or through tracked iterators and sub-lists, writes
 * items.size() into the counter with lazySet. size and isEmpty read that counter instead of the
 * list. Reads, set and comparisons go straight to items.
 */
package unnamed;

import java.util.AbstractList;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import java.util.RandomAccess;
import java.util.concurrent.atomic.AtomicInteger;

public final class SizeTrackingList extends AtomicInteger implements List, RandomAccess {
  /**
   * The backing list; the counter is refreshed only through this class's methods, so changing
   * items directly leaves size stale.
   */
  final ArrayList items = new ArrayList<>();

  public boolean add(Object obj) {
    boolean result = items.add(obj);
    // lazySet is an ordered write that other threads may see slightly later than a plain set.
    // Example: adding three elements leaves the counter at 3.
    lazySet(items.size());
    return result;
  }

  public boolean addAll(Collection c) {
    boolean result = items.addAll(c);
    lazySet(items.size());
    return result;
  }

  public void clear() {
    items.clear();
    lazySet(0);
  }

  public boolean contains(Object obj) {
    return items.contains(obj);
  }

  public boolean containsAll(Collection c) {
    return items.containsAll(c);
  }

  public boolean equals(Object obj) {
    // Compares the wrapped lists, replacing AtomicInteger's identity equality; a plain List with
    // equal elements also compares equal.
    if (obj instanceof SizeTrackingList) {
      return items.equals(((SizeTrackingList) obj).items);
    }
    return items.equals(obj);
  }

  public Object get(int index) {
    return items.get(index);
  }

  public int hashCode() {
    return items.hashCode();
  }

  public int indexOf(Object obj) {
    return items.indexOf(obj);
  }

  public boolean isEmpty() {
    // Reads the counter, so it agrees with size rather than querying items.
    return get() == 0;
  }

  public Iterator iterator() {
    // Returned wrapped, so removing through the iterator also lowers the counter.
    return tracked(items.listIterator());
  }

  /** Wraps an iterator of items so that an add or remove through it refreshes the counter. */
  ListIterator tracked(final ListIterator it) {
    return new ListIterator() {
      public boolean hasNext() { return it.hasNext(); }
      public Object next() { return it.next(); }
      public boolean hasPrevious() { return it.hasPrevious(); }
      public Object previous() { return it.previous(); }
      public int nextIndex() { return it.nextIndex(); }
      public int previousIndex() { return it.previousIndex(); }
      // Example: on a list of 3, remove through the iterator leaves 2 in items and sets the
      // counter to 2.
      public void remove() { it.remove(); lazySet(items.size()); }
      // Replacing an element keeps the count, so the counter is not touched.
      public void set(Object obj) { it.set(obj); }
      public void add(Object obj) { it.add(obj); lazySet(items.size()); }
    };
  }

  public int lastIndexOf(Object obj) {
    return items.lastIndexOf(obj);
  }

  public ListIterator listIterator() {
    return tracked(items.listIterator());
  }

  public boolean remove(Object obj) {
    boolean result = items.remove(obj);
    lazySet(items.size());
    return result;
  }

  public boolean removeAll(Collection c) {
    boolean result = items.removeAll(c);
    lazySet(items.size());
    return result;
  }

  public boolean retainAll(Collection c) {
    boolean result = items.retainAll(c);
    lazySet(items.size());
    return result;
  }

  /**
   * Like the iterator's set, this keeps the element count, so no counter update.
   */
  public Object set(int index, Object obj) {
    return items.set(index, obj);
  }

  public int size() {
    return get();
  }

  /** A view of the sub-list whose adds and removes (and so clear and addAll) refresh the counter. */
  public List subList(int fromIndex, int toIndex) {
    final List sub = items.subList(fromIndex, toIndex);
    return new AbstractList() {
      public Object get(int index) { return sub.get(index); }
      public int size() { return sub.size(); }
      public Object set(int index, Object obj) { return sub.set(index, obj); }
      // modCount is bumped so iterators over this view fail fast after a structural change, as
      // AbstractList requires.
      public void add(int index, Object obj) { sub.add(index, obj); modCount++; lazySet(items.size()); }
      public Object remove(int index) {
        Object result = sub.remove(index);
        modCount++;
        // Resets to the size of the whole backing list, not the sub-list.
        lazySet(items.size());
        return result;
      }
    };
  }

  public Object[] toArray() {
    return items.toArray();
  }

  public String toString() {
    return items.toString();
  }

  /**
   * Starts at index, wrapped the same way, so adds and removes through it update the counter.
   */
  public ListIterator listIterator(int index) {
    return tracked(items.listIterator(index));
  }

  public Object[] toArray(Object[] array) {
    return items.toArray(array);
  }

  public void add(int index, Object obj) {
    items.add(index, obj);
    lazySet(items.size());
  }

  public boolean addAll(int index, Collection c) {
    boolean result = items.addAll(index, c);
    lazySet(items.size());
    return result;
  }

  public Object remove(int index) {
    Object result = items.remove(index);
    lazySet(items.size());
    return result;
  }
}
