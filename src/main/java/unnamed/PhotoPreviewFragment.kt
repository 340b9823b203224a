/*
 * Shows one MediaItemVo photo in a zoomable view and loads it with Glide. newInstance wraps the
 * item with Parceler into the arguments. onCreateView unwraps it into the data binding, which is
 * inflated once and then reused. updateFileItem either shows the no-preview state or calls
 * loadImages, which requests the full image with a medium thumbnail. One listener hides the
 * progress view when a load fails or succeeds. Taps toggle full screen through a PlayerHost
 * activity, and panning switches paging on the parent PreviewFragment.
 */
package unnamed

import org.parceler.Parcels
import android.graphics.drawable.Drawable
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.util.Pair
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.internal.StabilityInferred
import androidx.databinding.DataBindingUtil
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestBuilder
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.sysabex.lifebox.business.R
import tr.com.sysabex.data.ui.MediaItemVo
import tr.com.sysabex.ui.preview.PreviewFragment

@StabilityInferred(parameters = 0)
class PhotoPreviewFragment : BasePreviewFragment() {
    companion object {
        /**
         * The "ARG_PREVIEW_ITEM" key must match the one read in onCreateView.
         */
        fun newInstance(mediaItemVo: MediaItemVo) : BasePreviewFragment =
            PhotoPreviewFragment().apply {
                arguments = Bundle().apply {
                    putParcelable("ARG_PREVIEW_ITEM", Parcels.wrap(mediaItemVo))
                }
            }
    }

    /**
     * This reads the lateinit binding, so calling it before onCreateView throws
     * UninitializedPropertyAccessException.
     */
    override val fileItemVo: MediaItemVo
        get() = binding.item!!

    private lateinit var binding: FragmentPhotoPreviewBinding

    private val imageLoadListener = ImageLoadListener()

    /**
     * Both the thumbnail request and the main request use this listener, so the progress view
     * hides on whichever result arrives first. Returning false lets Glide go on with its default
     * handling of the target.
     */
    private inner class ImageLoadListener : RequestListener<Drawable> {

        override fun onLoadFailed(
            e: GlideException?,
            model: Any?,
            target: Target<Drawable?>,
            isFirstResource: Boolean
        ): Boolean {
            binding.progressView.visibility = View.GONE
            return false
        }

        override fun onResourceReady(
            resource: Drawable,
            model: Any,
            target: Target<Drawable?>?,
            dataSource: DataSource,
            isFirstResource: Boolean
        ): Boolean {
            binding.progressView.visibility = View.GONE
            return false
        }

    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // After the first inflation, a later call returns the same root view, and the item keeps
        // its bound state.
        if (::binding.isInitialized.not()) {
            binding = DataBindingUtil.inflate(inflater, R.layout.fragment_photo_preview, container, false)
            val args = requireArguments()
            binding.item = Parcels.unwrap(
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    args.getParcelable("ARG_PREVIEW_ITEM", Parcelable::class.java)
                } else {
                    @Suppress("DEPRECATION")
                    args.getParcelable("ARG_PREVIEW_ITEM")
                }
            ) as MediaItemVo
        }
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Nothing happens if the hosting activity is not a PlayerHost.
        val toggleFullScreen: (View) -> Unit = {
            (activity as? PlayerHost)?.toggleFullScreen()
        }
        binding.closeButton.setOnClickListener(toggleFullScreen)
        binding.photoView.apply {
            setOnClickListener(toggleFullScreen)
            setOnMatrixChangeListener { rect ->
                (parentFragment as? PreviewFragment)?.run {
                    // Paging turns off once the image is panned past both edges. For example, with
                    // width 1080, left -200 and right 1300, both tests fail.
                    pagingEnabled = rect.left >= 0 || rect.right <= this@apply.width
                }
            }
        }
    }

    override fun updateFileItem(mediaItemVo: MediaItemVo) {
        super.updateFileItem(mediaItemVo)
        // A null thumbnailLarge means there is nothing to load, so the snackbar and the no-preview
        // view replace the spinner.
        if (binding.item!!.thumbnailLarge == null) {
            showNoPreviewSnackbar()
            binding.progressView.visibility = View.GONE
            binding.noPreviewView.visibility = View.VISIBLE
        } else {
            binding.noPreviewView.visibility = View.GONE
            loadImages()
        }
    }

    override fun onPreviewReloadRequested() {
        // Clearing the drawable and showing the spinner gives the reload a blank starting state.
        binding.photoView.setImageDrawable(null)
        binding.progressView.visibility = View.VISIBLE
    }

    override fun resetZoom() {
        // This check lets resetZoom be called before onCreateView without touching an unset
        // binding.
        if (::binding.isInitialized) {
            binding.photoView.scale = 1f
        }
    }

    /**
     * When the first URL is null, the request loads an empty string without centerCrop. Otherwise
     * pair.second goes into NamedUrl with the first value. Disk caching is AUTOMATIC in both
     * cases.
     */
    private fun buildGlideRequest(pair: Pair<out String?, out String?>): RequestBuilder<Drawable> {
        return Glide.with(this)
            .let {
                val first = pair.first
                if (first == null) {
                    it.load("")
                } else {
                    it.load(NamedUrl(first, pair.second)).centerCrop()
                }
            }
            .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
    }

    private fun loadImages() {
        // Glide.with(this) needs the fragment to be attached, so a detached fragment skips the
        // load.
        if (!isAdded) {
            return
        }
        val vo = binding.item!!
        val thumbnailLarge = vo.thumbnailLarge
        if (thumbnailLarge == null) {
            return
        }
        // The download URL is preferred and the large URL is used only when it is null. The medium
        // URL loads as a thumbnail that is shown until the main image is ready.
        buildGlideRequest(vo.downloadUrlWithCacheKey ?: vo.largeUrlWithCacheKey)
            .thumbnail(buildGlideRequest(vo.mediumUrlWithCacheKey).listener(imageLoadListener))
            .listener(imageLoadListener)
            .into(binding.photoView)
    }

}
