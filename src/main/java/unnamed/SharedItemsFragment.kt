/*
 * Shows, one per line, the server's file names for the private share items passed in its
 * arguments. newInstance stores the items in a Bundle, and onCreateView reads them back and
 * fetches each name in a coroutine.
 */
package unnamed

import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch
import tr.com.sysabex.data.ui.PrivateShareItem

/** The items being shared, by name, as the server names them. */
class SharedItemsFragment : BaseFragment2() {

    private val fileRepository by inject<FileRepository>()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val text = TextView(requireContext()).apply { setPadding(48, 48, 48, 48) }
        val args = requireArguments()
        // API 33 and later use the typed getter, and older versions use the deprecated one.
        // orEmpty turns a missing list into an empty one, which leaves the text blank.
        val items = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            args.getParcelableArrayList("ARG_ITEMS", PrivateShareItem::class.java)
        } else {
            @Suppress("DEPRECATION")
            args.getParcelableArrayList("ARG_ITEMS")
        }.orEmpty()
        // Launched in the view's lifecycle scope, so the lookups are cancelled when the view is
        // destroyed.
        viewLifecycleOwner.lifecycleScope.launch {
            // Names keep the items' order. A single failed lookup fails the whole map, so no names
            // are shown and the error is reported instead.
            runCatching { items.map { fileRepository.getFileInfo(it.fileUuid, it.accountUuid).name } }
                .onSuccess { names -> text.text = names.joinToString("\n") }
                .onFailure { showError(it) }
        }
        return text
    }

    companion object {
        fun newInstance(items: List<PrivateShareItem>) = SharedItemsFragment().apply {
            arguments = Bundle().apply { putParcelableArrayList("ARG_ITEMS", ArrayList(items)) }
        }
    }
}
