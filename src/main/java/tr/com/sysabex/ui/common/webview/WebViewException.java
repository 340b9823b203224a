/*
 * Carries a message plus an integer error code, which is kept in a final field set once at
 * construction.
 */
package tr.com.sysabex.ui.common.webview;

import androidx.compose.runtime.internal.StabilityInferred;

@StabilityInferred(parameters = 1)
public final class WebViewException extends Exception {
    private final int errorCode;

    public WebViewException(int errorCode, String message) {
        super(message);
        this.errorCode = errorCode;
    }
}
