/*
 * Converts a long amount between Kotlin DurationUnit values by delegating to each unit's
 * java.util.concurrent.TimeUnit; both methods perform the same conversion.
 */
package unnamed;

import kotlin.time.DurationUnit;

abstract class DurationConversionsKt {
    public static final long convertDuration(long value, DurationUnit sourceUnit, DurationUnit targetUnit) {
        Intrinsics.checkNotNullParameter(sourceUnit, "sourceUnit");
        Intrinsics.checkNotNullParameter(targetUnit, "targetUnit");
        // TimeUnit.convert truncates toward zero when going to a coarser unit and clamps to
        // Long.MIN_VALUE or Long.MAX_VALUE on overflow, so 1500 milliseconds to seconds gives 1.
        long result = targetUnit.getTimeUnit$kotlin_stdlib().convert(value, sourceUnit.getTimeUnit$kotlin_stdlib());
        return result;
    }

    public static final long convertDurationChecked(long value, DurationUnit sourceUnit, DurationUnit targetUnit) {
        Intrinsics.checkNotNullParameter(sourceUnit, "sourceUnit");
        Intrinsics.checkNotNullParameter(targetUnit, "targetUnit");
        long result = targetUnit.getTimeUnit$kotlin_stdlib().convert(value, sourceUnit.getTimeUnit$kotlin_stdlib());
        return result;
    }
}
