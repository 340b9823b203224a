/*
 * Signals a failed file pick. The boolean constructor lets the caller mark the failure as
 * recoverable, and isRecoverable reports that flag.
 */
package tr.com.sysabex.filepicker;

import androidx.compose.runtime.internal.StabilityInferred;

@StabilityInferred(parameters = 1)
public final class PickFileException extends Exception {
    private final boolean recoverable;

    public PickFileException(boolean recoverable) {
        this.recoverable = recoverable;
    }

    public final boolean isRecoverable() {
        return this.recoverable;
    }

    /**
     * Wrapping a cause always makes the exception non-recoverable.
     */
    public PickFileException(Throwable cause) {
        super(cause);
        this.recoverable = false;
    }
}
