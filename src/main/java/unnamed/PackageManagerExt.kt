package unnamed

import android.content.ComponentName
import android.content.Context
import android.content.pm.PackageManager

/** Enables or disables one of this app's components by class name, without stopping the app. */
fun PackageManager.setComponentEnabled(context: Context, className: String, enabled: Boolean) {
    setComponentEnabledSetting(
        ComponentName(context.packageName, className),
        if (enabled) PackageManager.COMPONENT_ENABLED_STATE_ENABLED else PackageManager.COMPONENT_ENABLED_STATE_DISABLED,
        PackageManager.DONT_KILL_APP
    )
}
