/*
 * Describes the outcome of an image load, as no request, in progress, a success with the loaded
 * data and its source, or a failure.
 */
package unnamed

import android.graphics.drawable.Drawable
import com.bumptech.glide.load.DataSource

sealed class ImageLoadState {

    data object None : ImageLoadState()

    data object Loading : ImageLoadState()

    data class Success(
        val data: Any?,
        val dataSource: DataSource,
        val glideRequestType: ImageType
    ) : ImageLoadState()

    data class Failure(
        val errorDrawable: Drawable?,
        val reason: Throwable?
    ) : ImageLoadState()
}
