/*
 * A preview page that shows a progress layout for a media item passed in its arguments.
 * newInstance wraps the item into the bundle, and fileItemVo unwraps it again on each access.
 */
package unnamed

import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import com.sysabex.lifebox.business.R
import tr.com.sysabex.data.ui.MediaItemVo

class ProgressFragment : BasePreviewFragment() {

    private var binding: FragmentProgressBinding? = null
    private var fullscreen: Boolean = false

    /**
     * Re-reads and unwraps the argument on every access, and throws if the fragment was built
     * without that argument.
     */
    override val fileItemVo: MediaItemVo
        get() = requireArguments().getParcelableCompat<Parcelable>(ARG_PREVIEW_ITEM)
            ?.unwrap<MediaItemVo>()!!

    override fun shouldLoadOnViewCreated(): Boolean {
        return fullscreen
    }

    override fun onPreviewReloadRequested() {
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Reuses an existing binding, so a recreated view returns the same root instead of
        // inflating again.
        return (binding ?: DataBindingUtil.inflate<FragmentProgressBinding>(
            inflater,
            R.layout.fragment_progress,
            container,
            false
        ).also {
            binding = it
        }).root
    }

    companion object {
        private const val ARG_PREVIEW_ITEM = "ARG_PREVIEW_ITEM"

        fun newInstance(mediaItemVo: MediaItemVo): BasePreviewFragment {
            return ProgressFragment().apply {
                arguments = Bundle(1).apply {
                    putParcelable(ARG_PREVIEW_ITEM, mediaItemVo.wrap())
                }
            }
        }
    }
}
