/*
 * Holds a byte range given by an inclusive start and a length, plus an atomic progress counter of
 * how many bytes of it have been handled. The current position is start plus progress, reset sets
 * progress back to zero, and copy snapshots all three values into a new range.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicLong;

public class ByteRange {

    /**
     * Start byte position of this range, inclusive
     */
    private final long start;
    /**
     * Length of this range, for {@code [0, -1)}, the length will be {@code -1}
     */
    private final long length;

    private final AtomicLong progress;


    public ByteRange(long start, long length) {
        this(start, length, 0);
    }

    public ByteRange(long start, long length, long progress) {
        // Rejects a negative start or progress, and any negative length except -1; for example (0,
        // -1) is accepted but (0, -2) throws.
        if (!(start < 0 || length < 0 && length != -1L || progress < 0)) {
            this.start = start;
            this.length = length;
            this.progress = new AtomicLong(progress);
        } else {
            throw new IllegalArgumentException();
        }
    }

    public ByteRange copy() {
        return new ByteRange(this.start, this.length, this.progress.get());
    }

    public long getLength() {
        return length;
    }

    public long getProgress() {
        return progress.get();
    }

    public long getCurrentPosition() {
        return start + progress.get();
    }

    /**
     * Inclusive end: start 100 with length 10 gives 109.
     */
    public long getEnd() {
        return start + length - 1;
    }

    public long getStart() {
        return start;
    }

    /**
     * Atomic add, so progress reported from several threads is summed without lost updates.
     */
    public void addProgress(long read) {
        progress.addAndGet(read);
    }

    public void reset() {
        progress.set(0);
    }

    @Override
    public String toString() {
        return "[" + start + ", " + getEnd() + ")-current:" + progress;
    }
}
