/*
 * Stateless singleton logger that forwards every log call, with its arguments unchanged, to
 * Logger3.LoggerDefaults.logDefault.
 */
package unnamed;

public final class DefaultListener implements Logger3 {
    public static final DefaultListener INSTANCE = new DefaultListener();

    private DefaultListener() {
    }

    @Override
    public void log(String category, String action, String label, boolean nullable, long value, String en) {
        Logger3.LoggerDefaults.logDefault(this, category, action, label, nullable, value, en);
    }
}
