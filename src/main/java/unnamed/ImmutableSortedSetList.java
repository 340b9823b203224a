/*
 * An immutable sorted set backed by an ImmutableList that must already be sorted by the set's
 * comparator, because every lookup is a binary search over that list. headIndex and tailIndex turn
 * a bound into a list index, and subsetByIndex turns an index range into a view backed by a
 * sublist. floor, ceiling, lower and higher read the single element at such an index. The
 * descending view reverses both the list and the comparator. containsAll and equals walk both
 * sides in step when the other collection uses the same comparator, and otherwise fall back to
 * checking element by element.
 */
package unnamed;

import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.NoSuchElementException;
import java.util.Set;

final class ImmutableSortedSetList extends ImmutableSortedSetBase {
    /**
     * Shared empty set under natural ordering.
     */
    static final ImmutableSortedSetList NATURAL_EMPTY_SET = new ImmutableSortedSetList(ImmutableList.of(), Ordering.natural());
    /**
     * Ascending in comparator order, with no two elements comparing equal; the binary searches and
     * the merge walks depend on this.
     */
    final transient ImmutableList elements;
    
    ImmutableSortedSetList(final ImmutableList elements, final Comparator comparator) {
        super(comparator);
        this.elements = elements;
    }
    
    /**
     * Gives the index when found, or a negative encoded insertion point; the comparator may throw
     * ClassCastException for a foreign object, which contains reports as absent.
     */
    private int binarySearchIndex(final Object o) {
        return Collections.binarySearch(this.elements, o, this.getComparator());
    }
    
    @Override
    ImmutableSortedSetBase createDescendingSet() {
        // Reversing the list and the comparator together keeps the list sorted under the new
        // comparator; an empty set goes to the shared empty-set factory instead.
        final Comparator reverseOrder = Collections.reverseOrder(this.comparator);
        if (this.isEmpty()) {
            return ImmutableSortedSetBase.emptySet(reverseOrder);
        }
        return new ImmutableSortedSetList(this.elements.reverse(), reverseOrder);
    }
    
    @Override
    ImmutableSortedSetBase headSetImpl(final Object o, final boolean b) {
        return this.subsetByIndex(0, this.headIndex(o, b));
    }
    
    @Override
    ImmutableSortedSetBase subSetImpl(final Object o, final boolean b, final Object o2, final boolean b2) {
        // The lower bound is applied first, and the upper bound is then resolved against the
        // already narrowed list.
        return this.tailSetImpl(o, b).headSetImpl(o2, b2);
    }
    
    @Override
    ImmutableSortedSetBase tailSetImpl(final Object o, final boolean b) {
        return this.subsetByIndex(this.tailIndex(o, b), this.size());
    }
    
    @Override
    public ReadOnlyIterator descendingIterator() {
        return this.elements.reverse().h_4();
    }
    
    /**
     * Returns this for the full range, a sublist-backed set for a non-empty range, and an empty
     * set when n >= n2, for example when a subSet's lower bound lies above its upper bound.
     */
    ImmutableSortedSetList subsetByIndex(final int n, final int n2) {
        if (n == 0 && n2 == this.size()) {
            return this;
        }
        if (n < n2) {
            return new ImmutableSortedSetList(this.elements.subList(n, n2), this.comparator);
        }
        return ImmutableSortedSetBase.emptySet(this.comparator);
    }
    
    // Exclusive end index of the elements below o, taking o in when inclusive.
    int headIndex(final Object o, final boolean b) {
        // A null bound is rejected before the search.
        final int binarySearch = Collections.binarySearch(this.elements, NullChecks.checkNotNull(o), this.comparator());
        if (binarySearch >= 0) {
            // For [10,20,30] and o=20, found at index 1: inclusive gives 2, keeping 10 and 20;
            // exclusive gives 1, keeping only 10.
            return b ? (binarySearch + 1) : binarySearch;
        }
        // binarySearch returns -(insertionPoint)-1, and x ^ -1 equals -x-1, so this recovers the
        // insertion point; for o=25 the search gives -3, which becomes 2.
        return binarySearch ^ -1;
    }
    
    // Start index of the elements above o, taking o in when inclusive.
    int tailIndex(final Object o, final boolean b) {
        final int binarySearch = Collections.binarySearch(this.elements, NullChecks.checkNotNull(o), this.comparator());
        if (binarySearch >= 0) {
            // For [10,20,30] and o=20 at index 1: inclusive starts at 1, exclusive at 2.
            return b ? binarySearch : (binarySearch + 1);
        }
        return binarySearch ^ -1;
    }
    
    Comparator getComparator() {
        return this.comparator;
    }
    
    @Override
    public ImmutableList getElements() {
        return this.elements;
    }
    
    @Override
    int copyIntoArray(final Object[] array, int copyIntoArray) {
        copyIntoArray = this.elements.copyIntoArray(array, copyIntoArray);
        return copyIntoArray;
    }
    
    @Override
    public Object ceiling(final Object o) {
        // Smallest element at or above o; an index equal to size means every element is smaller,
        // so there is none.
        final int tailIndex = this.tailIndex(o, true);
        Object get;
        if (tailIndex == this.size()) {
            get = null;
        } else {
            get = this.elements.get(tailIndex);
        }
        return get;
    }
    
