/*
 * Shows a music item in the shared video preview player. The fragment reads its media item from
 * the arguments and keeps it in a data binding. It then serves the item, the player view and the
 * download URL to the base class from that binding.
 */
package unnamed

import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.internal.StabilityInferred
import androidx.databinding.DataBindingUtil
import androidx.media3.ui.PlayerView
import com.sysabex.lifebox.business.R
import tr.com.sysabex.data.ui.MediaItemVo

@StabilityInferred(parameters = 0)
class MusicPreviewFragment : BasePreviewVideoFragment() {

    companion object {
        /**
         * Wraps the item so it can be stored as a Parcelable; onCreateView unwraps it under the
         * same key.
         */
        fun newInstance(mediaItemVo: MediaItemVo): BasePreviewFragment {
            return MusicPreviewFragment().apply {
                arguments = Bundle(1).apply {
                    putParcelable("ARG_PREVIEW_ITEM", mediaItemVo.wrap())
                }
            }
        }
    }

    private lateinit var binding: MediaItemPlayerBinding

    /**
     * Throws if read before onCreateView has bound an item.
     */
    override val fileItemVo: MediaItemVo get() = binding.mediaItem!!

    /**
     * Returns null until the view is inflated, so callers asking earlier get null instead of an
     * exception.
     */
    override val playerView: PlayerView?
        get() = if (::binding.isInitialized) binding.playerView else null

    override val mediaUrl: String get() = fileItemVo.getDownloadUrl()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The binding is created once and reused when the view is created again, keeping the bound
        // item.
        if (!::binding.isInitialized) {
            binding = DataBindingUtil.inflate(inflater, R.layout.fragment_music_preview, container, false)
            binding.mediaItem = (requireArguments()
                .getParcelableCompat<Parcelable>("ARG_PREVIEW_ITEM")
                .unwrap() as MediaItemVo?)!!
        }

        return binding.root
    }
}
