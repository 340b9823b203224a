/*
 * Holds an error code, message and URL; only the code is readable here, and equality is by
 * identity.
 */
package tr.com.sysabex.data.error;

import androidx.compose.runtime.internal.StabilityInferred;

@StabilityInferred(parameters = 0)
public final class HttpRequestErrorEntity {
    public static final int $stable = 8;
    private int errorCode;
    private String errorMsg;
    private String url;

    public final int getErrorCode() {
        return this.errorCode;
    }
}
