/*
 * Immutable set that holds exactly one non-null element. Iteration, list view, array copy,
 * membership, hash and string form all derive from that one stored element.
 */
package unnamed;

import java.util.Iterator;

final class SingleElementSet extends ImmutableElementSet {

    final transient Object element;

    SingleElementSet(Object value) {
        // The value is passed through Checks2.checkNotNull before it is stored.
        this.element = Checks2.checkNotNull(value);
    }

    @Override
    public Iterator iterator() {
        return this.readOnlyIterator();
    }

    @Override
    public int size() {
        return 1;
    }

    @Override
    public ImmutableElementList asList() {
        return ImmutableElementList.of(this.element);
    }

    @Override
    int copyIntoArray(Object[] target, int offset) {
        // Writes one slot and returns the next free offset, so offset 3 returns 4.
        target[offset] = this.element;
        return offset + 1;
    }

    @Override
    public boolean contains(Object object) {
        // Uses the element's equals, so by the equals contract a null argument gives false.
        return this.element.equals(object);
    }

    @Override
    public final int hashCode() {
        // Equals the element's hash, which is the sum of element hashes for a set of one.
        return this.element.hashCode();
    }

    @Override
    boolean isPartialView() {
        return false;
    }

    @Override
    public ReadOnlyIterator readOnlyIterator() {
        return IteratorUtils.singleton(this.element);
    }

    @Override
    public String toString() {
        String text = this.element.toString();
        // The capacity allows for the two brackets, so element "a" gives "[a]".
        StringBuilder builder = new StringBuilder(String.valueOf(text).length() + 2);
        builder.append('[').append(text).append(']');
        return builder.toString();
    }
}
