/*
 * Static helpers for Log4j logger contexts. The context-data methods and getLoggerRegistry ignore
 * their arguments and return false or null, while the two logger getters name the logger after the
 * given class.
 */
package unnamed;

import org.apache.logging.log4j.message.MessageFactory;
import org.apache.logging.log4j.spi.ExtendedLogger;
import org.apache.logging.log4j.spi.LoggerContext;
import org.apache.logging.log4j.spi.LoggerRegistry;

public abstract class LoggerContextHelper {
    public static boolean containsContextKey(LoggerContext loggerContext, String key, Object obj) {
        return false;
    }

    public static Object getContextData(LoggerContext loggerContext, String key) {
        return null;
    }

    public static LoggerRegistry getLoggerRegistry(LoggerContext loggerContext) {
        return null;
    }

    public static Object getThreadContextData(LoggerContext loggerContext, String key) {
        return null;
    }

    public static Object putContextData(LoggerContext loggerContext, String key, Object obj) {
        return null;
    }

    public static Object putContextDataIfAbsent(LoggerContext loggerContext, String key, Object obj) {
        return null;
    }

    public static ExtendedLogger getLogger(LoggerContext loggerContext, Class cls) {
        // Local and anonymous classes have no canonical name, so their binary name from getName is
        // used instead, such as Outer$1.
        String canonicalName = cls.getCanonicalName();
        if (canonicalName == null) {
            canonicalName = cls.getName();
        }
        return loggerContext.getLogger(canonicalName);
    }

    public static ExtendedLogger getLoggerWithFactory(LoggerContext loggerContext, Class cls, MessageFactory messageFactory) {
        String canonicalName = cls.getCanonicalName();
        if (canonicalName == null) {
            canonicalName = cls.getName();
        }
        return loggerContext.getLogger(canonicalName, messageFactory);
    }
}
