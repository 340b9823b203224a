/*
 * Shows a Compose bottom sheet listing parent folders and reports the user's choice back to the
 * fragment that opened it. newInstance wraps the folder list with Parceler and stores it in the
 * caller's file-action bundle, which becomes the fragment's arguments. onCreateView unwraps that
 * list and passes it to the view model through Koin parameters. Picking a folder writes it into
 * the same arguments before calling sendResultAndDismiss. Cancelling publishes the arguments as a
 * fragment result, flagged so the caller shows its actions again.
 */
package unnamed

import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.DialogFragment
import com.sysabex.lifebox.business.R
import unnamed.koinViewModel
import unnamed.parametersOf
import org.parceler.Parcels
import tr.com.sysabex.data.ui.FolderPathItemVo

class ParentFoldersBottomSheetDialogFragment : BaseActionBottomSheet() {

    companion object {

        private const val ARG_FOLDER_ITEMS = "ARG_FOLDER_ITEMS"

        fun newInstance(
            fileActionsArguments: Bundle,
            items: List<*>
        ): DialogFragment {
            val fragment = ParentFoldersBottomSheetDialogFragment()
            // Writes into the passed bundle itself, so every key the caller already put there also
            // travels with both results.
            fileActionsArguments.putParcelable(ARG_FOLDER_ITEMS, Parcels.wrap(List::class.java, items))
            fragment.arguments = fileActionsArguments
            return fragment
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = ComposeView(requireContext())
        view.setContent {
            ParentFoldersBottomSheetContainer(
                viewModel = koinViewModel(
                    parameters = {
                        val arguments = requireArguments()
                        val wrappedItems = if (Build.VERSION.SDK_INT >= 33) {
                            // The typed getParcelable overload exists only from API 33; older
                            // devices fall back to the deprecated untyped call.
                            arguments.getParcelable(ARG_FOLDER_ITEMS, Parcelable::class.java)
                        } else {
                            @Suppress("DEPRECATION")
                            arguments.getParcelable<Parcelable>(ARG_FOLDER_ITEMS)
                        }
                        parametersOf(Parcels.unwrap<List<*>>(wrappedItems))
                    }
                ),
                onItemClick = ::onFolderItemClick,
                onCancelClick = ::onCancelClick
            )
        }
        return view
    }

    private fun onCancelClick() {
        // apply changes the fragment's own arguments bundle, so the flag stays in it after this
        // call.
        val bundle = requireArguments().apply {
            putBoolean("RESULT_ARG_SHOW_AGAIN_WHEN_CANCELLED", true)
        }
        // Sends the whole arguments bundle, so the listener gets the original file-action keys
        // along with the show-again flag.
        parentFragmentManager.setFragmentResult("REQUEST_KEY_BOTTOM_ACTIONS", bundle)
        dismiss()
    }

    private fun onFolderItemClick(item: FolderPathItemVo) {
        // The chosen folder's baseFileItemVo is wrapped as a one-element list, the same Parceler
        // list form newInstance uses, and stored before the open-folder action id is sent.
        requireArguments().putParcelable(
            "ARG_SELECTED_ITEMS",
            Parcels.wrap(List::class.java, listOf(item.baseFileItemVo))
        )
        sendResultAndDismiss(R.id.menu_action_open_folder)
    }

}
