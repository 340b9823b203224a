/*
 * Adds one throwable to another as suppressed, skipping the call when both are the same object,
 * since a throwable cannot suppress itself.
 */
package unnamed;

abstract class CloseHelper {
    public static void addSuppressedException(Throwable $this$addSuppressed, Throwable exception) {
        Intrinsics.checkNotNullParameter($this$addSuppressed, "<this>");
        Intrinsics.checkNotNullParameter(exception, "exception");
        if ($this$addSuppressed != exception) {
            $this$addSuppressed.addSuppressed(exception);
        }
    }
}
