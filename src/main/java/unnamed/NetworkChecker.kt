package unnamed

import android.content.Context
import android.net.ConnectivityManager
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import javax.net.ssl.SSLException

object NetworkChecker {
    fun isConnected(context: Context?): Boolean {
        val manager = context?.getSystemService(ConnectivityManager::class.java) ?: return false
        @Suppress("DEPRECATION")
        return manager.activeNetworkInfo?.isConnected == true
    }

    fun isWifiConnected(context: Context): Boolean {
        val manager = context.getSystemService(ConnectivityManager::class.java) ?: return false
        @Suppress("DEPRECATION")
        val info = manager.activeNetworkInfo
        @Suppress("DEPRECATION")
        return info?.isConnected == true && info.type == ConnectivityManager.TYPE_WIFI
    }

    /** The name of the active network's type, such as WIFI or MOBILE; empty with no network. */
    fun getNetworkType(context: Context): String {
        val manager = context.getSystemService(ConnectivityManager::class.java) ?: return ""
        @Suppress("DEPRECATION")
        return manager.activeNetworkInfo?.typeName ?: ""
    }

    /** True for failures of the connection itself, not for answers of the server. */
    fun isNetworkError(throwable: Throwable?): Boolean =
        throwable is UnknownHostException || throwable is SocketTimeoutException ||
            throwable is ConnectException || throwable is SSLException
}
