package unnamed

import android.app.Activity
import android.content.Context
import android.content.res.Configuration
import android.os.Build
import androidx.core.view.WindowCompat

/** True when the night (dark) UI mode is on. */
fun Context.isDarkMode(): Boolean =
    (resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES

/** Dark status bar icons for a light bar, light ones otherwise. */
fun Activity.setLightStatusBar(isLight: Boolean) {
    WindowCompat.getInsetsController(window, window.decorView).isAppearanceLightStatusBars = isLight
}

/** The window animation of the next open (isOpening) or close of this activity. */
@Suppress("DEPRECATION")
fun Activity.overrideTransition(enterAnim: Int, exitAnim: Int, isOpening: Boolean) {
    if (Build.VERSION.SDK_INT >= 34) {
        overrideActivityTransition(
            if (isOpening) Activity.OVERRIDE_TRANSITION_OPEN else Activity.OVERRIDE_TRANSITION_CLOSE,
            enterAnim,
            exitAnim
        )
    } else {
        overridePendingTransition(enterAnim, exitAnim)
    }
}
