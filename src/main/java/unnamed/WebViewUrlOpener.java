package unnamed;

import android.app.Activity;
import android.net.Uri;

import tr.com.sysabex.ui.common.webview.WebViewActivity;

/**
 * Fallback opener that shows the URI inside WebViewActivity, started from the given activity.
 */
public final class WebViewUrlOpener implements LinkOpener.LaunchFallback {
    @Override // LinkOpener.LaunchFallback
    public void onLaunchFallback(Activity activity, Uri uri) {
        Intrinsics.g(activity, "activity");
        Intrinsics.g(uri, "uri");
        WebViewActivity.Companion companion = WebViewActivity.companion;
        String url = uri.toString();
        Intrinsics.f(url, "toString(...)");
        // mask 4 leaves the third argument at its default value
        activity.startActivity(WebViewActivity.Companion.createIntent$default(companion, activity, url, null, 4, null));
    }
}
