/*
 * Turns system connectivity callbacks into two listener events, network available and network
 * lost, fired only when the connected state changes. The callback keeps its own connected flag,
 * seeded at construction from NetworkChecker and refreshed after each callback, and compares
 * against it so repeated onAvailable calls while already connected stay silent. attach stores the
 * listener and can add this observer to a lifecycle, which then registers the callback on start
 * and unregisters it on stop. Without a lifecycle, callers must call register and unregister
 * themselves.
 */
package unnamed;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

public final class NetworkStateObserver implements DefaultLifecycleObserver {
    private final Context context;
    private final ConnectivityManager.NetworkCallback networkCallback;
    /**
     * Null until attach; callbacks that arrive earlier still update the connected flag but notify
     * no one.
     */
    private NetworkListener listener;

    public NetworkStateObserver(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        this.context = context;
        this.networkCallback = new ConnectivityManager.NetworkCallback() {
            private boolean connected;

            {
                // Seeded at construction, so the first onAvailable after registering notifies only
                // if this check reported offline at that time or an onLost has since cleared the
                // flag.
                this.connected = NetworkChecker.INSTANCE.isConnected(NetworkStateObserver.this.context);
            }

            @Override
            public void onAvailable(Network network) {
                Intrinsics.checkNotNullParameter(network, "network");
                super.onAvailable(network);
                if (!this.connected) {
                    NetworkStateObserver.NetworkListener listener = NetworkStateObserver.this.listener;
                    if (listener != null) {
                        listener.onNetworkAvailable();
                    }
                }
                // Re-read from NetworkChecker rather than set to true, so the flag follows
                // whatever that check reports once this network is up.
                this.connected = NetworkChecker.INSTANCE.isConnected(NetworkStateObserver.this.context);
            }

            @Override
            public void onLost(Network network) {
                Intrinsics.checkNotNullParameter(network, "network");
                super.onLost(network);
                // Losing one network does not count as going offline while another still connects:
                // the listener fires only when the flag was true and the fresh check is false.
                boolean isConnected = NetworkChecker.INSTANCE.isConnected(NetworkStateObserver.this.context);
                if (this.connected && !isConnected) {
                    NetworkStateObserver.NetworkListener listener = NetworkStateObserver.this.listener;
                    if (listener != null) {
                        listener.onNetworkLost();
                    }
                }
                this.connected = isConnected;
            }
        };
    }

    /**
     * Kotlin default-argument bridge: bit 2 in the mask means the lifecycle argument was omitted,
     * which becomes null, so attach adds no observer.
     */
    public static void attach$default(NetworkStateObserver networkStateObserver, NetworkListener networkListener, Lifecycle lifecycle, int mask, Object handler) {
        if ((mask & 2) != 0) {
            lifecycle = null;
        }
        networkStateObserver.attach(networkListener, lifecycle);
    }

    public final void attach(NetworkListener callback, Lifecycle lifecycle) {
        Intrinsics.checkNotNullParameter(callback, "callback");
        this.listener = callback;
        if (lifecycle != null) {
            lifecycle.addObserver(this);
        }
    }

    public final void register() {
        ConnectivityCallbacksKt.registerCallback(this.networkCallback, this.context);
    }

    public final void unregister() {
        ConnectivityCallbacksKt.unregisterCallback(this.networkCallback, this.context);
    }

    @Override
    public void onCreate(LifecycleOwner owner) {
        LifecycleCallbacks.onCreate(this, owner);
    }

    @Override
    public void onDestroy(LifecycleOwner owner) {
        LifecycleCallbacks.onDestroy(this, owner);
    }

    @Override
    public void onPause(LifecycleOwner owner) {
        LifecycleCallbacks.onPause(this, owner);
    }

    @Override
    public void onResume(LifecycleOwner owner) {
        LifecycleCallbacks.onResume(this, owner);
    }

    @Override
    public void onStart(LifecycleOwner owner) {
        Intrinsics.checkNotNullParameter(owner, "owner");
        LifecycleCallbacks.onStart(this, owner);
        // Registering here and unregistering in onStop pairs each registration with one
        // unregistration across repeated start and stop cycles.
        register();
    }

    @Override
    public void onStop(LifecycleOwner owner) {
        Intrinsics.checkNotNullParameter(owner, "owner");
        LifecycleCallbacks.onStop(this, owner);
        unregister();
    }

    public interface NetworkListener {
        void onNetworkAvailable();

        void onNetworkLost();
    }
}
