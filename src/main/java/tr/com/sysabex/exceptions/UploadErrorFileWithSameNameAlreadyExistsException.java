/*
 * Unchecked exception with no message or fields; it is recognised only by its type.
 */
package tr.com.sysabex.exceptions;

import androidx.compose.runtime.internal.StabilityInferred;

@StabilityInferred(parameters = 1)
public final class UploadErrorFileWithSameNameAlreadyExistsException extends RuntimeException {
}
