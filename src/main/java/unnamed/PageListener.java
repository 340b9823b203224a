package unnamed;

import tr.com.sysabex.ui.common.webview.WebViewException;

/** What a web view client reports of its page: finished loading, or failed. */
public interface PageListener {
    void onPageFinished();

    void onError(WebViewException exception);
}
