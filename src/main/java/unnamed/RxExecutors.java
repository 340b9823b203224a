/*
 * Builds single-thread scheduled executors whose remove-on-cancel policy is fixed once, at class
 * load, from a system property read through a pluggable reader function.
 */
package unnamed;

import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.ThreadFactory;
import io.reactivex.rxjava3.exceptions.Exceptions;
import io.reactivex.rxjava3.functions.Function;

public abstract class RxExecutors {
    // Whether cancelled tasks are removed from the executor queue, read from the "rx3.purge-enabled" system property.
    public static final boolean PURGE_ENABLED;

    static {
        // Reading is enabled and the default is true, so purge stays on when the property is unset
        // and turns off for any value other than exactly "true".
        boolean enabled = RxExecutors.getBooleanProperty(true, "rx3.purge-enabled", true, true, new SystemPropertyReader());
        PURGE_ENABLED = enabled;
    }

    static boolean getBooleanProperty(boolean canReadProperty, String name, boolean defaultValue, boolean errorValue, Function reader) {
        if (!canReadProperty) {
            return errorValue;
        }
        try {
            String v = (String) reader.apply(name);
            if (v == null) {
                return defaultValue;
            }
            // Case-sensitive match: "TRUE" or "yes" both yield false.
            return "true".equals(v);
        }
        catch (Throwable ex) {
            // Fatal errors are rethrown; any other failure, such as a SecurityException from
            // System.getProperty, falls back to defaultValue.
            Exceptions.throwIfFatal(ex);
            return defaultValue;
        }
    }

    public static ScheduledExecutorService newScheduledExecutor(ThreadFactory factory) {
        // One core thread; with remove-on-cancel on, cancelled delayed tasks leave the queue at
        // once instead of staying until their delay ends.
        ScheduledThreadPoolExecutor exec = new ScheduledThreadPoolExecutor(1, factory);
        exec.setRemoveOnCancelPolicy(PURGE_ENABLED);
        return exec;
    }

    static final class SystemPropertyReader
    implements Function {
        public String readProperty(String v) {
            return System.getProperty(v);
        }

        @Override
        public Object apply(Object o) {
            return readProperty((String) o);
        }
    }
}
