/*
 * Shows a transparent, untitled dialog whose message text comes from the description stored by
 * newInstance. The layout is inflated through data binding only once per instance. An optional
 * listener is told when the fragment is destroyed, not when the dialog is cancelled.
 */
package unnamed

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import com.sysabex.lifebox.business.R

class PreloadDialogFragment : BaseComposeFragment() {

    /**
     * Kept only in this field and not in the arguments, so it has to be set again on any new
     * instance.
     */
    private var dismissListener: DismissListener? = null
    private lateinit var binding: PreloadDialogBinding

    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The style is set in onCreate because it must be in place before the dialog is built.
        setStyle(STYLE_NO_TITLE, R.style.TransparentDialogStyle)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Later calls to onCreateView on the same instance return the root that was inflated
        // first.
        if (!this::binding.isInitialized) {
            binding = DataBindingUtil.inflate(
                inflater,
                R.layout.dialog_preload,
                container,
                false
            )
        }
        return binding.root
    }

    override fun onDestroy() {
        super.onDestroy()
        // Runs after super.onDestroy and only if a listener was set; cancelling the dialog does
        // not trigger it.
        dismissListener?.onDismiss()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // requireArguments throws when no bundle was set, which is why newInstance should be used;
        // a missing key leaves the text empty.
        val description = requireArguments().getString("ARG_DESCRIPTION")
        binding.message.text = description
    }

    fun setDismissListener(listener: DismissListener?) {
        dismissListener = listener
    }

    fun interface DismissListener {

        fun onDismiss()
    }

    companion object {

        fun newInstance(description: String): PreloadDialogFragment {
            val args = Bundle()
            // This key must match the one read in onViewCreated.
            args.putString("ARG_DESCRIPTION", description)
            val fragment = PreloadDialogFragment()
            fragment.arguments = args
            return fragment
        }
    }
}
