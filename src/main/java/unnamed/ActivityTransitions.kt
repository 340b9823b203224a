package unnamed

import android.app.Activity
import android.os.Build

/** The animations of the activity switch that has just been started (or finished, when reversed). */
object ActivityTransitions {
    fun applyCustom(activity: Activity, enterAnim: Int, exitAnim: Int, reversed: Boolean) {
        if (Build.VERSION.SDK_INT >= 34) {
            activity.overrideActivityTransition(
                if (reversed) Activity.OVERRIDE_TRANSITION_CLOSE else Activity.OVERRIDE_TRANSITION_OPEN, enterAnim, exitAnim
            )
        } else {
            @Suppress("DEPRECATION")
            activity.overridePendingTransition(enterAnim, exitAnim)
        }
    }
}
