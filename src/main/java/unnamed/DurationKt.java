/*
 * Builds packed long durations. A count is shifted left one bit, and bit 0 holds a flag: 0 for a
 * nanosecond count and 1 for a millisecond count in the converting helpers. The packing helpers
 * pass the result through DurationUnits.fromRawValue. Range checks choose the flag so the shift
 * never overflows a long. The public functions only forward to the private helpers.
 */
package unnamed;

import kotlin.time.DurationUnit;

public abstract class DurationKt {
    /**
     * The second argument is added as bit 0; only 0 or 1 leaves the shifted count intact.
     */
    public final static long plusRawNanos(final long $this$plusRawNanos, final int other) {
        return DurationKt.rawNanosDuration($this$plusRawNanos, other);
    }

    public final static long nanosToDuration(final long $this$nanosToDuration) {
        return DurationKt.rawNanosFromNanos($this$nanosToDuration);
    }

    public final static long millisToDuration(final long $this$millisToDuration) {
        return DurationKt.rawMillisDuration($this$millisToDuration);
    }

    public final static long secondsToDuration(final long $this$secondsToDuration) {
        return DurationKt.rawNanosScaled($this$secondsToDuration);
    }

    public final static long minutesToDuration(final long $this$minutesToDuration) {
        return DurationKt.rawMillisScaled($this$minutesToDuration);
    }

    public final static long hoursToDuration(final long $this$hoursToDuration) {
        return DurationKt.nanosToMillis($this$hoursToDuration);
    }

    public final static long daysToDuration(final long $this$daysToDuration) {
        return DurationKt.millisToNanos($this$daysToDuration);
    }

    private final static long rawNanosDuration(long unitsNanos, int remainderNanos) {
        return DurationUnits.fromRawValue((unitsNanos << 1) + remainderNanos);
    }

    private final static long rawNanosFromNanos(long nanos) {
        return DurationUnits.fromRawValue((nanos << 1) + 1L);
    }

    /**
     * Inside ±4611686018426, the value times 1,000,000 fits the nanosecond form: 5 becomes
     * 5,000,000, packed as 10,000,000 with flag 0. Outside it, the value is clamped to ±(2^62−1)
     * and packed with flag 1, so 5,000,000,000,000 becomes 10,000,000,000,001.
     */
    private final static long rawMillisDuration(long millis) {
        return new LongRange(-4611686018426L, 4611686018426L).contains(millis) ? DurationKt.rawNanosScaled(DurationKt.nanosToMillis(millis)) : DurationKt.rawNanosFromNanos(MapUtils.coerceIn(millis, -4611686018427387903L, 4611686018427387903L));
    }

    private final static long rawNanosScaled(long scaledNanos) {
        return DurationUnits.fromRawValue(scaledNanos << 1);
    }

    private final static long rawMillisScaled(long scaledMillis) {
        // Values within ±4611686018426999999 are shifted as they are. Beyond that, they are
        // divided by 1,000,000 and packed with flag 1, so 5,000,000,000,000,000,000 becomes
        // 5,000,000,000,000 before packing.
        return new LongRange(-4611686018426999999L, 4611686018426999999L).contains(scaledMillis) ? DurationKt.rawNanosScaled(scaledMillis) : DurationKt.rawNanosFromNanos(DurationKt.millisToNanos(scaledMillis));
    }

    private final static long nanosToMillis(long $this$nanosToMillis) {
        return $this$nanosToMillis * (long)1000000;
    }

    private final static long millisToNanos(long $this$millisToNanos) {
        return $this$millisToNanos / (long)1000000;
    }

    public final static long durationOfUnit(int $this$toDuration, DurationUnit unit) {
        Intrinsics.checkNotNullParameter(unit, "unit");
        // Units up to SECONDS in enum order go straight to nanoseconds, and any int count of them
        // stays below the limit. Larger units take the long path with its range check.
        return unit.compareTo(DurationUnit.SECONDS) <= 0 ? DurationKt.rawNanosScaled(DurationConversionsKt.convertDurationChecked($this$toDuration, unit, DurationUnit.NANOSECONDS)) : DurationKt.durationOfUnitLong($this$toDuration, unit);
    }

    public final static long durationOfUnitLong(long $this$toDuration, DurationUnit unit) {
        Intrinsics.checkNotNullParameter(unit, "unit");
        DurationUnit nanoseconds = DurationUnit.NANOSECONDS;
        // The nanosecond limit, converted into the caller's unit, gives the largest count that
        // still fits the nanosecond form.
        long maxNsInUnit = DurationConversionsKt.convertDurationChecked((long)4611686018426999999L, nanoseconds, unit);
        // Counts outside that range are converted to milliseconds, clamped to ±(2^62−1) and packed
        // with flag 1.
        return new LongRange(-maxNsInUnit, maxNsInUnit).contains($this$toDuration) ? DurationKt.rawNanosScaled(DurationConversionsKt.convertDurationChecked($this$toDuration, unit, nanoseconds)) : DurationKt.rawNanosFromNanos(MapUtils.coerceIn(DurationConversionsKt.convertDuration($this$toDuration, unit, DurationUnit.MILLISECONDS), -4611686018427387903L, 4611686018427387903L));
    }
}
