/*
 * Requests one runtime permission through the activity, and only when the check says it is not yet
 * granted. create returns a Builder for an activity or for a fragment's activity; build then
 * request performs the check and, if needed, the request.
 */
package unnamed

import android.app.Activity
import android.content.pm.PackageManager
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment

/** Asks the user for one runtime permission, unless it is already granted. */
class PermissionRequester private constructor(private val activity: Activity, private val permission: String) {

    class Builder internal constructor(private val activity: Activity, private val permission: String) {
        fun build() = PermissionRequester(activity, permission)
    }

    fun request() {
        if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(activity, arrayOf(permission), REQUEST_CODE)
        }
    }

    companion object {
        private const val REQUEST_CODE = 1001

        @JvmStatic
        fun create(activity: Activity, permission: String) = Builder(activity, permission)

        @JvmStatic
        fun create(fragment: Fragment, permission: String) = Builder(fragment.requireActivity(), permission)
    }
}
