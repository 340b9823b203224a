/*
 * Represents an arithmetic progression of longs from first to last by a non-zero step, and
 * iterates it with LongProgressionIterator.
 */
package unnamed

public abstract class LongProgression(start: Long, endInclusive: Long, step: Long) :
    Iterable<Long>, ProgressionMarker {
    public companion object {}

    init {
        if (step == 0L) throw IllegalArgumentException("Step must be non-zero.")
        // Long.MIN_VALUE is rejected because negating it overflows back to itself.
        if (step == Long.MIN_VALUE) throw IllegalArgumentException("Step must be greater than Long.MIN_VALUE to avoid overflow on negation.")
    }

    public val first: Long = start
    /**
     * Computed from start, endInclusive and step by getProgressionLastElement, rather than copied
     * from endInclusive.
     */
    public val last: Long = getProgressionLastElement(start, endInclusive, step)
    private val step: Long = step

    override fun iterator(): LongIterator =
        LongProgressionIterator(first, last, step)
}
