/*
 * Has no instance fields, so a receiver can only react to its type.
 */
package tr.com.sysabex.data.bus;

import androidx.compose.runtime.internal.StabilityInferred;

@StabilityInferred(parameters = 1)
public final class PrivateShareDeletedLinkEvent {
    public static final int $stable = 0;
}
