/*
 * Holds one static perform method whose body is empty.
 */
package unnamed;

public abstract class EmptyHook {
    public static void perform() {
    }
}
