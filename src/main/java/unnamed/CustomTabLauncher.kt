package unnamed

import android.app.Activity
import android.net.Uri
import androidx.browser.customtabs.CustomTabsIntent

/**
 * Opens a page in a Custom Tab, or in the app's web view when no browser supports one. The loading
 * callback, when given, hears that the page was launched.
 */
class CustomTabLauncher(
    private val activity: Activity,
    private val uri: Uri,
    private val loadingCallback: LoadingCallback? = null,
) {
    constructor(activity: Activity, url: String) : this(activity, Uri.parse(url))

    fun launch() {
        loadingCallback?.setLoading(true)
        LinkOpener.launchCustomTab(activity, CustomTabsIntent.Builder().build(), uri, WebViewUrlOpener())
    }
}
