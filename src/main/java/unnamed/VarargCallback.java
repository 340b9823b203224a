/*
 * Callback that takes any number of arguments, delivered as an Object array.
 */
package unnamed;

public interface VarargCallback {
    void call(Object... args);
}
