/*
 * Holds one static method, noop, whose body does nothing.
 */
package unnamed;

public abstract class DefaultsKt {
   public static void noop() {
   }
}
