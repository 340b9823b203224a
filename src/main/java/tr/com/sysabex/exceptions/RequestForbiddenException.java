/*
 * Unchecked exception that keeps the underlying failure in its own field rather than as the
 * standard cause, so getCause and getMessage return null; getRealException returns the original
 * throwable.
 */
package tr.com.sysabex.exceptions;

import androidx.compose.runtime.internal.StabilityInferred;

import unnamed.Intrinsics;

@StabilityInferred(parameters = 0)
public final class RequestForbiddenException extends RuntimeException {
    private final Throwable realException;

    public RequestForbiddenException(Throwable realException) {
        Intrinsics.g(realException, "realException");
        this.realException = realException;
    }

    public final Throwable getRealException() {
        return this.realException;
    }
}
