/*
 * Read-only iterator that walks an array from index 0 to its end. Removal always throws.
 */
package unnamed;

import java.util.Iterator;
import java.util.NoSuchElementException;

final class ArrayIterator
implements Iterator,
ProgressionMarker {
    private int index;
    private final Object[] array;

    public ArrayIterator(Object[] objectArray) {
        Intrinsics.checkNotNullParameter(objectArray, "array");
        this.array = objectArray;
    }

    @Override
    public boolean hasNext() {
        return this.index < this.array.length;
    }

    @Override
    public Object next() {
        // The index is advanced before the read. If the read runs past the end, the catch steps
        // the index back, so repeated calls keep failing the same way. The bounds error becomes
        // NoSuchElementException, as Iterator expects.
        try {
            Object[] objectArray = this.array;
            int n = this.index;
            this.index = n + 1;
            return objectArray[n];
        }
        catch (ArrayIndexOutOfBoundsException arrayIndexOutOfBoundsException) {
            --this.index;
            throw new NoSuchElementException(arrayIndexOutOfBoundsException.getMessage());
        }
    }

    @Override
    public void remove() {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }
}
