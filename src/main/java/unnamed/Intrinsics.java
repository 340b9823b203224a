/*
 * Kotlin-style runtime checks. Each check throws a NullPointerException whose message names the
 * null parameter or expression, and the lateinit helper throws
 * UninitializedPropertyAccessException. The one-letter methods only forward to the long-named
 * ones, so a message is the same whichever name is called. stringPlus uses Java string
 * concatenation, so a null other appends "null".
 */
package unnamed;

import kotlin.UninitializedPropertyAccessException;

/**
 * The null and equality checks that compiled Kotlin code calls; the one-letter names are the same
 * checks under their short names.
 */
public class Intrinsics {
    /**
     * Protected, so the class is not built directly from outside; every member shown is static.
     */
    protected Intrinsics() {
    }

    public static void checkNotNullParameter(Object value, String paramName) {
        if (value == null) {
            throw new NullPointerException("Parameter specified as non-null is null: parameter " + paramName);
        }
    }

    public static void g(Object value, String paramName) {
        checkNotNullParameter(value, paramName);
    }

    public static void checkNotNullExpressionValue(Object value, String expression) {
        if (value == null) {
            throw new NullPointerException(expression + " must not be null");
        }
    }

    public static void f(Object value, String expression) {
        checkNotNullExpressionValue(value, expression);
    }

    public static void checkNotNull(Object value) {
        if (value == null) {
            throw new NullPointerException();
        }
    }

    public static void checkNotNull(Object value, String message) {
        if (value == null) {
            throw new NullPointerException(message);
        }
    }

    public static void d(Object value) {
        checkNotNull(value);
    }

    public static boolean areEqual(Object first, Object second) {
        // A null first equals only a null second; otherwise first's equals decides. For example,
        // areEqual("a", null) is false and nothing is called on null.
        return first == null ? second == null : first.equals(second);
    }

    public static boolean b(Object first, Object second) {
        return areEqual(first, second);
    }

    public static void throwUninitializedPropertyAccessException(String propertyName) {
        throw new UninitializedPropertyAccessException("lateinit property " + propertyName + " has not been initialized");
    }

    public static void y(String propertyName) {
        throwUninitializedPropertyAccessException(propertyName);
    }

    public static String stringPlus(String self, Object other) {
        return self + other;
    }

    public static String p(String self, Object other) {
        return stringPlus(self, other);
    }

    public static int compare(int first, int second) {
        // Integer.compare returns negative, zero or positive without subtracting, so
        // compare(Integer.MIN_VALUE, 1) is negative and does not overflow.
        return Integer.compare(first, second);
    }
}
