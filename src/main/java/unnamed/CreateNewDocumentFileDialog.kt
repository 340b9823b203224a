/*
 * A dialog that creates a new document file and returns it to whoever opened it. newInstance
 * stores the account, parent folder, document type and file action in the arguments. The view
 * model is built lazily from those arguments plus a ResourcesResolver, and the inflated layout
 * binds to it. When resultLiveData emits a MediaItemVo, the dialog dismisses itself and posts the
 * item as a fragment result on the parent fragment manager.
 */
package unnamed

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import com.sysabex.lifebox.business.R
import unnamed.viewModel
import unnamed.parametersOf
import tr.com.sysabex.data.ui.MediaItemVo

class CreateNewDocumentFileDialog : BaseDialogFragment2<CreateNewDocumentViewModel>() {

    /**
     * requireArguments throws if the dialog was created without the arguments from newInstance. A
     * missing string key yields null, and a missing ARG_FILE_ACTION yields 0.
     */
    private val documentViewModel: CreateNewDocumentViewModel by viewModel {
        val args = requireArguments()
        val accountUuid = args.getString("ARG_ACCOUNT_UUID")
        val parentFolderUuid = args.getString("ARG_PARENT_FOLDER_UUID")
        val documentType = args.getString("ARG_DOCUMENT_TYPE")
        val fileAction = args.getInt("ARG_FILE_ACTION")
        parametersOf(ResourcesResolver(requireContext()), accountUuid, parentFolderUuid, documentType, fileAction)
    }

    override fun getViewModel(): CreateNewDocumentViewModel = documentViewModel

    private lateinit var binding: DialogCreateNewDocumentFileBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The style must be set in onCreate, before the dialog is built, for the frameless theme
        // to take effect.
        setStyle(STYLE_NO_FRAME, R.style.CreateNewDocumentFileDialogTheme)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Each view creation gets a new dialog, so the binding is inflated anew with this view's
        // lifecycle owner. The window feature must be requested before the dialog gets its content.
        requireDialog().requestWindowFeature(Window.FEATURE_NO_TITLE)
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.dialog_create_new_document_file,
            container,
            false
        )
        binding.viewModel = documentViewModel
        // Without a lifecycle owner, LiveData expressions in the layout would not update. Using
        // the view lifecycle stops them when the view is destroyed.
        binding.lifecycleOwner = viewLifecycleOwner
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.dismissButton.setOnClickListener { dismiss() }

        // Observing with viewLifecycleOwner removes the observer when the view goes away, so a
        // result is not delivered to a dead view.
        documentViewModel.resultLiveData.observe(viewLifecycleOwner, LiveDataObserver(::onNewDocumentCreated))
    }

    private fun onNewDocumentCreated(mediaItemVo: MediaItemVo) {
        dismiss()
        val resultBundle = Bundle().apply {
            putParcelable("ARG_DOCUMENT_FILE_INFO", mediaItemVo.toParcelable())
        }
        // Only a listener registered on the parent fragment manager under this exact key receives
        // the bundle, and it reads the item from ARG_DOCUMENT_FILE_INFO.
        parentFragmentManager.setFragmentResult("NEW_DOCUMENT_FILE_CREATED_RESULT_KEY", resultBundle)
    }

    companion object {
        fun newInstance(
            accountUuid: String?,
            parentFolderUuid: String?,
            documentType: String,
            fileAction: Int
        ): DialogFragment =
            CreateNewDocumentFileDialog().apply {
                // These keys must match the ones read in the view model factory above, or the view
                // model receives nulls or 0.
                arguments = Bundle().apply {
                    putString("ARG_ACCOUNT_UUID", accountUuid)
                    putString("ARG_PARENT_FOLDER_UUID", parentFolderUuid)
                    putString("ARG_DOCUMENT_TYPE", documentType)
                    putInt("ARG_FILE_ACTION", fileAction)
                }
            }
    }
}
