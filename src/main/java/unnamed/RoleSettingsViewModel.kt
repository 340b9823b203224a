/*
 * Holds the role screen's state in one StateFlow that moves between loading, success and error
 * values. Loading fetches the roles and turns the session's client operations into action codes.
 * Delete, rename and selection derive new states from the success snapshot carried by the current
 * state, and each outcome is written back to the same flow.
 */
package unnamed

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.sysabex.lifebox.business.R
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import tr.com.sysabex.data.UserSessionStorage
import tr.com.sysabex.data.mapper.TypeMapper
import tr.com.sysabex.data.network.CreateNewRoleEntity
import tr.com.sysabex.data.ui.RoleVo
import unnamed.RolesUiState.ErrorState
import unnamed.RolesUiState.LoadingState
import unnamed.RolesUiState.SuccessState

class RoleSettingsViewModel(
    private val rolesModel: RoleSubjectRepository,
    private val userSessionStorage: UserSessionStorage
) : ViewModel() {

    /**
     * This is read once at construction, so the create permission stays fixed for this view
     * model's lifetime and is passed into the states built here.
     */
    private val canAddRole = userSessionStorage.hasClientOperations("ADD_ROLE")

    private val uiState = MutableStateFlow<RolesUiState>(LoadingState(canCreateRole = canAddRole))

    val uiStateFlow: StateFlow<RolesUiState>
        get() = uiState

    init {
        loadRoles()
    }

    fun deleteRole(roleVo: RoleVo) {
        // Keeps the current success snapshot inside the loading state, so the success branch below
        // can rebuild from it.
        uiState.value = LoadingState(uiState.value.successState, canAddRole)
        viewModelScope.launch {
            runCatching {
                rolesModel.deleteRole(roleVo.uuid).collect()
            }.onSuccess {
                // Removes the role by equality with the passed RoleVo and attaches a one-shot
                // success message to the copied snapshot.
                val lastState = uiState.value.successState!!
                val roles = lastState.roles.toMutableList().apply {
                    remove(roleVo)
                }
                uiState.value = lastState.copy(
                    roles = roles,
                    pendingMessageRes = R.string.business_app_account_settings_role_delete_success
                )
            }.onFailure {
                uiState.value = ErrorState(it, uiState.value.successState, canCreateRole = canAddRole)
            }
        }
    }

    fun loadRoles() {
        viewModelScope.launch {

            runCatching {
                withContext(SchedulerProvider.getDispatcherType()) {
                    // Only the first emission of getAllRoles is used, with each entity converted
                    // to RoleVo; a flow that completes without emitting yields an empty list.
                    val roles = rolesModel.getAllRoles().map {
                        it.map { t -> TypeMapper.convertTo(t, RoleVo::class.java) }
                    }.firstOrNull() ?: emptyList()

                    val permissionsViewAllowed =
                        userSessionStorage.hasClientOperations("ACCOUNT_PERMISSION_VIEWER")
                    val canEditRole = userSessionStorage.hasClientOperations("UPDATE_ROLES")
                    val canDeleteRole = userSessionStorage.hasClientOperations("DELETE_ROLE")

                    // Action codes are added in a fixed order: edit adds 1 and 2, view adds 0 and
                    // delete adds 3, so edit plus delete gives [1, 2, 3].
                    val permissions = buildList {
                        if (canEditRole) {
                            add(1)
                            add(2)
                        }

                        if (permissionsViewAllowed) {
                            add(0)
                        }

                        if (canDeleteRole) {
                            add(3)
                        }
                    }

                    SuccessState(
                        roles = roles,
                        actionTypes = permissions,
                        canCreateRole = canAddRole
                    ) as RolesUiState
                }
            }.onSuccess {
                uiState.value = it
            }.onFailure {
                uiState.value = ErrorState(it, canCreateRole = canAddRole)
            }
        }
    }

    fun renameRole(newName: String, roleVo: RoleVo) {
        viewModelScope.launch {
            // A blank name never reaches the repository; it clears the selection and shows a
            // message on the existing success snapshot.
            if (StringUtils.isBlank(newName)) {
                selectRole(null)
                uiState.value = uiState.value.successState!!.copy(
                    pendingMessageRes = R.string.business_app_rename_with_empty_text
                )
            } else {
                val model = CreateNewRoleEntity(newName)

                runCatching {
                    rolesModel.updateRole(roleVo.uuid, model).first()
                }.also {

                    it.onFailure { ex ->
                        uiState.value = ErrorState(ex, uiState.value.successState)
                    }

                    if (it.isSuccess) {
                        selectRole(null)

                        val lastState = uiState.value.successState!!
                        // The matching role is renamed in place, so the copied state holds the
                        // same list object with the new name; first throws if no role with that
                        // uuid remains.
                        lastState.roles.first { role -> role.uuid == roleVo.uuid }.let { foundRole ->
                            foundRole.name = newName
                        }

                        uiState.value = lastState.copy(
                            pendingMessageRes = R.string.business_app_account_settings_role_rename_success
                        )
                    }
                }
            }
        }
    }

    /**
     * Needs a success snapshot in the current state; only the selected role is replaced.
     */
    fun selectRole(roleVo: RoleVo?) {
        uiState.value = uiState.value.successState!!.copy(selectedRole = roleVo)
    }
}
