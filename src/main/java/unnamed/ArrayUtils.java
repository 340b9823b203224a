/*
 * Static helpers for string-array lookup, typed array copying and creating new arrays and maps;
 * the two map helpers only forward to MapFactory.
 */
package unnamed;

import java.lang.reflect.Array;
import java.util.Map;

public abstract class ArrayUtils {
    /** Whether the array holds the value, ignoring case when asked; a null value is never held. */
    public static boolean contains(String[] array, String value, boolean ignoreCase) {
        // Linear scan; with a null value the loop still runs to the end and then returns false.
        for (String item : array) {
            if (value != null && (ignoreCase ? item.equalsIgnoreCase(value) : item.equals(value))) {
                return true;
            }
        }
        return false;
    }

    /**
     * Copies original[from, to) into a new array whose runtime type comes from newType; the
     * elements of newType are never read.
     */
    static <T1, T2> T2[] copyArrayRange(T1[] original, int from, int to, T2[] newType) {
        return java.util.Arrays.copyOfRange(original, from, to, (Class<? extends T2[]>) newType.getClass());
    }

    /**
     * Despite the parameter name, takes an array and returns a new array of the same component
     * type with count null slots, e.g. a String[] gives a String[count].
     */
    static Object[] newArrayOfSameType(Object[] sampleElement, int count) {
        return (Object[]) Array.newInstance(sampleElement.getClass().getComponentType(), count);
    }

    static <K, V> Map<K, V> newMapWithCapacity(int capacity) {
        return MapFactory.newMapWithCapacity(capacity);
    }

    static <K, V> Map<K, V> newMap() {
        return MapFactory.newMap();
    }
}
