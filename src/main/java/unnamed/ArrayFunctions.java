/*
 * Exposes a flat set of static array helpers for ints, longs, floats, doubles, chars, bytes,
 * booleans and Objects. Each method forwards its arguments unchanged and in the same order to a
 * same-named static method on ArraysKtBase or ArraysKtJvm, and returns that result when there is
 * one. No method here checks ranges, nulls or empty arrays, so all such behaviour, including any
 * exception, comes from the target method. The class is abstract and has only static members, so
 * it is used through static calls alone.
 */
package unnamed;

import java.io.IOException;
import java.util.Comparator;
import java.util.List;
import java.util.Set;

import kotlin.jvm.functions.Function1;
import kotlin.sequences.Sequence;

public abstract class ArrayFunctions extends ArraysKtBase {

    /**
     * mask and the trailing Object are passed through untouched and never read here, so their
     * meaning is set by the target; the same holds for every method below whose name ends in
     * Default.
     */
    public static void fillObjectsDefault(Object[] $this$fill, Object element, int fromIndex, int toIndex, int mask, Object unused){
        ArraysKtJvm.fillObjectsDefault($this$fill, element, fromIndex, toIndex, mask, unused);
    }

    /**
     * indices has type eY, the type that indicesOfInts returns and that sliceByRange also accepts.
     */
    public static boolean[] sliceBooleanArray(boolean[] array, eY indices){
        return ArraysKtBase.sliceBooleanArray(array, indices);
    }
    public static int[] takeInts(int[] array, int n){
        return ArraysKtJvm.takeInts(array, n);
    }
    /**
     * fromIndex and toIndex reach the target unchanged; the sort, reverse and fill methods return
     * nothing, so their effect shows only in the array the caller passed.
     */
    public static void sortFloatRange(float[] array, int fromIndex, int toIndex){
        ArraysKtBase.sortFloatRange(array, fromIndex, toIndex);
    }
    public static int[] concatInts(int[] $this$plus, int[] elements){
        return ArraysKtJvm.concatInts($this$plus, elements);
    }
    public static void sortIntRange(int[] $this$sort, int fromIndex, int toIndex){
        ArraysKtBase.sortIntRange($this$sort, fromIndex, toIndex);
    }
    /**
     * Java arrays cannot grow, so the added element can only appear in the returned array; callers
     * must use that result, not $this$plus.
     */
    public static Object[] appendElement(Object[] $this$plus, Object element){
        return ArraysKtJvm.appendElement($this$plus, element);
    }
    public static void sortLongRange(long[] $this$sort, int fromIndex, int toIndex){
        ArraysKtBase.sortLongRange($this$sort, fromIndex, toIndex);
    }
    public static void reverseFloatRange(float[] $this$reverse, int fromIndex, int toIndex){
        ArraysKtJvm.reverseFloatRange($this$reverse, fromIndex, toIndex);
    }
    public static void reverseIntRange(int[] $this$reverse, int fromIndex, int toIndex){
        ArraysKtJvm.reverseIntRange($this$reverse, fromIndex, toIndex);
    }
    /**
     * Comparator and List are raw types here, so element types go unchecked at compile time and a
     * mismatched Comparator fails only when it runs.
     */
    public static List sortedWithComparator(Object[] array, Comparator c){
        return ArraysKtBase.sortedWithComparator(array, c);
    }
    public static void reverseLongRange(long[] $this$reverse, int fromIndex, int toIndex){
        ArraysKtJvm.reverseLongRange($this$reverse, fromIndex, toIndex);
    }

    public static int sumOfInts(int[] array){
        return ArraysKtBase.sumOfInts(array);
    }
    public static void sortArray(Object[] $this$sort){
        ArraysKtJvm.sortArray($this$sort);
    }
    /**
     * The comparator comes before the range here, while the other range methods take the range
     * right after the array.
     */
    public static void sortRangeWith(Object[] array, Comparator c, int fromIndex, int toIndex){
        ArraysKtJvm.sortRangeWith(array, c, fromIndex, toIndex);
    }

    /**
     * toList, objectsToList and arrayToList all take an Object[] and return a raw List, yet each
     * forwards to a different ArraysKtBase method.
     */
    public static List toList(Object[] array){
        return ArraysKtBase.toList(array);
    }
    /**
     * The Iterable and Sequence results below are raw, so callers cast their elements themselves.
     */
    public static Iterable doubleIterable(double[] array){
        return ArraysKtBase.doubleIterable(array);
    }
    /**
     * intsToList and intArrayToList likewise forward the same int[] to two distinct targets.
     */
    public static List intsToList(int[] array){
        return ArraysKtBase.intsToList(array);
    }
    public static Iterable floatIterable(float[] array){
        return ArraysKtBase.floatIterable(array);
    }

