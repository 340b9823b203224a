/*
 * Shows a video preview for one media item. newInstance wraps the item with Parceler into the
 * arguments, and onCreateView inflates the binding once and unwraps the item into it. The base
 * class reads playerView and mediaUrl. Only playerView guards against the binding not being ready
 * yet.
 */
package unnamed

import org.parceler.Parcels
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.media3.ui.PlayerView
import com.sysabex.lifebox.business.R
import tr.com.sysabex.data.ui.MediaItemVo

class VideoPreviewFragment : BasePreviewVideoFragment() {

    private lateinit var binding: MediaItemPlayerBinding

    /**
     * The !! throws if the binding has no media item.
     */
    override val fileItemVo: MediaItemVo get() = binding.mediaItem!!

    // The player view is only available once the view has been created
    override val playerView: PlayerView? get() = if (::binding.isInitialized) binding.playerView else null
    /**
     * This goes through fileItemVo, so it throws before onCreateView, unlike playerView, which
     * returns null.
     */
    override val mediaUrl: String? get() = fileItemVo.videoPreviewUrl

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The binding outlives view recreation, so a later onCreateView returns the same root
        // without re-reading the arguments.
        if (!::binding.isInitialized) {
            binding = DataBindingUtil.inflate(
                inflater,
                R.layout.fragment_video_preview,
                container,
                false
            )

            val args = requireArguments()
            // From API 33 the typed getParcelable is used. Older versions fall back to the
            // deprecated untyped call.
            val parcelable = if (Build.VERSION.SDK_INT >= 33) {
                args.getParcelable("ARG_MEDIA_ITEM", Parcelable::class.java)
            } else {
                @Suppress("DEPRECATION")
                args.getParcelable<Parcelable>("ARG_MEDIA_ITEM")
            }
            // The cast throws if the argument is missing or wraps a different type.
            binding.mediaItem = Parcels.unwrap(parcelable) as MediaItemVo
        }
        return binding.root
    }
    companion object {
        fun newInstance(mediaItemVo: MediaItemVo): BasePreviewFragment {
            val fragment = VideoPreviewFragment()
            val bundle = Bundle(1).apply {
                // The key must match the one read in onCreateView.
                putParcelable("ARG_MEDIA_ITEM", Parcels.wrap(mediaItemVo))
            }
            fragment.arguments = bundle
            return fragment
        }
    }
}
