/*
 * Two-method logging interface with a console fallback. LoggerFactory.create returns the
 * provider's primaryDelegate when LoggerProvider is available. Otherwise it returns a
 * ConsoleLogger that prints "[level] message" to standard output.
 */
package unnamed;

import java.io.PrintStream;
import java.util.logging.Level;

public interface Logger2 {
    void log(Level level, String message);

    void log(Level level, String message, Throwable throwable);

    public static class ConsoleLogger implements Logger2 {
        @Override
        public void log(Level level, String message) {
            System.out.println("[" + level + "] " + message);
        }

        @Override
        public void log(Level level, String message, Throwable throwable) {
            PrintStream printStream = System.out;
            printStream.println("[" + level + "] " + message);
            // The stack trace goes to the same stream as the message; a null throwable throws
            // NullPointerException after the message is printed.
            throwable.printStackTrace(printStream);
        }
    }

    public static abstract class LoggerFactory {
        public static Logger2 create() {
            return LoggerProvider.isAvailable() ? LoggerProvider.getProvider().primaryDelegate : new ConsoleLogger();
        }
    }
}
