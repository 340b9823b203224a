/*
 * Gives Java callers static access to Kotlin set helpers: empty, single-element, hash and sorted
 * sets, a capacity-sized builder and its completion, and adding an element or an iterable.
 */
package unnamed;

import java.util.Set;
import java.util.TreeSet;
import kotlin.collections.SetsKt;

/**
 * Static entry points that forward their arguments as-is to kotlin.collections.SetsKt, so null and duplicate
 * handling is whatever those return.
 */
public abstract class SetFunctions {
    public static Set unmodifiableSet(Set set) {
        return SetsKt.build(set);
    }

    public static Set emptySet() {
        return SetsKt.emptySet();
    }

    /**
     * Returns a mutable builder set sized for capacity; unmodifiableSet finishes such a set.
     */
    public static Set setOfCapacity(int capacity) {
        return SetsKt.createSetBuilder(capacity);
    }

    public static Set setOf(Object element) {
        return SetsKt.setOf(element);
    }

    public static TreeSet sortedSetOf(Object... elements) {
        return SetsKt.sortedSetOf(elements);
    }

    public static Set emptyHashSet() {
        return SetsKt.hashSetOf();
    }

    public static Set hashSetOf(Object... elements) {
        return SetsKt.hashSetOf(elements);
    }

    /**
     * Both plus methods return a new set and leave the input set unchanged.
     */
    public static Set plusAll(Set set, Iterable iterable) {
        return SetsKt.plus(set, iterable);
    }

    public static Set plusElement(Set set, Object element) {
        return SetsKt.plus(set, element);
    }
}
