/*
 * Unchecked exception whose message is always the fixed text passed in its only constructor.
 */
package tr.com.sysabex.exceptions;

import androidx.compose.runtime.internal.StabilityInferred;

@StabilityInferred(parameters = 1)
public final class UploadStatusFinishedException extends RuntimeException {

    public UploadStatusFinishedException() {
        super("Upload has been finished");
    }
}
