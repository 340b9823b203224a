/*
 * Iterates a long array in order, with index as the next position to read.
 */
package unnamed;

import java.util.NoSuchElementException;
import kotlin.collections.LongIterator;

final class LongArrayIterator extends LongIterator {
    public LongArrayIterator(long[] array) {
        super();
        Intrinsics.checkNotNullParameter(array, "array");
        this.array = array;
    }

    public boolean hasNext() {
        return this.index < this.array.length;
    }

    public long nextLong() {
        try {
            long[] values = this.array;
            // Post-increment reads the current slot and advances in one step.
            int current = this.index++;
            return values[current];
        } catch (ArrayIndexOutOfBoundsException e) {
            // Undoes the increment, so index stays at length. Example: for length 2, a third call
            // reads slot 2 and fails, and index is set back to 2.
            --this.index;
            throw new NoSuchElementException(e.getMessage());
        }
    }

	private final long[] array;
	private int index;
}
