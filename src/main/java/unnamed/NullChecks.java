/*
 * Throws ClassCastException for any non-null argument; null passes.
 */
package unnamed;

public abstract class NullChecks {
    public static void requireNull(Object any) {
        if (any != null) {
            throw new ClassCastException();
        }
    }
}
