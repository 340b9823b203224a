package unnamed

import androidx.browser.customtabs.CustomTabsClient

/** Hears when the Custom Tabs service that it bound is connected or lost. */
interface CustomTabsOwner {
    fun onClientConnected(client: CustomTabsClient)

    fun onClientDisconnected()
}