    public static List objectsToList(Object[] array){
        return ArraysKtBase.objectsToList(array);
    }
    public static Iterable intIterable(int[] array){
        return ArraysKtBase.intIterable(array);
    }
    public static Iterable longIterable(long[] array){
        return ArraysKtBase.longIterable(array);
    }
    public static Set toSetOf(Object[] array){
        return ArraysKtBase.toSetOf(array);
    }

    public static Iterable objectIterable(Object[] array){
        return ArraysKtBase.objectIterable(array);
    }
    public static Sequence asSequenceOf(Object[] array){
        return ArraysKtBase.asSequenceOf(array);
    }
    public static boolean containsInt(int[] array, int element){
        return ArraysKtBase.containsInt(array, element);
    }
    public static boolean containsObject(Object[] array, Object element){
        return ArraysKtBase.containsObject(array, element);
    }


    public static List intArrayToList(int[] array){
        return ArraysKtBase.intArrayToList(array);
    }
    public static List arrayToList(Object[] array){
        return ArraysKtBase.arrayToList(array);
    }
    public static Object firstElement(Object[] array){
        return ArraysKtBase.firstElement(array);
    }


    public static Object lastElement(Object[] array){
        return ArraysKtBase.lastElement(array);
    }
    /**
     * Returns an eY, which sliceBooleanArray and sliceByRange accept as their indices argument.
     */
    public static eY indicesOfInts(int[] array){
        return ArraysKtBase.indicesOfInts(array);
    }
    public static int lastInt(int[] array){
        return ArraysKtBase.lastInt(array);
    }
    public static int lastIndexOfArray(Object[] array){
        return ArraysKtBase.lastIndexOfArray(array);
    }
    /**
     * The boxed Integer return allows null; assigning it to an int unboxes it and throws
     * NullPointerException when it is null, and the same applies to maxIntOrNull and minIntOrNull.
     */
    public static Integer getIntOrNull(int[] array, int index){
        return ArraysKtBase.getIntOrNull(array, index);
    }
    public static List filterNotNullList(Object[] array){
        return ArraysKtJvm.filterNotNullList(array);
    }
    public static Object getOrNullAt(Object[] array, int index){
        return ArraysKtBase.getOrNullAt(array, index);
    }
    public static int elementAtInt(int[] array, int index){
        return ArraysKtBase.elementAtInt(array, index);
    }
    public static int indexOfElement(Object[] array, Object element){
        return ArraysKtBase.indexOfElement(array, element);
    }
    /**
     * Argument order is destination, source, offset, start, end; the matching Default variants
     * below take the source first as $this$copyInto and the destination second, so moving between
     * the two families swaps the first two arrays.
     */
    public static byte[] copyBytesInto(byte[] destination, byte[] source, int destinationOffset, int startIndex, int endIndex){
        return ArraysKtJvm.copyBytesInto(destination, source, destinationOffset, startIndex, endIndex);
    }
    public static char[] copyCharsInto(char[] destination, char[] source, int destinationOffset, int startIndex, int endIndex){
        return ArraysKtJvm.copyCharsInto(destination, source, destinationOffset, startIndex, endIndex);
    }
    public static float[] copyFloatsInto(float[] destination, float[] source, int destinationOffset, int startIndex, int endIndex){
        return ArraysKtJvm.copyFloatsInto(destination, source, destinationOffset, startIndex, endIndex);
    }
    public static int[] copyIntsInto(int[] destination, int[] source, int destinationOffset, int startIndex, int endIndex){
        return ArraysKtJvm.copyIntsInto(destination, source, destinationOffset, startIndex, endIndex);
    }
    public static long[] copyLongsInto(long[] destination, long[] source, int destinationOffset, int startIndex, int endIndex){
        return ArraysKtJvm.copyLongsInto(destination, source, destinationOffset, startIndex, endIndex);
    }
    public static Object[] copyObjectsInto(Object[] destination, Object[] source, int destinationOffset, int startIndex, int endIndex){
        return ArraysKtJvm.copyObjectsInto(destination, source, destinationOffset, startIndex, endIndex);
    }
    public static int binarySearchDefault(float[] $this$binarySearch, float element, int fromIndex, int toIndex, int mask, Object unused){
        return ArraysKtJvm.binarySearchDefault($this$binarySearch, element, fromIndex, toIndex, mask, unused);
    }
    /**
     * Declares IOException, unlike joinToStringDefault, so Java callers must catch or declare it.
     */
    public static String joinBytesToStringDefault(byte[] $this$joinToString, CharSequence separator, CharSequence prefix, CharSequence postfix, int limit, CharSequence truncated, Function1 transform, int mask, Object unused) throws IOException{
        return ArraysKtBase.joinBytesToStringDefault($this$joinToString, separator, prefix, postfix, limit, truncated, transform, mask, unused);
    }
    public static String joinToStringDefault(Object[] $this$joinToString, CharSequence separator, CharSequence prefix, CharSequence postfix, int limit, CharSequence truncated, Function1 transform, int mask, Object unused){
        return ArraysKtBase.joinToStringDefault($this$joinToString, separator, prefix, postfix, limit, truncated, transform, mask, unused);
    }
    /**
     * Source array first as $this$copyInto, then destination, unlike copyBytesInto above.
     */
    public static byte[] copyBytesIntoDefault(byte[] $this$copyInto, byte[] destination, int destinationOffset, int startIndex, int endIndex, int mask, Object unused){
        return ArraysKtJvm.copyBytesIntoDefault($this$copyInto, destination, destinationOffset, startIndex, endIndex, mask, unused);
    }
    public static float maxFloat(float[] array){
        return ArraysKtBase.maxFloat(array);
    }
    public static float[] copyFloatsIntoDefault(float[] $this$copyInto, float[] destination, int destinationOffset, int startIndex, int endIndex, int mask, Object unused){
        return ArraysKtJvm.copyFloatsIntoDefault($this$copyInto, destination, destinationOffset, startIndex, endIndex, mask, unused);
    }
    public static Object singleElement(Object[] array){
        return ArraysKtBase.singleElement(array);
    }
    public static int[] copyIntsIntoDefault(int[] $this$copyInto, int[] destination, int destinationOffset, int startIndex, int endIndex, int mask, Object unused){
        return ArraysKtJvm.copyIntsIntoDefault($this$copyInto, destination, destinationOffset, startIndex, endIndex, mask, unused);
    }
    public static int lastIndexOfElement(Object[] array, Object element){
        return ArraysKtBase.lastIndexOfElement(array, element);
    }
    public static long[] copyLongsIntoDefault(long[] $this$copyInto, long[] destination, int destinationOffset, int startIndex, int endIndex, int mask, Object unused){
        return ArraysKtJvm.copyLongsIntoDefault($this$copyInto, destination, destinationOffset, startIndex, endIndex, mask, unused);
    }
    public static Object singleOrNullElement(Object[] array){
        return ArraysKtBase.singleOrNullElement(array);
    }
    public static Object[] copyObjectsIntoDefault(Object[] $this$copyInto, Object[] destination, int destinationOffset, int startIndex, int endIndex, int mask, Object unused){
        return ArraysKtJvm.copyObjectsIntoDefault($this$copyInto, destination, destinationOffset, startIndex, endIndex, mask, unused);
    }
    public static Integer maxIntOrNull(int[] array){
        return ArraysKtBase.maxIntOrNull(array);
    }
    /**
     * Range copies return a separate array built by ArraysKtJvm; the indices reach it unchecked.
     */
    public static byte[] copyOfRangeBytes(byte[] array, int fromIndex, int toIndex){
        return ArraysKtJvm.copyOfRangeBytes(array, fromIndex, toIndex);
    }
    public static int maxInt(int[] array){
        return ArraysKtBase.maxInt(array);
    }
    public static Object[] copyOfRangeObjects(Object[] array, int fromIndex, int toIndex){
        return ArraysKtJvm.copyOfRangeObjects(array, fromIndex, toIndex);
    }
    public static Integer minIntOrNull(int[] array){
        return ArraysKtBase.minIntOrNull(array);
    }

