/*
 * Koin logger set to Level.NONE; display only checks its arguments for null.
 */
package unnamed;

import org.koin.core.logger.Level;
import org.koin.core.logger.Logger;

public final class NoOpLogger
extends Logger {
    public NoOpLogger() {
        super(Level.NONE);
    }

    // Discards every message.
    @Override
    public void display(Level level, String msg) {
        Intrinsics.checkNotNullParameter(level, "level");
        Intrinsics.checkNotNullParameter(msg, "msg");
    }
}
