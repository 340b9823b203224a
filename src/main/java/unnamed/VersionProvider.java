/*
 * Static source of a Version built from 1, 9 and 23, created anew on each call.
 */
package unnamed;

final class VersionProvider {
    public static final VersionProvider INSTANCE = new VersionProvider();

    public static final Version getVersion() {
        return new Version(1, 9, 23);
    }

    private VersionProvider() {
    }
}
