package unnamed;

import java.util.Set;
import java.util.TreeSet;
import kotlin.collections.SetsKt;

/** Kotlin's set builders (kotlin.collections.SetsKt) under short names. */
public class kL0 {
    /** The built set, made read-only. */
    public static Set a(Set builder) {
        return SetsKt.build(builder);
    }

    public static Set b() {
        return SetsKt.emptySet();
    }

    /** A set builder with room for capacity elements. */
    public static Set c(int capacity) {
        return SetsKt.createSetBuilder(capacity);
    }

    public static Set d(Object element) {
        return SetsKt.setOf(element);
    }

    public static TreeSet e(Object[] elements) {
        return (TreeSet) kotlin.collections.ArraysKt.toCollection(elements, new TreeSet());
    }
}
