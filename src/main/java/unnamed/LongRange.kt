/*
 * A closed range of Long values with step 1, built on LongProgression. start and endInclusive
 * simply read the progression's first and last.
 */
package unnamed

internal class LongRange(start: kotlin.Long, endInclusive: kotlin.Long) : LongProgression(start, endInclusive, 1L), kotlin.ranges.ClosedRange<kotlin.Long> {

    override val start: Long
        get() = first
    override val endInclusive: Long
        get() = last

    /**
     * All empty ranges are equal whatever their bounds, so 5..3 equals 9..0.
     */
    public override fun equals(other: kotlin.Any?): kotlin.Boolean {
        return other is LongRange && (isEmpty() && other.isEmpty() || first == other.first && last == other.last)
    }

    /**
     * Both bounds are inclusive: for 1..10, contains(10) is true. An empty range contains nothing
     * because first exceeds last.
     */
    public override fun contains(value: kotlin.Long): kotlin.Boolean {
        return first <= value && value <= last
    }

    override fun isEmpty(): kotlin.Boolean {
        return first > last
    }

    public override fun hashCode(): kotlin.Int {
        // Each 64-bit bound is folded to 32 bits by xoring its high and low halves. Empty ranges
        // share -1, which keeps hashCode consistent with equals.
        return if (isEmpty()) -1 else (31 * (first xor (first ushr 32)) + (last xor (last ushr 32))).toInt()
    }

    public override fun toString(): kotlin.String {
        return "$first..$last"
    }

    companion object {

        /**
         * 1..0 is empty because first exceeds last.
         */
        private val EMPTY: LongRange = LongRange(1L, 0L)
    }
}
