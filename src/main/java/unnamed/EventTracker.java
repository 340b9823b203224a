/*
 * Static tracing and reporting hooks whose bodies do nothing. getId always returns -1, so callers
 * can invoke any of them without effect.
 */
package unnamed;

public abstract class EventTracker {
    public static void trace(String name) {
    }

    public static void clear() {

    }

    public static void report(String name, Object object, Object object2) {

    }

    public static void reportWith(String name, Object object, Object object2, Object object3) {

    }

    public static void setCount(String name, int count) {

    }

    public static int getId(String tag) {
        return -1;
    }
}
