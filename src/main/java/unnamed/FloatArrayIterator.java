/*
 * Walks a float array from index 0 upward for Kotlin's FloatIterator, keeping only the next index
 * as state.
 */
package unnamed;

import java.util.NoSuchElementException;
import kotlin.collections.FloatIterator;

final class FloatArrayIterator extends FloatIterator {
    private final float[] array;
    private int index;

    public FloatArrayIterator(float[] array) {
        Intrinsics.g(array, "array");
        this.array = array;
    }

    @Override
    public boolean hasNext() {
        return this.index < this.array.length;
    }

    @Override
    public float nextFloat() {
        try {
            float[] values = this.array;
            int i = this.index;
            this.index = i + 1;
            return values[i];
        } catch (ArrayIndexOutOfBoundsException e) {
            // Undoes the increment made before the failed read, so once exhausted the index stays
            // at array.length and hasNext keeps returning false.
            this.index--;
            throw new NoSuchElementException(e.getMessage());
        }
    }
}
