/*
 * Network listener callback that does nothing with its argument.
 */
package unnamed;

public abstract class NoOpListenerUtil {
    public static void ignore(NetworkStateObserver.NetworkListener listener) {
    }
}
