/*
 * Unchecked exception with no message or fields; callers tell it apart by its class.
 */
package tr.com.sysabex.exceptions;

import androidx.compose.runtime.internal.StabilityInferred;

@StabilityInferred(parameters = 1)
public final class EmptyTrashPermissionMissingException extends RuntimeException {
}
