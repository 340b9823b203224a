/*
 * Holds the application's display name as a private constant and exposes it through one shared
 * instance, since the private constructor allows no other instances.
 */
package unnamed;

public final class AppConstants {

    public static final AppConstants INSTANCE = new AppConstants();

    private static final String APP_NAME = "Suit Drive";

    private AppConstants() {
    }

    public final String getAppName() {
        return APP_NAME;
    }
}
