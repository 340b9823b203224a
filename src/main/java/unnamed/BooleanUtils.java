/*
 * Static helpers for comparing booleans and for searching a boolean array.
 */
package unnamed;

public abstract class BooleanUtils {

    /**
     * Orders false before true: (true, false) gives 1, (false, true) gives -1, and equal values
     * give 0.
     */
    public static int compareBooleans(boolean first, boolean second) {
        int result;
        if(first == second) {
            result = 0;
        } else if(first) {
            result = 1;
        } else {
            result = -1;
        }

        return result;
    }

    /**
     * Returns at the first match, so an empty array gives false.
     */
    public static boolean containsBoolean(boolean[] values, boolean target) {
        for (boolean value : values) {
            if (value == target) {
                return true;
            }
        }

        return false;
    }
}
