/*
 * Holds one static reset method whose body does nothing.
 */
package unnamed;

public abstract class EmptyHelpers {

    public static void reset() {
    }

}
