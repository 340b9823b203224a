package unnamed;

import android.content.Context;

/**
 * Hands out the one LocalDatabase of the process, created on first use.
 */
public final class DatabaseProvider {
    private static LocalDatabase instance;

    private DatabaseProvider() {
    }

    public static synchronized LocalDatabase getInstance(Context context) {
        if (instance == null) {
            instance = new LocalDatabase();
        }
        return instance;
    }
}
