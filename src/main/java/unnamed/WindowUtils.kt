package unnamed

import android.app.Activity
import android.view.WindowManager

/** Window settings of a screen. */
object WindowUtils {
    /** Keeps the window out of screenshots and the recent-apps preview while secure is true. */
    fun setSecure(activity: Activity, secure: Boolean) {
        if (secure) {
            activity.window.addFlags(WindowManager.LayoutParams.FLAG_SECURE)
        } else {
            activity.window.clearFlags(WindowManager.LayoutParams.FLAG_SECURE)
        }
    }
}
