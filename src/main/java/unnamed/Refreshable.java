/*
 * Listener type that adds a single refresh callback to BaseListener.
 */
package unnamed;

public interface Refreshable extends BaseListener {
    void refresh();
}
