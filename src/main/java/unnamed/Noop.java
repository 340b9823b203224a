/*
 * Holds one static method whose empty body does nothing when called.
 */
package unnamed;

public abstract class Noop {
    public static void execute() {
    }
}
