/*
 * Holds the screen state for the users and groups assigned to one role, and loads and deletes them
 * through the repository. Four private mutable flows (loading, users, error and message) are
 * combined into one StateFlow of ManageUsersAndGroupsUiState, which is shared only while it has
 * subscribers. Loading starts at construction, and a delete updates the cached list locally
 * instead of reloading it. The clear methods reset the one-shot error and message values after the
 * UI has shown them.
 */
package unnamed

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.google.gson.Gson
import com.sysabex.lifebox.business.R
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import tr.com.sysabex.data.UserSessionStorage
import tr.com.sysabex.data.ui.RoleSubjectItemVo
import tr.com.sysabex.ui.settings.roles.manage.DeleteRoleSubjectException

class RoleManageViewModel(
	private val rolesModel: RoleSubjectRepository,
	val roleUuid: String,
	roleName: String,
	checkUserPlatform: Boolean,
	userSessionStorage: UserSessionStorage,
	private val gson: Gson
) : ViewModel() {

	private val loadingState = MutableStateFlow<Boolean>(false)

	private val messageRes = MutableStateFlow<Int?>(null)

	private val errorState = MutableStateFlow<Throwable?>(null)

	private val usersState = MutableStateFlow<List<RoleSubjectItemVo>?>(null)

	/**
	 * Computed once at construction: it needs the UPDATE_ROLES client operation and, when
	 * checkUserPlatform is true, a user platform other than SUITE. With checkUserPlatform false,
	 * the platform test is skipped.
	 */
	private val canManage =
		userSessionStorage.hasClientOperations("UPDATE_ROLES")
			&& (!checkUserPlatform || userSessionStorage.userPlatform != "SUITE")

	val state: StateFlow<ManageUsersAndGroupsUiState> = combine(
		loadingState,
		usersState,
		errorState,
		messageRes
	) { 
		isLoading: Boolean,
		roleSubjectItems: List<RoleSubjectItemVo>?,
		error: Throwable?,
		snackbarMessage: Int? ->
		ManageUsersAndGroupsUiState(
			roleName = roleName,
			roleSubjectItems = roleSubjectItems,
			isLoading = isLoading,
			error = error,
			isDeleteActionAllowed = canManage,
			isPlusButtonVisible = canManage,
			snackbarMessage = snackbarMessage
		)
	}.stateIn(
		scope = viewModelScope,
		started = SharingStarted.WhileSubscribed(),
		initialValue = ManageUsersAndGroupsUiState(
			roleName = roleName,
			roleSubjectItems = null,
			isLoading = true,
			error = null,
			isDeleteActionAllowed = canManage,
			isPlusButtonVisible = canManage,
			snackbarMessage = null
		)
	)

	init {
		loadUsers()
	}

	private fun postMessage(resId: Int) {
		messageRes.value = resId
	}

	fun deleteUser(roleSubjectItemVo: RoleSubjectItemVo) {
		loadingState.value = true
		viewModelScope.launch {
			runCatching {
				rolesModel.deleteRoleSubject(roleUuid, roleSubjectItemVo.type, roleSubjectItemVo.uuid)
			}
				.onSuccess {
					// Drops the deleted item from the cached list by equality rather than fetching
					// again; a list that is still null stays null.
					usersState.value = usersState.value?.filterNot { item ->
						item == roleSubjectItemVo
					}
					postMessage(R.string.business_app_account_settings_role_three_dot_manage_users_groups_header_delete_user_success)
					loadingState.value = false
				}
				.onFailure { throwable ->
					loadingState.value = false
					val errorCode = ErrorMessageMapper.extractErrorCode(throwable, gson)
					// Known backend error codes are shown with a dedicated message
					val error = if (errorCode == 6106) {
						DeleteRoleSubjectException(R.string.business_app_account_settings_role_three_dot_manage_users_groups_delete_user_fail_6106)
					} else if (errorCode == 5155) {
						DeleteRoleSubjectException(R.string.business_app_delete_user_from_role_5155)
					} else {
						throwable
					}
					errorState.value = error
				}
		}
	}

	fun clearError() {
		errorState.value = null
	}

	fun clearMessage() {
		messageRes.value = null
	}

	fun loadUsers() {
		loadingState.value = true
		viewModelScope.launch {
			runCatching {
				// Takes only the first mapped emission, so later updates from the repository flow
				// are not seen until loadUsers runs again.
				MappedRoleSubjectFlow(rolesModel.getRoleSubjects(roleUuid)).first()
			}.onSuccess {
				usersState.value = it
				loadingState.value = false
			}.onFailure {
				errorState.value = it
				loadingState.value = false
			}
		}
	}
}
