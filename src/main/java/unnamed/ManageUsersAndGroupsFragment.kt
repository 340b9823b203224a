/*
 * Hosts a Compose screen for managing the users and groups of one role. newInstance stores the
 * role uuid, name and default flag in the arguments, and onCreateView reads them back to build the
 * Koin view model. The screen's callbacks lead back into this fragment for back navigation,
 * loading, errors, breadcrumbs, snackbars and the add dialog. That dialog reports success through
 * a fragment result, which makes the view model reload its users.
 */
package unnamed

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.setFragmentResultListener
import com.google.android.material.snackbar.Snackbar
import com.sysabex.lifebox.business.R
import unnamed.koinViewModel
import unnamed.parametersOf
import tr.com.sysabex.ui.settings.SettingsActivity
import tr.com.sysabex.ui.settings.roles.manage.DeleteRoleSubjectException

class ManageUsersAndGroupsFragment : BaseFragment2() {

    private fun onBreadcrumbPathClick(path: String) {
        // The cast fails under any other host activity, so in that case a breadcrumb click does
        // nothing.
        val settingsActivity = (requireActivity() as? SettingsActivity) ?: return
        settingsActivity.popBackStackTo(path)
    }

    private fun showAddRoleSubjectDialog(roleManageViewModel: RoleManageViewModel) {
        // The fragment-ktx extension registers on parentFragmentManager, the same manager that
        // shows the dialog below. A result set under this exact key shows the success snackbar.
        setFragmentResultListener("REQUEST_KEY_NEW_ROLE_SUBJECT_ADDED") { _, _ ->
            snackBarManager.showSnackbarResId(
                view,
                R.string.business_app_account_settings_role_three_dot_manage_users_groups_plus_button_pop_up_save_success,
                Snackbar.LENGTH_SHORT
            )
            // Reloading makes the newly added subject appear in the list.
            roleManageViewModel.loadUsers()
        }

        // The dialog gets only the role uuid and is tagged with its class's simple name.
        AddRoleSubjectDialogFragment
            .newInstance(roleManageViewModel.roleUuid)
            .show(parentFragmentManager, AddRoleSubjectDialogFragment::class.java.simpleName)
    }

    private fun showSnackbarMessage(message: Int) {
        snackBarManager.showSnackbarResId(view, message, Snackbar.LENGTH_SHORT)
    }

    override fun showError(throwable: Throwable) {
        // DeleteRoleSubjectException gets its own error dialog whose message resource comes from
        // its subjectId. Every other throwable goes to the base handling.
        when (throwable) {
            is DeleteRoleSubjectException -> {
                showErrorDialogWithDetails(
                    iconRes = R.drawable.ic_dialog_icon_error,
                    titleRes = R.string.error,
                    messageRes = throwable.subjectId
                )
            }
            else -> super.showError(throwable)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return ComposeView(requireContext()).apply {
            setContent {
                // The composition is disposed when the view tree's lifecycle is destroyed, so it
                // follows the fragment's view rather than the fragment.
                setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
                val roleManageViewModel: RoleManageViewModel = koinViewModel {
                    // requireArguments throws if the fragment was built without arguments, so it
                    // must be created through newInstance. A missing string key yields null here.
                    parametersOf(
                        requireArguments().getString("ARG_ROLE_UUID"),
                        requireArguments().getString("ARG_ROLE_NAME"),
                        requireArguments().getBoolean("ARG_DEFAULT_ROLE")
                    )
                }

                // Each screen event is passed to a fragment method, and the plus button opens the
                // add dialog for this same view model.
                ManageUsersAndGroupsScreenContent(
                    viewModel = roleManageViewModel,
                    onBackClick = requireActivity().onBackPressedDispatcher::onBackPressed,
                    onLoadingChange = ::setLoading,
                    onError = ::showError,
                    onBreadcrumbClick = ::onBreadcrumbPathClick,
                    onSnackbarMessage = ::showSnackbarMessage,
                    onPlusClick = { showAddRoleSubjectDialog(roleManageViewModel) }
                )
            }
        }
    }

    companion object {
        /**
         * The argument keys written here must match those read in onCreateView.
         */
        fun newInstance(
            roleUuid: String,
            roleName: String,
            defaultRole: Boolean,
        ) = ManageUsersAndGroupsFragment().apply {
            arguments = Bundle().apply {
                putString("ARG_ROLE_UUID", roleUuid)
                putString("ARG_ROLE_NAME", roleName)
                putBoolean("ARG_DEFAULT_ROLE", defaultRole)
            }
        }
    }
}
