package unnamed;

abstract class CloseHelper {
    public static void addSuppressedException(Throwable $this$addSuppressed, Throwable exception) {
        NullChecks.checkNotNullParameter($this$addSuppressed, "<this>");
        NullChecks.checkNotNullParameter(exception, "exception");
        // A throwable cannot suppress itself, so the same instance is skipped.
        if ($this$addSuppressed != exception) {
            SuppressionStrategy.instance.addSuppressedException($this$addSuppressed, exception);
        }
    }
}
