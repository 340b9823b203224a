/*
 * Wraps a Throwable as a failure result and rethrows it from such a result; any other value passes
 * throwOnFailure untouched.
 */
package unnamed;

public abstract class ResultKt {
    public static final Object failure(Throwable exception) {
        Intrinsics.checkNotNullParameter(exception, "exception");
        return new ResultWrapper.Failure(exception);
    }

    public static final void throwOnFailure(Object value) {
        if (value instanceof ResultWrapper.Failure) {
            // sneakyThrow itself throws, so the outer throw is never reached and only tells the
            // compiler that this branch ends.
            throw sneakyThrow(((ResultWrapper.Failure) value).exception);
        }
    }

    // Rethrows any throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
