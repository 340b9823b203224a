/*
 * Shows a permission-needed screen used when the linked item answers HTTP 403, and its text acts
 * as a back button.
 */
package tr.com.sysabex.ui.deeplinks

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import com.sysabex.lifebox.business.R
import unnamed.ContentItemBinding

class PermissionNeededFragment : Fragment() {

    companion object Factory {
        fun newInstance(): PermissionNeededFragment = PermissionNeededFragment()
    }

    private lateinit var binding: ContentItemBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // On later view recreation the earlier root view is returned rather than inflated again.
        if (!::binding.isInitialized) { // Reuse the binding if already inflated
            binding = DataBindingUtil.inflate(inflater, R.layout.fragment_permission_needed, container, false)
        }

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Tapping the text triggers the activity's back dispatcher, so the host's own back rules
        // decide what happens.
        binding.textView.setOnClickListener {
            requireActivity().onBackPressedDispatcher.onBackPressed()
        }
    }
}
