/*
 * Each member forwards to one Kotlin standard library function and returns its result unchanged,
 * so Java callers can work with raw List, Set and Function1 types. Several members only call
 * another member here: m calls emptyList, s calls listOf over an array, asList calls listOf for
 * one element, x and mapList call collectionSizeOrDefault, E calls addAll, U0 calls toMutableList,
 * j0 calls first, and joinToString$default and joinToStringWithDefaults call the mask-driven
 * joinToString. Nothing is kept between calls, and empty or out-of-range input fails as the
 * library function fails.
 */
package unnamed;

import java.util.Collection;
import java.util.Comparator;
import java.util.List;
import java.util.Set;
import kotlin.jvm.functions.Function1;

/**
 * The collection helpers of Kotlin's standard library (kotlin.collections.CollectionsKt) that the
 * Java files call, some under their short names.
 */
public class CollectionsKt {
    /**
     * Protected rather than private, so the class can be extended; every method is static, so
     * callers never need an instance.
     */
    protected CollectionsKt() {
    }

    public static List emptyList() {
        return kotlin.collections.CollectionsKt.emptyList();
    }

    public static List m() {
        return emptyList();
    }

    public static List listOf(Object element) {
        return kotlin.collections.CollectionsKt.listOf(element);
    }

    /**
     * Wraps the array rather than copying it, so the list has the array's fixed size and later
     * writes to the array show through it.
     */
    public static List listOf(Object[] elements) {
        return kotlin.collections.ArraysKt.asList(elements);
    }

    public static List s(Object[] elements) {
        return listOf(elements);
    }

    public static List asList(Object element) {
        return listOf(element);
    }

    public static List mutableListOf(Object[] elements) {
        return kotlin.collections.CollectionsKt.mutableListOf(elements);
    }

    /**
     * Only a Collection knows its size without iterating: an ArrayList of 3 gives 3 whatever
     * defaultSize is, while an Iterable that is not a Collection gives defaultSize.
     */
    public static int collectionSizeOrDefault(Iterable iterable, int defaultSize) {
        return iterable instanceof Collection ? ((Collection) iterable).size() : defaultSize;
    }

    public static int x(Iterable iterable, int defaultSize) {
        return collectionSizeOrDefault(iterable, defaultSize);
    }

    public static int mapList(Iterable iterable, int defaultSize) {
        return collectionSizeOrDefault(iterable, defaultSize);
    }

    public static boolean addAll(Collection collection, Object[] elements) {
        return kotlin.collections.CollectionsKt.addAll(collection, elements);
    }

    public static boolean E(Collection collection, Object[] elements) {
        return addAll(collection, elements);
    }

    /**
     * Removes in place every element for which predicate returns true and reports whether any
     * went, so list must be mutable.
     */
    public static boolean removeAll(List list, Function1 predicate) {
        return kotlin.collections.CollectionsKt.removeAll(list, predicate);
    }

    public static List toList(Iterable iterable) {
        return kotlin.collections.CollectionsKt.toList(iterable);
    }

    public static List toMutableList(Collection collection) {
        return kotlin.collections.CollectionsKt.toMutableList(collection);
    }

    public static List U0(Collection collection) {
        return toMutableList(collection);
    }

    public static Set W0(Iterable iterable) {
        return kotlin.collections.CollectionsKt.toSet(iterable);
    }

    public static List distinct(Iterable iterable) {
        return kotlin.collections.CollectionsKt.distinct(iterable);
    }

    public static List sortedWith(Iterable iterable, Comparator comparator) {
        return kotlin.collections.CollectionsKt.sortedWith(iterable, comparator);
    }

    /**
     * Sorts by natural order, so the elements must be Comparable with one another.
     */
    public static List orderedCopy(Iterable iterable) {
        return kotlin.collections.CollectionsKt.sorted(iterable);
    }

    public static int indexOf(List list, Object element) {
        return list.indexOf(element);
    }

    /**
     * Throws NoSuchElementException on an empty list, as t0 does through last.
     */
    public static Object first(List list) {
        return kotlin.collections.CollectionsKt.first(list);
    }

    public static Object j0(List list) {
        return first(list);
    }

    public static Object t0(List list) {
        return kotlin.collections.CollectionsKt.last(list);
    }

    /**
     * takeLast gives the whole list when count is larger than its size and throws
     * IllegalArgumentException when count is negative.
     */
    public static List L0(List list, int count) {
        return kotlin.collections.CollectionsKt.takeLast(list, count);
    }

    /** joinToString with the arguments whose bit is set in mask taken at their defaults. */
    public static String joinToString(Iterable iterable, CharSequence separator, CharSequence prefix, CharSequence postfix, int limit, CharSequence truncated, Function1 transform, int mask, Object marker) {
        // Example: mask 1 with separator "; " still joins with ", ", while mask 0 keeps every
        // given argument; a limit of -1 means no limit, so truncated is added only when a limit of
        // zero or more is cut short.
        return kotlin.collections.CollectionsKt.joinToString(iterable,
                (mask & 1) != 0 ? ", " : separator,
                (mask & 2) != 0 ? "" : prefix,
                (mask & 4) != 0 ? "" : postfix,
                (mask & 8) != 0 ? -1 : limit,
                (mask & 16) != 0 ? "..." : truncated,
                (mask & 32) != 0 ? null : transform);
    }

    public static String joinToString$default(Iterable iterable, CharSequence separator, CharSequence prefix, CharSequence postfix, int limit, CharSequence truncated, Function1 transform, int mask, Object marker) {
        return joinToString(iterable, separator, prefix, postfix, limit, truncated, transform, mask, marker);
    }

    public static String joinToStringWithDefaults(Iterable iterable, CharSequence separator, CharSequence prefix, CharSequence postfix, int limit, CharSequence truncated, Function1 transform, int mask, Object marker) {
        return joinToString(iterable, separator, prefix, postfix, limit, truncated, transform, mask, marker);
    }

    /**
     * Returns only by throwing the library's ArithmeticException, for callers whose index count
     * has passed Int.MAX_VALUE.
     */
    public static void throwIndexOverflow() {
        kotlin.collections.CollectionsKt.throwIndexOverflow();
    }

    public static void throwCountOverflow() {
        kotlin.collections.CollectionsKt.throwCountOverflow();
    }
}
