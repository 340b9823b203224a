/*
 * Float helpers: BYTES is a float's size in bytes, and hashFloat gives the same hash as
 * Float.hashCode.
 */
package unnamed;

public abstract class FloatUtils extends NumberUtils {
    public static final int BYTES = 4;

    public static int hashFloat(float value) {
        return Float.valueOf(value).hashCode();
    }
}
