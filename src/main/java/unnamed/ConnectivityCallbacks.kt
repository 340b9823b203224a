/*
 * Extension functions that register and unregister a NetworkCallback with the ConnectivityManager
 * obtained from the given Context, so callers pass only a Context.
 */
package unnamed

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.NetworkRequest
import android.os.Build

fun ConnectivityManager.NetworkCallback.registerCallback(context: Context) {
    val connectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
    // From API 24 the callback follows the system default network; older versions instead get
    // callbacks for any network with internet capability.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
        connectivityManager.registerDefaultNetworkCallback(this)
    } else {
        connectivityManager.registerNetworkCallback(
            NetworkRequest.Builder()
                .addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
                .build(),
            this
        )
    }
}

fun ConnectivityManager.NetworkCallback.unregisterCallback(context: Context) {
    val connectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
    // Must receive the same callback instance that was registered, or the platform throws
    // IllegalArgumentException.
    connectivityManager.unregisterNetworkCallback(this)
}
