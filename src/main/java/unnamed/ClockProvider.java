/*
 * A one-method supplier whose get returns an untyped Object.
 */
package unnamed;

public interface ClockProvider {
    Object get();
}
