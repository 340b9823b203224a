/*
 * Hosts a Compose screen for adding a subject to a role inside a frameless dialog that fills the
 * screen. The role UUID goes in through the fragment arguments and is read back as the
 * construction parameter of the Koin-provided view model. The screen's callbacks drive the dialog:
 * the saving state toggles the loading indicator, and errors go to showError. A successful save
 * dismisses the dialog and posts a fragment result. AddRoleSubjectException gets its own error
 * details, and every other throwable falls through to the base handling.
 */
package unnamed

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.setFragmentResult
import com.sysabex.lifebox.business.R
import unnamed.koinViewModel
import unnamed.parametersOf
import tr.com.sysabex.ui.settings.roles.manage.add.AddRoleSubjectException

class AddRoleSubjectDialogFragment : BaseDialogFragment() {
    companion object {
        private const val ARG_ROLE_UUID = "ARG_ROLE_UUID"

        /**
         * The UUID is stored in the arguments so it survives fragment recreation; onCreateView
         * reads it back with requireArguments, which throws if the fragment was built without
         * them.
         */
        fun newInstance(roleUuid: String): DialogFragment {
            val fragment = AddRoleSubjectDialogFragment()
            fragment.arguments = Bundle().apply { putString(ARG_ROLE_UUID, roleUuid) }
            return fragment
        }
    }

    private fun onNewRoleSubjectAdded() {
        dismissAllowingStateLoss()
        // The result bundle is empty, so listeners on this key receive only the signal that a
        // subject was added.
        setFragmentResult("REQUEST_KEY_NEW_ROLE_SUBJECT_ADDED", bundleOf())
    }

    override fun showError(throwable: Throwable) {
        when (throwable) {
            is AddRoleSubjectException -> {
                showErrorDetailsWithDefaults(
                    R.drawable.ic_dialog_icon_error,
                    R.string.error,
                    descriptionRes = throwable.subjectId
                )
            }

            else -> super.showError(throwable)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setStyle only takes effect before the dialog is created, which is why it runs in
        // onCreate.
        setStyle(DialogFragment.STYLE_NO_FRAME, R.style.CreateNewDocumentFileDialogTheme)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = ComposeDialogView(requireContext()).apply {
        setDialogContent(requireDialog()) {
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            // The parameters lambda passes the stored UUID, or null if the key is absent, since
            // getString returns null for a missing key.
            val roleSubjectsViewModel: RoleSubjectsViewModel = koinViewModel(
                parameters = {
                    parametersOf(requireArguments().getString(ARG_ROLE_UUID))
                }
            )

            AddRoleSubjectScreenContent(
                viewModel = roleSubjectsViewModel,
                onDismiss = {
                    dismissAllowingStateLoss()
                },
                onSavingChanged = { isLoading ->
                    setLoading(isLoading)
                },
                onError = { cause ->
                    showError(cause)
                },
                onSaved = {
                    onNewRoleSubjectAdded()
                }
            )
        }
    }

    override fun onStart() {
        super.onStart()
        // The window only exists once the dialog is shown, so the full-size layout is applied in
        // onStart; the non-null assertions throw if there is no dialog or window.
        dialog!!.window!!.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
    }
}
