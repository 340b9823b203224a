package unnamed

import android.net.Uri
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.ActivityResultRegistry
import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner

/**
 * The system photo picker for a screen that observes it with its lifecycle: registered when the
 * screen is created; the picked image, or null when nothing was picked, goes to onPicked.
 */
class ImagePickerLauncher(
    private val registry: ActivityResultRegistry,
    private val onPicked: (Uri?) -> Unit
) : DefaultLifecycleObserver {

    private var launcher: ActivityResultLauncher<PickVisualMediaRequest>? = null

    override fun onCreate(owner: LifecycleOwner) {
        launcher = registry.register("ImagePickerLauncher", owner, ActivityResultContracts.PickVisualMedia()) {
            onPicked(it)
        }
    }

    fun launch(request: PickVisualMediaRequest) {
        launcher?.launch(request)
    }
}
