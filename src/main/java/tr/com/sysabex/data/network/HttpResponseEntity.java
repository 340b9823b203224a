/*
 * Generic wrapper for a response with a status string and a payload of type T; only the payload
 * has a getter.
 */
package tr.com.sysabex.data.network;

import androidx.compose.runtime.internal.StabilityInferred;

@StabilityInferred(parameters = 0)
public final class HttpResponseEntity<T> {
    public static final int $stable = 8;
    private String status;
    private T value;

    public final T getValue() {
        return this.value;
    }
}
