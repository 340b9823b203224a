/*
 * A dialog for renaming a file, whose view model is built from the file item and proposed name
 * stored in its arguments, and whose layout binds to that view model directly. When the view model
 * reports success, the dialog passes the new file info to the parent fragment manager and closes.
 * On a name conflict it refocuses the input so the name can be edited again.
 */
package unnamed

import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.fragment.app.DialogFragment
import com.sysabex.lifebox.business.R
import tr.com.sysabex.data.ui.BaseFileItemVo
import tr.com.sysabex.data.ui.FileItemVo

class RenameFileDialog : BaseDialogFragment2<RenameViewModel>() {

    /**
     * Created lazily on first use. The non-null assertion and the cast fail if the arguments lack
     * a file item, while a missing new name passes null.
     */
    private val renameViewModel by viewModel<RenameViewModel> {
        parametersOf(
            ResourcesResolver(requireContext()),
            requireArguments().getParcelableCompat<Parcelable>(ARG_FILE_ITEM)!!.toVoObject() as BaseFileItemVo,
            requireArguments().getString(ARG_NEW_NAME)
        )
    }

    override fun getViewModel(): RenameViewModel = renameViewModel

    private lateinit var binding: DialogRenameBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_FRAME, R.style.CreateNewDocumentFileDialogTheme)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        requireDialog().apply {
            // Requested before the dialog content is set, because window features cannot be
            // requested after that.
            requestWindowFeature(Window.FEATURE_NO_TITLE)
        }
        binding = DialogRenameBinding.inflate(inflater).apply {
            viewModel = renameViewModel
            lifecycleOwner = this@RenameFileDialog.viewLifecycleOwner
        }
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        with(binding) {
            btnClose.setOnClickListener { dismiss() }
        }
        renameViewModel.renameSuccess.observe(viewLifecycleOwner, LiveDataObserver(::onFileRenamed))
        renameViewModel.conflictEvent.observe(viewLifecycleOwner, LiveDataObserver { scheduleKeyboardFocus() })
        scheduleKeyboardFocus()
    }

    private fun onFileRenamed(fileItemVo: FileItemVo) {
        setLoading(false)
        val result = Bundle().apply {
            putParcelable(ARG_NEW_FILE_INFO, fileItemVo.toParcelable())
        }
        // The result goes to the parent fragment manager under this key. dismissAllowingStateLoss
        // still closes the dialog if state was already saved.
        parentFragmentManager.setFragmentResult(REQUEST_KEY_FILE_RENAMED, result)
        dismissAllowingStateLoss()
    }

    private fun scheduleKeyboardFocus() {
        // Posts to the input with a 200 ms delay rather than focusing at once, both on first view
        // and after each conflict.
        binding.nameInput.postDelayed({ focusFilenameField() }, 200L)
    }

    private fun focusFilenameField() {
        ComponentHelper.showKeyboardForView(binding.nameInput)
        // Puts the cursor at the end of the display name, for example 10 for report.pdf, or 0 when
        // there is no name.
        binding.nameInput
            .run { setSelection(renameViewModel.getDisplayName()?.length ?: 0) }
    }

    companion object {
        private const val ARG_FILE_ITEM = "ARG_FILE_ITEM"
        private const val ARG_NEW_NAME = "ARG_NEW_NAME"
        private const val ARG_NEW_FILE_INFO = "ARG_NEW_FILE_INFO"
        private const val REQUEST_KEY_FILE_RENAMED = "REQUEST_KEY_FILE_RENAMED"

        fun newInstance(
            itemVo: BaseFileItemVo,
            newName: String
        ): DialogFragment = RenameFileDialog().apply {
            arguments = Bundle().apply {
                putParcelable(ARG_FILE_ITEM, itemVo.toParcelable())
                putString(ARG_NEW_NAME, newName)
            }
        }
    }
}