    @Override
    public boolean contains(final Object o) {
        // Null is never reported as contained.
        if (o != null) {
            try {
                return this.binarySearchIndex(o) >= 0;
            }
            catch (ClassCastException ex) {
                return false;
            }
        }
        return false;
    }
    
    @Override
    public boolean containsAll(final Collection collection) {
        Collection elementSet;
        // Only distinct elements matter for containment, so a multiset is reduced to its element
        // set.
        if (collection instanceof Multiset) {
            elementSet = ((Multiset)collection).elementSet();
        }
        else {
            elementSet = collection;
        }
        // The merge walk needs both sides in the same order; other comparators, and collections
        // with at most one element, use the generic check.
        if (ComparatorUtils.hasSameComparator(this.comparator(), elementSet) && elementSet.size() > 1) {
            final Iterator thisIterator = this.h_4();
            final Iterator iterator = elementSet.iterator();
            // This set is empty but the other has at least two elements, so it cannot contain
            // them.
            if (!thisIterator.hasNext()) {
                return false;
            }
            Object next = iterator.next();
            Object next2 = thisIterator.next();
            try {
                while (true) {
                    // Advance this side while its element is smaller, and advance the other side
                    // on a match. For this [1,3,5] and other [3,5]: 1<3 skips, 3=3 advances, 5=5
                    // with the other side exhausted gives true.
                    final int unsafeCompare = this.unsafeCompare(next2, next);
                    if (unsafeCompare < 0) {
                        if (!thisIterator.hasNext()) {
                            return false;
                        }
                        next2 = thisIterator.next();
                    }
                    else if (unsafeCompare == 0) {
                        if (!iterator.hasNext()) {
                            return true;
                        }
                        next = iterator.next();
                    }
                    else {
                        // Reached only when this element is larger, so the other element cannot
                        // appear later in this set.
                        if (unsafeCompare <= 0) {
                            continue;
                        }
                        return false;
                    }
                }
            }
            catch (NullPointerException ex) {}
            catch (ClassCastException ex2) {}
            return false;
        }
        return super.containsAll(elementSet);
    }
    
    @Override
    Object[] internalArray() {
        return this.elements.internalArray();
    }
    
    @Override
    int e() {
        return this.elements.e();
    }
    
    @Override
    public boolean equals(final Object o) {
        if (o == this) {
            return true;
        }
        // Any Set may be equal under the Set contract, so the class is not checked further; sizes
        // must match first.
        if (!(o instanceof Set)) {
            return false;
        }
        final Set set = (Set)o;
        if (this.size() != set.size()) {
            return false;
        }
        if (this.isEmpty()) {
            return true;
        }
        // With the same comparator both sets iterate in the same order, so equal sets match pair
        // by pair.
        if (ComparatorUtils.hasSameComparator(this.comparator, set)) {
            final Iterator iterator = set.iterator();
            try {
                final Iterator thisIterator = this.h_4();
                while (thisIterator.hasNext()) {
                    final Object next = thisIterator.next();
                    final Object next2 = iterator.next();
                    if (next2 == null || this.unsafeCompare(next, next2) != 0) {
                        return false;
                    }
                }
                return true;
            }
            catch (ClassCastException ex) {
                return false;
            }
            catch (NoSuchElementException ex2) {
                return false;
            }
        }
        // The sizes are already equal, so containing every element of set means both sets hold the
        // same elements.
        return this.containsAll(set);
    }
    
    @Override
    int f() {
        return this.elements.f();
    }
    
    @Override
    public Object first() {
        if (this.isEmpty()) {
            throw new NoSuchElementException();
        }
        return this.elements.get(0);
    }
    
    @Override
    public Object floor(final Object o) {
        // Largest element at or below o is one before the inclusive head index; -1 means every
        // element is larger.
        final int n = this.headIndex(o, true) - 1;
        Object get;
        if (n == -1) {
            get = null;
        } else {
            get = this.elements.get(n);
        }
        return get;
    }
    
    @Override
    boolean isPartialView() {
        return this.elements.isPartialView();
    }
    
    @Override
    public ReadOnlyIterator h_4() {
        return this.elements.h_4();
    }
    
    @Override
    public Object higher(final Object o) {
        // Strictly greater than o, hence the exclusive tail index.
        final int tailIndex = this.tailIndex(o, false);
        Object get;
        if (tailIndex == this.size()) {
            get = null;
        } else {
            get = this.elements.get(tailIndex);
        }
        return get;
    }
    
    @Override
    public Iterator iterator() {
        return this.h_4();
    }
    
    @Override
    public Object last() {
        if (this.isEmpty()) {
            throw new NoSuchElementException();
        }
        return this.elements.get(this.size() - 1);
    }
    
    @Override
    public Object lower(final Object o) {
        // Strictly less than o: one before the exclusive head index, giving null when no element
        // is smaller.
        final int n = this.headIndex(o, false) - 1;
        Object get;
        if (n == -1) {
            get = null;
        } else {
            get = this.elements.get(n);
        }
        return get;
    }
    
    @Override
    public int size() {
        return this.elements.size();
    }
}
