/*
 * Decodes an image from a Uri at a size derived from the screen, applies its stored orientation,
 * and hands the outcome to a CropImageView held only weakly. startLoading launches the work and
 * replaces the job, so cancel afterwards stops that load. Success and failure both become a
 * LoadResult passed through deliverResult, which frees the bitmap when nothing receives it.
 */
package unnamed

import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import com.canhub.cropper.CropImageView
import java.lang.ref.WeakReference
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class ImageCropLoader(
    private val context: Context,
    cropImageView: CropImageView,
    val uri: Uri
) : CoroutineScope {

    /**
     * Replaced by startLoading with the launched job, so cancel targets the current load.
     */
    private var job: Job = SupervisorJob()

    /**
     * Weak so the loader does not keep the view alive; a collected view means no delivery.
     */
    private val cropViewRef: WeakReference<CropImageView> = WeakReference(cropImageView)

    override val coroutineContext: CoroutineContext
        get() = Dispatchers.c() + job

    private val reqWidth: Int
    private val reqHeight: Int

    init {
        val metrics = cropImageView.resources.displayMetrics
        // On dense screens the requested size is scaled down by the density
        val densityAdj = if (metrics.density > 1) 1.0 / metrics.density else 1.0
        reqWidth = (metrics.widthPixels * densityAdj).toInt()
        reqHeight = (metrics.heightPixels * densityAdj).toInt()
    }

    fun cancel() {
        job.cancel()
    }

    fun startLoading() {
        job = launch(Dispatchers.a()) {
            try {
                // Checked between blocking steps so a cancelled load stops before the next decode
                // or orientation step.
                if (!isActive) return@launch
                val decode = ImageCropper.decodeSampledBitmap(context, uri, reqWidth, reqHeight)

                if (!isActive) return@launch
                val edge = ImageCropper.orientBitmap(decode.bitmap, context, uri)

                // width carries the decode sample size and height the rotation degrees, not pixel
                // dimensions.
                val result = LoadResult(
                    uri = uri,
                    bitmap = edge.bitmap,
                    width = decode.sampleSize,
                    height = edge.degrees,
                    isFlipped = edge.flipHorizontally,
                    isFlippedVer = edge.flipVertically
                )

                deliverResult(result)
            } catch (e: Exception) {
                val result = LoadResult(uri, e)
                deliverResult(result)
            }
        }
    }

    private suspend fun deliverResult(result: LoadResult) {
        withContext(Dispatchers.c()) {

            var deliverSuccess = false

            // False once the job was cancelled, so a cancelled load is never delivered.
            if (isActive) {
                val cropView = cropViewRef.get()

                if (cropView != null) {
                    deliverSuccess = true
                    cropView.l(result)
                }
            }
            // Frees the bitmap when it was not handed to the view; error results have none.
            if (!deliverSuccess) result.bitmap?.recycle()
        }
    }

    class LoadResult {

        val uri: Uri
        var error: Exception? = null
            private set

        val bitmap: Bitmap?
        val width: Int
        val height: Int
        val isFlippedHorizontally: Boolean
        val isFlippedVertically: Boolean

        constructor(
            uri: Uri,
            bitmap: Bitmap?,
            width: Int,
            height: Int,
            isFlipped: Boolean,
            isFlippedVer: Boolean
        ) {
            this.uri = uri
            this.bitmap = bitmap
            this.width = width
            this.height = height
            isFlippedHorizontally = isFlipped
            isFlippedVertically = isFlippedVer
        }

        /**
         * Error results have no bitmap, zero width and height, and no flips.
         */
        constructor(uri: Uri, error: Exception) : this(uri, null, 0, 0, false, false) {
            this.error = error
        }
    }
}
