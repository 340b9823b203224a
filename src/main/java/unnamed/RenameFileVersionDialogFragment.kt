/*
 * Shows a Compose dialog for renaming one file version. A Koin view model is built from the
 * account, file, version, name and content type stored in the fragment arguments. Its ui state
 * drives RenameFileVersionScreenContent, and screen events go back through handleUiEvent. Side
 * effects collected inside the composition become a dismissal, a toast, an error display, or a
 * fragment result carrying the new name and version id before dismissing. Instances should come
 * from newInstance so that the argument keys read in onCreateView are present.
 */
package unnamed

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.setFragmentResult
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.sysabex.lifebox.business.R
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.onEach
import unnamed.koinViewModel
import unnamed.parametersOf

class RenameFileVersionDialogFragment : BaseDialogFragment() {

    /**
     * The result is set under RESULT_KEY_FILE_RENAMED before dismissing, so a listener for that
     * key receives the name and version id. dismissAllowingStateLoss lets this run even after the
     * host's state has been saved.
     */
    private fun sendResultAndDismiss(fileName: String, versionId: Long) {
        val bundle = Bundle()
        bundle.putString(ARG_FILE_NAME, fileName)
        bundle.putLong(ARG_VERSION_ID, versionId)
        setFragmentResult(RESULT_KEY_FILE_RENAMED, bundle)
        dismissAllowingStateLoss()
    }

    private fun showMessage(message: String) {
        Toast.makeText(requireContext(), message, Toast.LENGTH_SHORT).show()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The style must be set here, before the dialog is created, for the frameless theme to
        // apply.
        setStyle(STYLE_NO_FRAME, R.style.CreateNewDocumentFileDialogTheme)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val composeView = ComposeDialogView(requireContext())
        composeView.setDialogContent(requireDialog()) {
            // The composition is disposed when the view tree's lifecycle owner is destroyed, not
            // when the view is detached.
            composeView.setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            val viewModel = koinViewModel<RenameFileVersionViewModel> {
                val args = requireArguments()
                // getLong yields 0 if the key is absent. The file name falls back to an empty
                // string, while the account, file uuid and content type may be null.
                val versionId = args.getLong(ARG_VERSION_ID)
                val accountUuid = args.getString(ARG_ACCOUNT_UUID)
                val fileUuid = args.getString(ARG_FILE_UUID)
                val fileName = args.getString(ARG_FILE_NAME).orEmpty()
                val contentType = args.getString(ARG_CONTENT_TYPE)
                parametersOf(accountUuid, fileUuid, versionId, fileName, contentType)
            }
            // The constant key starts this collection once, when it enters the composition, and
            // recomposition does not restart it. The collection is cancelled when the composition
            // leaves.
            LaunchedEffect("SIDE_EFFECT_KEY") {
                viewModel.sideEffect.onEach { sideEffect ->
                    when (sideEffect) {
                        is RenameFileVersionSideEffect.Dismiss -> dismissAllowingStateLoss()
                        is RenameFileVersionSideEffect.FileRenamed ->
                            sendResultAndDismiss(sideEffect.fileName, sideEffect.versionId)
                        is RenameFileVersionSideEffect.ShowMessage -> showMessage(sideEffect.message)
                        is RenameFileVersionSideEffect.ShowError -> showError(sideEffect.error)
                    }
                }.collect()
            }
            // Collection runs only while the lifecycle is at least STARTED, and each new state
            // recomposes the screen.
            val uiState by viewModel.uiState.collectAsStateWithLifecycle()
            RenameFileVersionScreenContent(uiState, viewModel::handleUiEvent)
        }
        return composeView
    }

    companion object Factory {
        private const val ARG_ACCOUNT_UUID = "ARG_ACCOUNT_UUID"
        private const val ARG_FILE_UUID = "ARG_FILE_UUID"
        private const val ARG_VERSION_ID = "ARG_VERSION_ID"
        private const val ARG_FILE_NAME = "ARG_FILE_NAME"
        private const val ARG_CONTENT_TYPE = "ARG_CONTENT_TYPE"
        private const val RESULT_KEY_FILE_RENAMED = "RESULT_KEY_FILE_RENAMED"

        fun newInstance(
            accountUuid: String,
            fileUuid: String,
            versionId: Long,
            fileName: String?,
            contentType: String
        ): DialogFragment {

            return RenameFileVersionDialogFragment().apply {
                arguments = Bundle().apply {
                    putString(ARG_ACCOUNT_UUID, accountUuid)
                    putString(ARG_FILE_UUID, fileUuid)
                    putLong(ARG_VERSION_ID, versionId)
                    putString(ARG_FILE_NAME, fileName)
                    putString(ARG_CONTENT_TYPE, contentType)
                }
            }
        }
    }
}
