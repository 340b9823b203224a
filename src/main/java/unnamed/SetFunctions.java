package unnamed;

import java.util.Set;
import java.util.TreeSet;

/**
 * Static entry points that forward their arguments as-is to kL0, lL0 or mL0, so null and duplicate
 * handling is whatever those return.
 */
public abstract class SetFunctions extends mL0 {
    public static Set unmodifiableSet(Set set) {
        return kL0.a(set);
    }

    public static Set emptySet() {
        return kL0.b();
    }

    public static Set setOfCapacity(int capacity) {
        return kL0.c(capacity);
    }

    public static Set setOf(Object element) {
        return kL0.d(element);
    }

    public static TreeSet sortedSetOf(Object... elements) {
        return kL0.e(elements);
    }

    public static Set emptyHashSet() {
        return lL0.f();
    }

    public static Set hashSetOf(Object... elements) {
        return lL0.h(elements);
    }

    public static Set plusAll(Set set, Iterable iterable) {
        return mL0.i(set, iterable);
    }

    public static Set plusElement(Set set, Object element) {
        return mL0.j(set, element);
    }
}
