/*
 * Static forwards to Kotlin's comparison helpers for Java callers; each method passes its
 * arguments through unchanged and returns Kotlin's result.
 */
package unnamed;

import java.util.Comparator;

import kotlin.comparisons.ComparisonsKt;
import kotlin.jvm.functions.Function1;

public abstract class ComparatorUtils2 extends ComparatorBase {
    public static int compareValues(Comparable a, Comparable b) {
        return ComparisonsKt.compareValues(a, b);
    }

    public static Comparator naturalOrder() {
        return ComparisonsKt.naturalOrder();
    }

    /**
     * Selectors are applied in order, each later one only breaking ties left by the ones before;
     * null values sort first.
     */
    public static Comparator compareBy(Function1... selector) {
        return ComparisonsKt.compareBy(selector);
    }

    public static float maxOf(float a, float... other) {
        return ComparisonsKt.maxOf(a, other);
    }

    public static float minOf(float a, float... other) {
        return ComparisonsKt.minOf(a, other);
    }
}
