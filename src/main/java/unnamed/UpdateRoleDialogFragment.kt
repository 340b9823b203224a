/*
 * Shows a full-screen dialog that edits a role's permissions through a Compose screen backed by
 * RoleEditViewModel. The create factory packs the role's permission uuids, name and uuid into the
 * fragment arguments, and onCreateView reads them back under the same keys. The permission list
 * seeds the view model, and the screen's callbacks go either to the view model or to the dialog's
 * loading, error and dismiss helpers. Each save event the view model emits clears loading, posts
 * an empty result under REQUEST_KEY_UPDATE_ROLE and closes the dialog.
 */
package unnamed

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.setFragmentResult
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.sysabex.lifebox.business.R
import unnamed.koinViewModel
import unnamed.parametersOf
import tr.com.sysabex.data.ui.RoleVo

class UpdateRoleDialogFragment : BaseDialogFragment() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Android requires setStyle before the dialog is created, which is why it runs here in
        // onCreate.
        setStyle(STYLE_NO_FRAME, R.style.CreateRoleDialogTheme)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        requireDialog().requestWindowFeature(Window.FEATURE_NO_TITLE)

        return ComposeDialogView(requireContext())
            .apply {
                setDialogContent(requireDialog()) {
                    // Disposes the composition when the view tree's lifecycle is destroyed.
                    setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)

                    val permissions = requireArguments().getStringArray("ARG_PERMISSIONS")
                    // The !! assertions throw if the fragment was built without the arguments that
                    // create supplies.
                    val roleName = requireArguments().getString("ARG_ROLE_NAME")!!
                    val roleUuid = requireArguments().getString("ARG_ROLE_UUID")!!

                    val viewModel = koinViewModel<RoleEditViewModel> {
                        parametersOf(permissions!!.toList())
                    }

                    val state by viewModel.uiState.collectAsState()

                    // The callback is remembered, keyed on the fragment, so recomposition reuses
                    // the same lambda.
                    val onRoleSaved = remember<suspend (Unit) -> Unit>(this@UpdateRoleDialogFragment) {
                        {
                            setLoading(false)
                            // The result bundle is empty, so a listener learns only that an update
                            // finished.
                            setFragmentResult("REQUEST_KEY_UPDATE_ROLE", bundleOf())
                            // dismissAllowingStateLoss does not throw when the fragment's state
                            // has already been saved.
                            dismissAllowingStateLoss()
                        }
                    }
                    val lifecycleOwner = LocalLifecycleOwner.current
                    // Save events are only handled while the lifecycle is at least STARTED
                    LaunchedEffect(Unit) {
                        lifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                            viewModel.saveEventsFlow.collect { onRoleSaved(it) }
                        }
                    }

                    UpdateRoleScreenContent(
                        uiState = state,
                        onLoadingChanged = remember(this@UpdateRoleDialogFragment) {
                            { isLoading: Boolean -> setLoading(isLoading) }
                        },
                        onError = remember(this@UpdateRoleDialogFragment) { this@UpdateRoleDialogFragment::showError },
                        onClose = remember(this@UpdateRoleDialogFragment) { { dismissAllowingStateLoss() } },
                        onPermissionChanged = viewModel::updatePermission,
                        onSave = {
                            viewModel.saveRole(roleUuid, roleName)
                        }
                    )
                }
            }
    }

    override fun onStart() {
        super.onStart()
        // The dialog window exists by onStart, so its size can be set here to fill the whole
        // screen.
        dialog!!.window!!.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
    }

    companion object Factory {
        /**
         * Permissions are stored as a String array of uuids because a Bundle cannot hold the
         * permission objects directly.
         */
        fun create(roleVo: RoleVo): DialogFragment {
            return UpdateRoleDialogFragment()
                .apply {
                    arguments = bundleOf(
                        "ARG_PERMISSIONS" to roleVo.permissions.map { it.uuid }.toTypedArray(),
                        "ARG_ROLE_NAME" to roleVo.name,
                        "ARG_ROLE_UUID" to roleVo.uuid
                    )
                }
        }
    }
}
