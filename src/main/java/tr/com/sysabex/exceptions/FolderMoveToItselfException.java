/*
 * Unchecked exception with no message or fields; callers match it by its class.
 */
package tr.com.sysabex.exceptions;

import androidx.compose.runtime.internal.StabilityInferred;

@StabilityInferred(parameters = 1)
public final class FolderMoveToItselfException extends RuntimeException {
}
