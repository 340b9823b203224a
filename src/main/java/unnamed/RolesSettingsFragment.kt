/*
 * Hosts the role settings screen as Compose content inside a fragment and turns the screen's
 * callbacks into fragment work: loading and error display, snackbars, breadcrumb navigation and
 * role actions. Role actions arrive as integer codes that handleRoleAction routes to role details,
 * role selection (cleared again on rename cancel), an edit dialog or a delete confirmation. The
 * create and edit dialogs report back through fragment results. The listeners registered just
 * before each dialog is shown put up a success snackbar and reload roles. State flows one way,
 * from the view model's uiStateFlow into the screen.
 */
package unnamed

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.Fragment
import androidx.fragment.app.setFragmentResultListener
import com.sysabex.lifebox.business.R
import unnamed.koinViewModel
import tr.com.sysabex.data.ui.RoleVo
import tr.com.sysabex.ui.settings.SettingsActivity

class RolesSettingsFragment : BaseFragment2() {

    companion object {
        fun newInstance() = RolesSettingsFragment()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return ComposeView(requireContext()).apply {
            setContent {
                // Ties disposal of the composition to the lifecycle of the fragment's view, so it
                // is torn down when that view is destroyed rather than when the window detaches.
                setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)

                val viewModel = koinViewModel<RoleSettingsViewModel>()
                // Each new value emitted by uiStateFlow recomposes RolesSettingsScreenContent.
                val uiState by viewModel.uiStateFlow.collectAsState()

                RolesSettingsScreenContent(
                    uiState = uiState,
                    onBackPressed = requireActivity().onBackPressedDispatcher::onBackPressed,
                    onLoadingChanged = { loading -> setLoading(loading) },
                    onError = { message -> showError(message) },
                    onMessage = { resId -> showSnackbarMessage(resId) },
                    onBreadcrumbClick = { destination ->
                        (requireActivity() as? SettingsActivity)?.popBackStackTo(destination)
                    },
                    onRoleSelected = { type, role ->
                        val root = rootView
                        handleRoleAction(type, role, viewModel, root)
                    },
                    onCreateNewRoleClick = {
                        setFragmentResultListener(
                            "REQUEST_KEY_ROLE_CREATED"
                        ) { _, _ ->
                            snackBarManager.showSnackbarResId(
                                rootView,
                                R.string.business_app_account_settings_create_new_role_save_success,
                                -1
                            )
                            // Each click registers the listener again under the same key, which
                            // replaces any earlier listener for that key.
                            viewModel.loadRoles()
                        }
                        CreateRoleDialogFragment.newInstance().show(parentFragmentManager, null)
                    },
                    onRenameCancel = { viewModel.selectRole(null) },
                    onRename = { name, role -> viewModel.renameRole(name, role) }
                )
            }
        }
    }

    private fun handleRoleAction(
        actionType: Int,
        role: RoleVo,
        viewModel: RoleSettingsViewModel,
        anchorView: View
    ) {
        // The code comes from the screen's onRoleSelected callback, and any value other than 0 to
        // 3 throws IllegalArgumentException.
        when (actionType) {
            0 -> {
                openRoleDetails(role)
            }
            2 -> {
                viewModel.selectRole(role)
            }
            1 -> {
                showEditRoleDialog(anchorView, viewModel, role)
            }
            3 -> {
                showDeleteRoleDialog(role, viewModel)
            }
            else -> throw IllegalArgumentException("Unknown role action type: $actionType")
        }
    }

    private fun openRoleDetails(role: RoleVo) {
        // The detail screen receives the role's uuid, name and default flag as arguments.
        openFragment(
            ManageUsersAndGroupsFragment.newInstance(
                roleUuid = role.uuid,
                roleName = role.name,
                defaultRole = role.isDefault
            )
        )
    }

    /**
     * Navigation is left to the host activity, which must implement SetFragmentListener, or the
     * cast throws ClassCastException.
     */
    private fun openFragment(fragment: Fragment) {
        (requireActivity() as SetFragmentListener).onFragmentVisibilityChanged(fragment, true)
    }

    private fun showDeleteRoleDialog(
        role: RoleVo,
        roleSettingsViewModel: RoleSettingsViewModel
    ) {
        AlertDialogFactory(requireContext()).Builder()
            .setIcon(R.drawable.ic_dialog_warning)
            .setMessage(R.string.business_app_account_settings_role_three_dot_delete_role_confirm)
            .setPositiveButton(R.string.business_app_confirm_yes) {
                // The role is deleted only from the positive button, and the negative handler does
                // nothing.
                roleSettingsViewModel.deleteRole(role)
            }
            .setNegativeButton(R.string.business_app_confirm_no) {

            }
            .show()
    }

    private fun showSnackbarMessage(message: Int) {
        // Anchors on the fragment's own view, while the create and edit listeners anchor on
        // rootView or the view passed in.
        snackBarManager.showSnackbarResId(view, message, -1)
    }

    private fun showEditRoleDialog(
        view: View,
        roleSettingsViewModel: RoleSettingsViewModel,
        role: RoleVo
    ) {
        // The snackbar in this listener anchors on the view given by the caller, which is rootView
        // as read when the role was clicked.
        setFragmentResultListener(
            requestKey = "REQUEST_KEY_UPDATE_ROLE")
        { _, _ ->
            snackBarManager.showSnackbarResId(
                view,
                R.string.business_app_account_settings_change_authorization_save_success,
                -1
            )
            // Reloading roles makes the screen's uiState reflect the updated role.
            roleSettingsViewModel.loadRoles()
        }
        UpdateRoleDialogFragment.create(roleVo = role).show(parentFragmentManager, null)
    }
}
