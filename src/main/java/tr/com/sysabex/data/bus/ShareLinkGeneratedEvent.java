/*
 * Marker type with no instance fields; instances compare by identity.
 */
package tr.com.sysabex.data.bus;

import androidx.compose.runtime.internal.StabilityInferred;

@StabilityInferred(parameters = 1)
public final class ShareLinkGeneratedEvent {
    public static final int $stable = 0;
}
