package unnamed;

/** Intrinsics under another name, with two checks under their own names. */
public final class NullSafety extends Intrinsics {
    public static void checkParameter(Object value, String paramName) {
        checkNotNullParameter(value, paramName);
    }

    public static void checkExpression(Object value, String expression) {
        checkNotNullExpressionValue(value, expression);
    }
}
