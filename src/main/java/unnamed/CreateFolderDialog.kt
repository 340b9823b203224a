/*
 * Dialog for creating a folder. Arguments written by newInstance become the FileDetailsViewModel's
 * parameters, and the data-bound layout works through that view model. When fileItemLiveData
 * emits, the new FileItemVo goes to the parent fragment as a fragment result and the dialog
 * closes. The filename field gets focus and the keyboard when the view is created and again on
 * each showDialogLiveData2 emission.
 */
package unnamed

import org.parceler.Parcels
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.fragment.app.DialogFragment
import com.sysabex.lifebox.business.R
import unnamed.viewModel
import unnamed.parametersOf
import tr.com.sysabex.data.ui.FileItemVo

class CreateFolderDialog : BaseDialogFragment2<FileDetailsViewModel>() {

    private lateinit var binding: CreateFolderBinding

    /**
     * Built lazily on first access. The account UUID argument must be present or the !! throws, a
     * missing folder name becomes an empty string, and the parent folder id may stay null.
     */
    private val folderViewModel: FileDetailsViewModel by viewModel {
        val args = requireArguments()
        val accountUuid = args.getString("ARG_ACCOUNT_UUID")!!
        val parentFolderId = args.getString("ARG_PARENT_FOLDER_ID")
        val folderName = args.getString("ARG_FOLDER_NAME")
        parametersOf(ResourcesResolver(requireContext()), accountUuid, parentFolderId, folderName.orEmpty())
    }

    override fun getViewModel(): FileDetailsViewModel = folderViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_FRAME, R.style.CreateNewDocumentFileDialogTheme)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // A window feature must be requested before the dialog's content is set, so this call
        // comes before the binding is inflated and returned.
        requireDialog().requestWindowFeature(Window.FEATURE_NO_TITLE)
        binding = CreateFolderBinding.inflate(inflater).apply {
            viewModel = this@CreateFolderDialog.getViewModel()
            lifecycleOwner = viewLifecycleOwner
        }
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.cancelButton.setOnClickListener { dismiss() }
        getViewModel().fileItemLiveData.observe(viewLifecycleOwner, ObserverWrapper(::onFolderCreated))
        getViewModel().showDialogLiveData2.observe(viewLifecycleOwner) { focusFilenameDelayed() }
        focusFilenameDelayed()
    }

    private fun onFolderCreated(vo: FileItemVo) {
        setLoading(false)
        val bundle = Bundle().apply {
            putParcelable("ARG_NEW_FILE_INFO", Parcels.wrap(vo))
        }
        // Listeners on the parent fragment manager under this key receive the wrapped vo under
        // ARG_NEW_FILE_INFO. dismissAllowingStateLoss does not throw if state was already saved.
        parentFragmentManager.setFragmentResult("REQUEST_KEY_FOLDER_CREATED", bundle)
        dismissAllowingStateLoss()
    }

    /**
     * Posted to the field's queue to run 200 ms later; it shows the keyboard for the field and
     * places the cursor at position 0.
     */
    private fun focusFilenameDelayed() {
        binding.etFilename.postDelayed({
            ComponentHelper.showKeyboardForView(binding.etFilename)
            binding.etFilename.setSelection(0)
        }, 200L)
    }

    companion object CreateFolderCompanion {

        fun newInstance(
            accountUuid: String,
            parentFolderId: String?,
            folderName: String?
        ): DialogFragment {
            return CreateFolderDialog().apply {
                arguments = Bundle().apply {
                    putString("ARG_ACCOUNT_UUID", accountUuid)
                    putString("ARG_PARENT_FOLDER_ID", parentFolderId)
                    putString("ARG_FOLDER_NAME", folderName)
                }
            }
        }
    }
}
