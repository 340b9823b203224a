/*
 * Shows a full-screen dialog whose Compose content edits a new role through a RoleViewModel
 * obtained from Koin, which is scoped to this composition. Screen callbacks go straight to
 * view-model methods, while loading, error and back actions go to the fragment. When the view
 * model emits on its events flow, the dialog hides its loader, sends an empty result under
 * "REQUEST_KEY_ROLE_CREATED" and closes itself.
 */
package unnamed

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.setFragmentResult
import androidx.lifecycle.Lifecycle
import com.sysabex.lifebox.business.R
import unnamed.koinViewModel

class CreateRoleDialogFragment : BaseDialogFragment() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_FRAME, R.style.CreateRoleDialogTheme)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // The title bar must be removed before the dialog's content is attached, so this runs
        // before the compose view is built.
        requireDialog().requestWindowFeature(Window.FEATURE_NO_TITLE)
        return ComposeDialogView(requireContext()).apply {
            setDialogContent(dialog = requireDialog()) {
                // The composition is torn down with the view tree's lifecycle, so the collector
                // below stops when the dialog view is destroyed.
                setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
                val viewModel: RoleViewModel = koinViewModel()
                val uiState by viewModel.uiState.collectAsState()
                val events = viewModel.events
                val lifecycleOwner = LocalLifecycleOwner.current
                // Keyed on Unit, the effect starts one collector for the life of the composition
                // rather than restarting on each recomposition caused by uiState changes.
                LaunchedEffect(Unit) {
                    // Role saved: hide the loader, notify the caller and close the dialog
                    lifecycleOwner.collectWithLifecycle(events, Lifecycle.State.STARTED) {
                        setLoading(false)

                        // The bundle is empty, so the listener learns only that a role was created
                        // and must reload any details itself.
                        setFragmentResult("REQUEST_KEY_ROLE_CREATED", bundleOf())
                        // The state-loss variant does not throw if the event arrives after the
                        // fragment's state has been saved.
                        dismissAllowingStateLoss()
                    }
                }
                CreateNewRoleScreenContent(
                    uiState,
                    onLoading = this@CreateRoleDialogFragment::setLoading,
                    onError = this@CreateRoleDialogFragment::showError,
                    onBack = this@CreateRoleDialogFragment::dismissAllowingStateLoss,
                    onPermissionChange = viewModel::onRoleCheckedChanged,
                    onNameChange = viewModel::getUsersSuggestions,
                    onContactSelect = viewModel::onDropdownItemSelected,
                    onContactRemove = viewModel::onDropdownItemRemoved,
                    onHintChange = viewModel::saveRole,
                )
            }
        }
    }

    override fun onStart() {
        super.onStart()
        // Set in onStart, once the dialog window exists, so the match-parent size overrides the
        // theme's default dialog width and height.
        dialog!!.window!!.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT)
    }

    companion object {
        fun newInstance(): DialogFragment {
            return CreateRoleDialogFragment()
        }
    }

}
