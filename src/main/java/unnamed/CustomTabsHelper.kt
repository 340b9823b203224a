package unnamed

import android.content.Context
import androidx.browser.customtabs.CustomTabsClient

/** Finds the browser that opens links in a Custom Tab. */
object CustomTabsHelper {
    /** The default browser when it supports Custom Tabs, else another one that does; null if none. */
    @JvmStatic
    fun findPackageNameToUse(context: Context): String? = CustomTabsClient.getPackageName(context, null)
}
