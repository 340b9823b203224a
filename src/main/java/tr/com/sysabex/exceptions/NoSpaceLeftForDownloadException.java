/*
 * Checked IOException that wraps the underlying failure as its cause, so it fits I/O error paths,
 * and its message is taken from the cause's toString.
 */
package tr.com.sysabex.exceptions;

import androidx.compose.runtime.internal.StabilityInferred;

import java.io.IOException;

import unnamed.Intrinsics;

@StabilityInferred(parameters = 1)
public final class NoSpaceLeftForDownloadException extends IOException {

    public NoSpaceLeftForDownloadException(Throwable exception) {
        super(exception);
        Intrinsics.g(exception, "exception");
    }
}
