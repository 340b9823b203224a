/*
 * Iterates ints from first toward last in steps of step, counting upward when step is positive and
 * otherwise stopping only when the current value equals last. For example, with first 1, last 7
 * and step 3 it yields 1, 4, 7. The constructor decides up front whether any value exists, and
 * nextInt uses equality with last to end the sequence. For this reason last must be reachable from
 * first in whole steps.
 */
package unnamed;

import java.util.NoSuchElementException;
import kotlin.collections.IntIterator;

public final class IntRangeIterator extends IntIterator {
    private final int step;
    private final int last;
    private boolean hasNextValue;
    private int next;


    public IntRangeIterator(int first, int last, int step) {
        this.step = step;
        this.last = last;
        boolean hasNext = true;
        // For a zero or negative step the range is non-empty only when first is at or above last;
        // for a positive step, only when first is at or below last.
        if (this.step <= 0) {
            hasNext = first >= last;
        } else if (first > last) {
            hasNext = false;
        }
        this.hasNextValue = hasNext;
        // An empty range parks next on last, so the first nextInt call sees value == last with
        // hasNextValue false and throws.
        this.next = this.hasNextValue ? first : this.last;
    }

    @Override
    public boolean hasNext() {
        return this.hasNextValue;
    }

    @Override
    public int nextInt() {
        int value = this.next;
        // Reaching last returns it once and marks the iterator exhausted; a further call lands
        // here again and throws NoSuchElementException.
        if (value == this.last) {
            if (this.hasNextValue) {
                this.hasNextValue = false;
            } else {
                throw new NoSuchElementException();
            }
        } else {
            this.next += this.step;
        }
        return value;
    }

}