    /**
     * Returns Object[], where filterNotNullList returns a raw List for the same input.
     */
    public static Object[] filterNotNullElements(Object[] array){
        return ArraysKtBase.filterNotNullElements(array);
    }
    /**
     * The value is written only through ArraysKtJvm; no range or null check happens here.
     */
    public static void fillIntRange(int[] array, int value, int fromIndex, int toIndex){
        ArraysKtJvm.fillIntRange(array, value, fromIndex, toIndex);
    }
    public static void fillObjectRange(Object[] array, Object element, int fromIndex, int toIndex){
        ArraysKtJvm.fillObjectRange(array, element, fromIndex, toIndex);
    }
    public static char singleChar(char[] array){
        return ArraysKtBase.singleChar(array);
    }
    public static void fillFloatsDefault(float[] $this$fill, float element, int fromIndex, int toIndex, int mask, Object unused){
        ArraysKtJvm.fillFloatsDefault($this$fill, element, fromIndex, toIndex, mask, unused);
    }
    public static Object lastOrNullElement(Object[] array){
        return ArraysKtBase.lastOrNullElement(array);
    }
    public static void fillIntsDefault(int[] $this$fill, int element, int fromIndex, int toIndex, int mask, Object unused){
        ArraysKtJvm.fillIntsDefault($this$fill, element, fromIndex, toIndex, mask, unused);
    }
    public static Object firstOrNullElement(Object[] array){
        return ArraysKtBase.firstOrNullElement(array);
    }
    public static void fillLongsDefault(long[] $this$fill, long element, int fromIndex, int toIndex, int mask, Object unused){
        ArraysKtJvm.fillLongsDefault($this$fill, element, fromIndex, toIndex, mask, unused);
    }
    /**
     * indices is an eY, as in sliceBooleanArray; the result is a raw List.
     */
    public static List sliceByRange(Object[] array, eY indices){
        return ArraysKtBase.sliceByRange(array, indices);
    }
}
