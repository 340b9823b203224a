package unnamed

import android.content.Context
import android.content.Intent
import androidx.browser.customtabs.CustomTabsClient
import androidx.browser.customtabs.CustomTabsService

/** Finds the browser that opens links in a Custom Tab. */
object CustomTabsHelper {
    /** The default browser when it supports Custom Tabs, else another one that does; null if none. */
    @JvmStatic
    fun findPackageNameToUse(context: Context): String? {
        val packages = context.packageManager
            .queryIntentServices(Intent(CustomTabsService.ACTION_CUSTOM_TABS_CONNECTION), 0)
            .map { it.serviceInfo.packageName }
        return CustomTabsClient.getPackageName(context, packages)
    }
}
