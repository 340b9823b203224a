/*
 * Holds an immutable snapshot of the screen for a role's users and groups: its subject list,
 * loading and error status, the delete and plus-button flags, and an optional snackbar message
 * resource.
 */
package unnamed

import tr.com.sysabex.data.ui.RoleSubjectItemVo

data class ManageUsersAndGroupsUiState(
    val roleName: String,
    val roleSubjectItems: List<RoleSubjectItemVo>? = null,
    val isLoading: Boolean = false,
    val error: Throwable? = null,
    val isDeleteActionAllowed: Boolean = false,
    val isPlusButtonVisible: Boolean = false,
    val snackbarMessage: Int? = null
)
