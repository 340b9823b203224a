package unnamed

import android.app.Dialog
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.view.View
import org.parceler.Parcels
import tr.com.sysabex.data.ui.ActionFileItemVo

/**
 * Moves files into a folder the user picks: the folder picker on FolderPickerViewModel, which runs
 * the move and reports it through its task; the dialog closes once the move is handed over.
 */
class MoveFilesDialogFragment : FolderPickerFragment<FolderPickerViewModel>() {

    private val moveViewModel: FolderPickerViewModel by viewModel {
        val args = requireArguments()
        @Suppress("DEPRECATION")
        val items = if (Build.VERSION.SDK_INT >= 33) {
            args.getParcelable(ARG_ITEMS, Parcelable::class.java)
        } else {
            args.getParcelable<Parcelable>(ARG_ITEMS)
        }
        parametersOf(
            ResourcesResolver(requireContext()),
            Parcels.unwrap<List<ActionFileItemVo>>(items),
            args.getString(ARG_SOURCE_FOLDER_UUID),
            args.getInt(ARG_ACTION),
            null
        )
    }

    override fun getViewModel(): FolderPickerViewModel = moveViewModel

    override fun getFolderBrowserViewModel(): FolderBrowserViewModel = moveViewModel

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog = Dialog(requireActivity(), theme)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.btnConfirm.setOnClickListener { moveViewModel.confirmSelection() }
        binding.btnUpload.setOnClickListener { moveViewModel.moveToSelectedFolder() }
        moveViewModel.moveResultLiveData.observe(viewLifecycleOwner) { dismiss() }
        // The target disks load on first creation; a recreated dialog keeps its folder.
        if (savedInstanceState == null) {
            moveViewModel.showTargetDisks()
        }
    }

    companion object {
        private const val ARG_ITEMS = "ARG_ITEMS"
        private const val ARG_SOURCE_FOLDER_UUID = "ARG_SOURCE_FOLDER_UUID"
        private const val ARG_ACTION = "ARG_ACTION"

        /** items are moved out of sourceFolderUuid; action is the folder type they come from. */
        fun newInstance(items: List<ActionFileItemVo>, sourceFolderUuid: String?, action: Int) =
            MoveFilesDialogFragment().apply {
                arguments = Bundle().apply {
                    putParcelable(ARG_ITEMS, Parcels.wrap(List::class.java, items))
                    putString(ARG_SOURCE_FOLDER_UUID, sourceFolderUuid)
                    putInt(ARG_ACTION, action)
                }
            }
    }
}
