/*
 * Holds process-wide settings: a constant size of 8, a singleton, and a mutable static provider
 * that starts as a DefaultLogger.
 */
package unnamed;

import android.content.Context;

public final class AppConfig {
    public static final int DEFAULT_SIZE;
    public static final AppConfig INSTANCE = new AppConfig();
    public static ConfigProvider provider = new DefaultLogger();

    static {
        DEFAULT_SIZE = 8;
    }

    private AppConfig() {
    }

    public final void initialize(Context context) {
        // Apart from this null check, initialize does nothing.
        Intrinsics.checkNotNullParameter(context, "context");
    }
}
