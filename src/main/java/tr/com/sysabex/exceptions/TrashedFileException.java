/*
 * Checked exception with no message or fields, so callers must declare it or catch it.
 */
package tr.com.sysabex.exceptions;

import androidx.compose.runtime.internal.StabilityInferred;

@StabilityInferred(parameters = 1)
public final class TrashedFileException extends Exception {
}
