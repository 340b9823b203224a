/*
 * Provides a static method that does nothing when called.
 */
package unnamed;

public abstract class NoOpUtils {
    public static void noOp() {
        // Intentionally empty.
    }
}
