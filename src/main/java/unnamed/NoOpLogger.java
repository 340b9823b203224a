package unnamed;

public final class NoOpLogger
extends BaseLogger {
    public NoOpLogger() {
        super(LogLevel.NONE);
    }

    // Discards every message.
    @Override
    public void log(LogLevel level, String msg) {
        // A null level or message still throws, even though nothing is logged.
        Intrinsics.checkNotNullParameter(level, "level");
        Intrinsics.checkNotNullParameter(msg, "msg");
    }
}
