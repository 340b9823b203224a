package unnamed;

import tr.com.sysabex.ui.common.webview.WebViewException;

/** A screen's view of its web page: the page listener's calls under the names the screens use. */
public interface WebViewListener extends PageListener {
    void onWebViewError(WebViewException exception);

    /** The page has loaded; by default the screen's progress goes away. */
    default void onWebViewComplete() {
        hideProgress();
    }

    default void hideProgress() {
    }

    @Override
    default void onPageFinished() {
        onWebViewComplete();
    }

    @Override
    default void onError(WebViewException exception) {
        onWebViewError(exception);
    }
}
