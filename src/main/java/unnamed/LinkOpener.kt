/*
 * Keeps a connection to a Custom Tabs browser service for as long as the owning lifecycle is
 * started, so links can be preloaded. On start it binds to the package found by CustomTabsHelper;
 * the connection reports back through onClientConnected and onClientDisconnected, which set or
 * clear the client, warm it up and inform the listener. A session is created lazily from the
 * client, and mayLaunchUrl uses it to hint which URL will be opened. On stop the service is
 * unbound and all connection state is cleared. The companion launches a tab pinned to the same
 * package, falling back to a callback when that cannot be done.
 */
package unnamed

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Context
import android.net.Uri
import android.os.Bundle
import androidx.browser.customtabs.CustomTabsClient
import androidx.browser.customtabs.CustomTabsIntent
import androidx.browser.customtabs.CustomTabsServiceConnection
import androidx.browser.customtabs.CustomTabsSession
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner

class LinkOpener constructor(private val lifecycle: Lifecycle, private val context: Context, listener: Listener?) :
    CustomTabsOwner, DefaultLifecycleObserver {
    private var connection: CustomTabsServiceConnection? = null
    private var listener: Listener? = listener
    private var client: CustomTabsClient? = null
    private var session: CustomTabsSession? = null
    interface Listener {
        fun onSessionDisconnected()
        fun onSessionConnected()
    }

    init {
        // Registering in init means the first onStart binds the service without the caller doing
        // anything more.
        lifecycle.addObserver(this)
    }

    private fun bindService() {
        // A connected client means the binding is already in place, so a second start does not
        // bind twice.
        if (client != null) return
        val packageNameToUse: String? = CustomTabsHelper.findPackageNameToUse(context)
        // With no Custom Tabs browser installed nothing is bound, client stays null and
        // mayLaunchUrl keeps returning false.
        if (packageNameToUse == null) return
        connection = TabsServiceConnection(this)
        CustomTabsClient.bindCustomTabsService(context, packageNameToUse, connection!!)
    }

    // Creates the session lazily once a client is connected
    private fun obtainSession(): CustomTabsSession? {
        // With no client the session is cleared; otherwise one session is created on first use and
        // reused until disconnect or unbind.
        if (client == null) session = null else if (session == null) session =
            client!!.newSession(null)
        return session
    }

    private fun unbindService() {
        if (connection == null) return
        // Fields are reset after unbinding so the next onStart binds afresh instead of returning
        // early.
        context.unbindService(connection!!)
        client = null
        session = null
        connection = null
    }

    override fun onClientDisconnected() {
        client = null
        session = null
        listener?.onSessionDisconnected()
    }

    override fun onClientConnected(client: CustomTabsClient) {
        this.client = client
        // Warming up the browser process shortens the delay before the first tab opens.
        this.client?.warmup(0L)
        listener?.onSessionConnected()
    }

    /**
     * Returns only the cached session and never creates one, so it stays null until mayLaunchUrl
     * has run with a connected client.
     */
    fun getSession(): CustomTabsSession? = session

    fun mayLaunchUrl(
        uri: Uri?,
        extras: Bundle? = null,
        otherLikelyBundles: List<Bundle>? = null
    ): Boolean {
        if (client == null) return false
        val session: CustomTabsSession? = obtainSession()
        // Short-circuiting keeps a null session from being used; the result is the browser's
        // answer to the hint.
        return session != null && session.mayLaunchUrl(uri, extras, otherLikelyBundles)
    }

    interface LaunchFallback {
        fun onLaunchFallback(activity: Activity, uri: Uri)
    }

    override fun onDestroy(owner: LifecycleOwner) {
        super.onDestroy(owner)
        // The listener is not cleared here, so it stays referenced until this object is dropped.
        lifecycle.removeObserver(this)
    }

    override fun onStart(owner: LifecycleOwner) {
        super.onStart(owner)
        bindService()
    }

    override fun onStop(owner: LifecycleOwner) {
        super.onStop(owner)
        unbindService()
    }

    companion object {
        fun launchCustomTab(
            activity: Activity,
            customTabsIntent: CustomTabsIntent,
            uri: Uri,
            failureCallback: LaunchFallback?
        ) {
            val packageName = CustomTabsHelper.findPackageNameToUse(activity)
            if (packageName == null) {
                failureCallback?.onLaunchFallback(activity, uri)
                return
            }
            try {
                // Pinning the intent to the detected package keeps the launch on the same Custom
                // Tabs browser found for the connection.
                customTabsIntent.intent.setPackage(packageName)
                customTabsIntent.launchUrl(activity, uri)
            } catch (e: ActivityNotFoundException) {
                // If the pinned package cannot handle the intent, the fallback runs; with a null
                // callback the link is simply not opened.
                failureCallback?.onLaunchFallback(activity, uri)
            }
        }
    }
}
