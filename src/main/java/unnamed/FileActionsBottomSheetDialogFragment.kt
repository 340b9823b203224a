/*
 * Shows a bottom sheet of file actions, built from an argument bundle that holds the wrapped
 * selected items, the wrapped action list and a header flag. The view model is created lazily from
 * that bundle when the Compose content first reads it. A click on an action goes to
 * sendResultAndDismiss. A breadcrumb click opens the parent-folders sheet with this sheet's own
 * bundle and then closes this sheet.
 */
package unnamed

import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.DialogFragment
import unnamed.viewModel
import unnamed.parametersOf
import org.parceler.Parcels
import tr.com.sysabex.data.ui.BaseSelectableItemVo
import tr.com.sysabex.data.ui.FolderPathItemVo
import tr.com.sysabex.data.ui.fileactionsbottomsheet.FileActionItemVo

class FileActionsBottomSheetDialogFragment : BaseActionBottomSheet() {

    private val viewModel: FileDetailsViewModel2 by viewModel {
        requireArguments().run {
            // With the header flag set, only the first selected item reaches the view model, and
            // first() throws if the wrapped list is empty; with the flag cleared the header item
            // is null.
            val selected: BaseSelectableItemVo? = if (getBoolean(ARG_SHOW_HEADER_FILE)) {
                Parcels.unwrap<List<BaseSelectableItemVo>>(getParcelableCompat<Parcelable>("ARG_SELECTED_ITEMS")).first()
            } else {
                null
            }
            // Actions are unwrapped as an untyped List<*>; their element type is fixed only by
            // what create wrapped.
            val actions = Parcels.unwrap<List<*>>(getParcelableCompat<Parcelable>(ARG_ACTION_ITEMS))
            // The parameter order (resolver, selected or null, actions) must match what the view
            // model's definition expects.
            parametersOf(ResourcesResolver(requireContext()), selected, actions)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return ComposeView(requireContext()).apply {
            setContent {
                FileActionsBottomSheetContainer(
                    viewModel = viewModel,
                    onActionClickListener = ::sendResultAndDismiss,
                    onBreadcrumbsClick = ::showParentFoldersDialog
                )
            }
        }
    }

    /**
     * The parent-folders sheet gets this sheet's whole argument bundle, which is the kind of
     * bundle fromArguments accepts.
     */
    private fun showParentFoldersDialog(fileItems: List<FolderPathItemVo?>) {
        requireArguments().let {
            ParentFoldersBottomSheetDialogFragment.newInstance(
                fileActionsArguments = it,
                items = fileItems
            )
        }.show(parentFragmentManager, ParentFoldersBottomSheetDialogFragment::class.java.name)
        // The new sheet is shown on parentFragmentManager first, so dismissing this one leaves it
        // in place.
        dismiss()
    }

    companion object {

        /**
         * The selected-items key is a bare literal in both create and the view model block, so the
         * two must be changed together.
         */
        private const val ARG_ACTION_ITEMS = "ARG_ACTION_ITEMS"
        private const val ARG_SHOW_HEADER_FILE = "ARG_SHOW_HEADER_FILE"

        fun create(
            items: List<BaseSelectableItemVo>,
            actions: List<FileActionItemVo>,
            showHeaderFile: Boolean = false
        ): DialogFragment {
            return FileActionsBottomSheetDialogFragment().apply {
                arguments = Bundle().apply {
                    putParcelable("ARG_SELECTED_ITEMS", Parcels.wrap(List::class.java, items))
                    putParcelable(ARG_ACTION_ITEMS, Parcels.wrap(List::class.java, actions))
                    // The flag defaults to false, which gives the view model a null header item.
                    putBoolean(ARG_SHOW_HEADER_FILE, showHeaderFile)
                }
            }
        }

        /**
         * Reuses the bundle unchanged, so it must carry the same keys that create writes.
         */
        fun fromArguments(arguments: Bundle): DialogFragment {
            return FileActionsBottomSheetDialogFragment().apply {
                this.arguments = arguments
            }
        }
    }
}
