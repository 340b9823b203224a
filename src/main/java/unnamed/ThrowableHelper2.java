/*
 * Base for a helper that adds suppressed exceptions through reflection, and that leaves parsing a
 * regex match into a Group to subclasses. Public methods of Throwable are scanned once when
 * ReflectionCache first loads, and the methods found are kept. addSuppressedException invokes the
 * cached method when present, and does nothing otherwise.
 */
package unnamed;

import java.lang.reflect.Method;
import java.util.regex.MatchResult;

public abstract class ThrowableHelper2 {
    /**
     * Subclasses decide how a match result and string become a Group.
     */
    public abstract Group parseMatch(MatchResult matchResult, String str);

    /**
     * Creates a new DefaultFactory2 on each call.
     */
    public RandomSource createFactory() {
        return new DefaultFactory2();
    }

    /**
     * Any failure, including one thrown from the invoked method, is rethrown without being
     * declared.
     */
    public void addSuppressedException(Throwable cause, Throwable exception) {
        try {
            Intrinsics.g(cause, "cause");
            Intrinsics.g(exception, "exception");
            Method method = ReflectionCache.addSuppressedMethod;
            // A null method means no suitable addSuppressed was found, so the call is skipped
            // silently.
            if (method != null) {
                method.invoke(cause, exception);
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions from the reflective call without declaring them
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /**
     * The static fields are filled by the JVM's class initialization on first use, once per class
     * loader.
     */
    private static final class ReflectionCache {
        public static final Method addSuppressedMethod;
        public static final Method getSuppressedMethod;
        public static final ReflectionCache INSTANCE = new ReflectionCache();

        private ReflectionCache() {
        }

        static {
            // getMethods lists only public methods, including inherited ones.
            Method[] methods = Throwable.class.getMethods();
            Method method = null;
            Intrinsics.d(methods);
            int length = methods.length;
            int i = 0;
            while (true) {
                // Resetting to null on each pass means a scan that finds no match leaves method
                // null.
                method = null;
                if (i >= length) {
                    break;
                }
                Method method2 = methods[i];
                // A method matches only if its name is addSuppressed and U7.y0 of its parameter
                // types equals Throwable.class. The first such method wins.
                if (Intrinsics.b(method2.getName(), "addSuppressed")) {
                    Class<?>[] parameterTypes = method2.getParameterTypes();
                    Intrinsics.f(parameterTypes, "getParameterTypes(...)");
                    if (Intrinsics.b(U7.y0(parameterTypes), Throwable.class)) {
                        method = method2;
                        break;
                    }
                }
                i++;
            }
            addSuppressedMethod = method;
            // Cleared so the second scan does not start with the first scan's result.
            method = null;
            int length2 = methods.length;
            int i2 = 0;
            while (true) {
                if (i2 >= length2) {
                    break;
                }
                Method method3 = methods[i2];
                // Matched by name alone, so the first method named getSuppressed is taken whatever
                // its parameters.
                if (Intrinsics.b(method3.getName(), "getSuppressed")) {
                    method = method3;
                    break;
                }
                i2++;
            }
            getSuppressedMethod = method;
        }
    }
}
