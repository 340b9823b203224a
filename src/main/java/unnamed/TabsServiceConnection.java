/*
 * Custom Tabs service connection that forwards connect and disconnect events to an owner held only
 * through a weak reference, so the connection does not keep that owner reachable. If the owner has
 * already been collected, the events are dropped.
 */
package unnamed;

import android.content.ComponentName;

import androidx.browser.customtabs.CustomTabsClient;
import androidx.browser.customtabs.CustomTabsServiceConnection;

import java.lang.ref.WeakReference;

public final class TabsServiceConnection extends CustomTabsServiceConnection {

    private final WeakReference<CustomTabsOwner> connectionCallbackRef;

    public TabsServiceConnection(CustomTabsOwner connectionCallback) {
        Intrinsics.checkNotNullParameter(connectionCallback, "connectionCallback");
        this.connectionCallbackRef = new WeakReference<>(connectionCallback);
    }

    @Override
    public void onCustomTabsServiceConnected(ComponentName name, CustomTabsClient client) {
        Intrinsics.checkNotNullParameter(name, "name");
        Intrinsics.checkNotNullParameter(client, "client");
        // get returns null once the owner is collected, and the client is then passed to no one.
        CustomTabsOwner customTabsOwner = this.connectionCallbackRef.get();
        if (customTabsOwner != null) {
            customTabsOwner.onClientConnected(client);
        }
    }

    @Override
    public void onServiceDisconnected(ComponentName name) {
        Intrinsics.checkNotNullParameter(name, "name");
        CustomTabsOwner customTabsOwner = this.connectionCallbackRef.get();
        if (customTabsOwner != null) {
            customTabsOwner.onClientDisconnected();
        }
    }
}
