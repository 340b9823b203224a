/*
 * Unchecked exception that carries only the message the caller must supply; it adds no fields of
 * its own.
 */
package tr.com.sysabex.exceptions;

import androidx.compose.runtime.internal.StabilityInferred;

import unnamed.Intrinsics;

@StabilityInferred(parameters = 1)
public final class InterruptThreadException extends RuntimeException {

    public InterruptThreadException(String message) {
        super(message);
        Intrinsics.g(message, "message");
    }
}
