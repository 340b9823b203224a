package unnamed

import android.Manifest
import android.app.Activity
import android.content.pm.PackageManager
import android.os.Build
import androidx.activity.ComponentActivity
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat

/**
 * The storage permission that downloads need. From Android 10 on, downloads go through scoped
 * storage and need none.
 */
object PermissionHelper {

    fun hasStoragePermission(activity: Activity): Boolean =
        Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q || ContextCompat.checkSelfPermission(
            activity, Manifest.permission.WRITE_EXTERNAL_STORAGE
        ) == PackageManager.PERMISSION_GRANTED

    fun shouldShowRationale(activity: Activity): Boolean =
        ActivityCompat.shouldShowRequestPermissionRationale(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE)

    /**
     * Asks for the permission and calls back with the answer and whether the user blocked further
     * prompts.
     */
    fun requestStoragePermission(activity: Activity, callback: (isGranted: Boolean, doNotShowAgain: Boolean) -> Unit) {
        val registry = (activity as ComponentActivity).activityResultRegistry
        var launcher: ActivityResultLauncher<String>? = null
        launcher = registry.register("storage_permission", ActivityResultContracts.RequestPermission()) { granted ->
            launcher?.unregister()
            callback(granted, !granted && !shouldShowRationale(activity))
        }
        launcher.launch(Manifest.permission.WRITE_EXTERNAL_STORAGE)
    }
}
