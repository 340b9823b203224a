/*
 * A LinkOpener fallback that opens the link inside WebViewActivity. It turns the Uri into its
 * string form, asks the activity's companion for an intent with that URL, and starts the intent
 * from the given activity.
 */
package unnamed;

import android.app.Activity;
import android.net.Uri;

import tr.com.sysabex.ui.common.webview.WebViewActivity;

public final class WebViewUrlOpener implements LinkOpener.LaunchFallback {
    @Override // LinkOpener.LaunchFallback
    public void onLaunchFallback(Activity activity, Uri uri) {
        Intrinsics.g(activity, "activity");
        Intrinsics.g(uri, "uri");
        WebViewActivity.Companion companion = WebViewActivity.Companion;
        String url = uri.toString();
        Intrinsics.f(url, "toString(...)");
        // The toolbar title is left at its default, empty.
        activity.startActivity(companion.createIntent(activity, url, ""));
    }
}
