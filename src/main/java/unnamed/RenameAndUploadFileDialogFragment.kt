/*
 * Shows a non-cancelable dialog for editing a file's name before upload and hands the result to
 * the host activity. newInstance packs the file id, original name and content type into the
 * arguments. onViewCreated builds a RenameAndUploadFileDialogVo from those arguments, preferring a
 * name saved by onSaveInstanceState, and wires up the buttons and the keyboard action. Confirm and
 * the Done action both go through submitRename, which checks connectivity and that the name is not
 * empty. It then calls RenameUploadListener.onFileRenamed on the activity and dismisses.
 */
package unnamed

import android.os.Bundle
import android.view.Gravity
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import com.sysabex.lifebox.business.R
import tr.com.sysabex.data.ui.RenameAndUploadFileDialogVo
import tr.com.sysabex.exceptions.NoInternetConnectionException

/**
 * Popup for renaming shared files when uploading.
 */
class RenameAndUploadFileDialogFragment : BaseDialogFragment() {

    /**
     * The host activity must implement this, because submitRename casts requireActivity() to it
     * and any other host throws ClassCastException.
     */
    interface RenameUploadListener {
        fun onFileRenamed(fileId: Long, newName: String)
    }

    private lateinit var binding: BaseBinding2

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_TITLE, R.style.UploadSharedFilesDialogTheme)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Inflated only once per fragment instance; if the view is created again, the same binding
        // is reused.
        if (!::binding.isInitialized) {
            binding = BaseBinding2.inflate(inflater)
        }

        return binding.root
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // Only the edited name is saved, since the id and content type can be read again from the
        // arguments.
        binding.vo?.let {
            outState.putString(STATE_NAME, it.fileName.get())
        }
        super.onSaveInstanceState(outState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // A vo that is already set means this binding was set up before, so the listeners and
        // focus are not applied a second time.
        if (binding.vo != null) {
            return
        }

        val it = requireArguments()
        val fileId = it.getLong(ARG_FILE_ID)
        val originalName = it.getString(ARG_ORIGINAL_NAME)!!
        val contentType = it.getString(ARG_CONTENT_TYPE)!!

        // After recreation the saved name replaces the original, which keeps the user's edits.
        val filename = if (savedInstanceState != null) savedInstanceState.getString(STATE_NAME)!! else originalName
        val renameDialogVo = RenameAndUploadFileDialogVo(filename, fileId, contentType)
        binding.vo = renameDialogVo

        binding.cancelButton.setOnClickListener { onCancelClick(it) }
        binding.confirmButton.setOnClickListener { onConfirmClick(it) }
        binding.etName.setOnEditorActionListener { v, actionId, event ->
            onEditorAction(v, actionId, event)
        }
        // post defers focusing until after the current UI message, once the field is attached.
        binding.etName.post { focusNameField(renameDialogVo) }
    }

    private fun onCancelClick(view: View) {
        dismiss()
    }

    private fun onConfirmClick(view: View) {
        submitRename()
    }

    private fun onEditorAction(v: TextView, actionId: Int, event: KeyEvent): Boolean {
        // Only IME_ACTION_DONE is consumed; other actions return false so the default handling
        // still runs.
        return if (actionId == EditorInfo.IME_ACTION_DONE) {
            submitRename()
            true
        } else {
            false
        }
    }

    private fun focusNameField(renameDialogVo: RenameAndUploadFileDialogVo) {
        ComponentHelper.showKeyboard(requireContext(), binding.etName)
        // The cursor goes to the end of baseName when it is non-null and otherwise to the end of
        // the full name; for example, a baseName of "report" puts it at 6.
        var selectionPosition = renameDialogVo.baseName?.length ?: renameDialogVo.fileName.get().length
        binding.etName.setSelection(selectionPosition)
    }

    override fun dismiss() {
        // Hides the keyboard before each dismiss, including the one after a successful rename.
        ComponentHelper.hideKeyboardFromView(requireActivity(), binding.etName)
        super.dismiss()
    }

    private fun submitRename() {
        val context = requireContext()
        // Without a connection, the dialog stays open and the listener is not called.
        if (!NetworkChecker.isConnected(context)) {
            showError(NoInternetConnectionException())
            return
        }

        val vo = binding.vo!!
        // An empty name shows an error dialog and leaves this dialog open for another try.
        if (StringUtils.isEmpty(vo.fileName.get())) {
            AlertDialogHelper.showDetailedDialog(
                requireActivity(), R.string.error, R.string.text_empty, null,
                R.drawable.ic_dialog_icon_error, Gravity.CENTER, null, {}, {}
            )
            return
        }

        (requireActivity() as RenameUploadListener).onFileRenamed(vo.fileId, binding.etName.text.toString())
        // The name passed to the listener above is read from etName's text, not from vo.fileName.
        dismiss()
    }

    companion object {

        private const val ARG_FILE_ID = "ARG_FILE_ID"

        private const val ARG_ORIGINAL_NAME = "ARG_ORIGINAL_NAME"

        private const val ARG_CONTENT_TYPE = "ARG_CONTENT_TYPE"

        private const val STATE_NAME = "STATE_NAME"

        fun newInstance(
            fileId: Long,
            originalName: String,
            contentType: String
        ): DialogFragment {
            val bundle = Bundle()
            bundle.putLong(ARG_FILE_ID, fileId)
            bundle.putString(ARG_ORIGINAL_NAME, originalName)
            bundle.putString(ARG_CONTENT_TYPE, contentType)
            val dialog = RenameAndUploadFileDialogFragment()
            dialog.arguments = bundle
            // Back presses and outside taps do not close it, so in this class only Cancel or a
            // successful submit dismisses it.
            dialog.isCancelable = false
            return dialog
        }
    }
}
