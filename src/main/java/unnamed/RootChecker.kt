package unnamed

import android.app.Activity
import android.content.Context

/**
 * Checks the device for root before sign-in: the listener hears whether it is rooted and, on an
 * unrooted device, that the check is through so the connection can be checked next. A check that
 * cannot run reports failure, unless the checker is silent.
 */
class RootChecker(private val context: Context) {
    private var silent = false

    interface RootCheckListener {
        fun onRootDetected(isRooted: Boolean)

        fun onRootCheckFailed()

        fun onConnectivityChecked()
    }

    fun setSilent(silent: Boolean) {
        this.silent = silent
    }

    fun start(activity: Activity, listener: RootCheckListener) {
        val rooted = try {
            RootDetection.check()
        } catch (e: SecurityException) {
            Logger.log(e)
            if (!silent) listener.onRootCheckFailed()
            return
        }
        if (activity.isFinishing) return
        listener.onRootDetected(rooted)
        if (!rooted) listener.onConnectivityChecked()
    }
}
