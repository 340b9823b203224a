/*
 * Static helpers for creating sets. createBuilder and createBuilderWithCapacity return a mutable
 * Kotlin SetBuilder typed as Set, which buildSet later finalises; the other helpers make a
 * one-element set or a sorted set.
 */
package unnamed;

import kotlin.collections.ArraysKt;
import kotlin.collections.builders.SetBuilder;

import java.util.Collections;
import java.util.Set;
import java.util.TreeSet;

abstract class SetBuildersKt {
    public static Set buildSet(final Set builder) {
        Intrinsics.checkNotNullParameter(builder, "builder");
        // The argument must come from one of the create methods, because any other Set fails this
        // cast.
        return ((SetBuilder) builder).build();
    }

    public static Set createBuilder() {
        return new SetBuilder();
    }

    public static Set createBuilderWithCapacity(final int capacity) {
        return new SetBuilder(capacity);
    }

    public static Set singletonSet(final Object element) {
        final Set set = Collections.singleton(element);
        Intrinsics.checkNotNullExpressionValue(set, "singleton(...)");
        return set;
    }

    public static TreeSet sortedSetOf(final Object... elements) {
        Intrinsics.checkNotNullParameter(elements, "elements");
        // Elements go into a TreeSet, so they are sorted by natural order and duplicates merge: 3,
        // 1, 3 gives [1, 3].
        return (TreeSet) ArraysKt.toCollection(elements, new TreeSet());
    }
}
