/*
 * Loads every role permission when it is created and marks the ones in the initial selection as
 * checked. Toggles edit that snapshot list in place. Saving sends only the uuids of the checked
 * permissions and emits an event each time the update flow emits. Both editing and saving act only
 * when the state yields a Success value; otherwise they return without doing anything.
 */
package unnamed

import androidx.compose.runtime.toMutableStateList
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.launch
import tr.com.sysabex.data.mapper.TypeMapper
import tr.com.sysabex.data.network.CreateNewRoleEntity
import tr.com.sysabex.data.network.CreateNewRolePermissionEntity
import tr.com.sysabex.data.network.RolePermissionEntity
import tr.com.sysabex.data.ui.RolePermissionItemVo

class RoleEditViewModel(
    private val rolesModel: RoleSubjectRepository,
    initialSelectedPermissions: List<String>
) : ViewModel() {

    /**
     * Starts as Loading with no data until the roles flow emits.
     */
    private val state: MutableStateFlow<PermissionState> = MutableStateFlow(PermissionState.Loading())

    /**
     * No replay: a save event emitted while nothing collects is lost.
     */
    private val saveEvents: MutableSharedFlow<Unit> = MutableSharedFlow()

    val saveEventsFlow: SharedFlow<Unit>
        get() = saveEvents

    val uiState: StateFlow<PermissionState>
        get() = state

    fun updatePermission(role: RolePermissionItemVo, checked: Boolean) {
        // Does nothing until the permissions are loaded.
        val permissions = state.value.successOrNull()?.permissions ?: return
        val index = permissions.indexOf(role)
        // The element is replaced with a copy rather than changed, so the snapshot state list
        // records a change and the UI recomposes.
        permissions[index] = permissions[index].copy(isChecked = checked)
    }

    fun saveRole(roleUuid: String, roleName: String) {
        viewModelScope.launch {
            val uiState = state.value.successOrNull() ?: return@launch
            // Loading keeps the current data so the list stays visible while the role is saved.
            state.value = PermissionState.Loading(uiState)
            rolesModel.updateRole(roleUuid, CreateNewRoleEntity(
                name = roleName,
                permissions =  uiState.permissions
                    ?.filter { permission -> permission.isChecked }
                    ?.map { permission -> CreateNewRolePermissionEntity(
                        permission.uuid
                    ) }
            )).catch { throwable ->
                state.value = PermissionState.Error(throwable, state.value.successOrNull())
            }.collect {
                // One event for each value emitted by the update flow.
                saveEvents.emit(Unit)
            }
        }
    }

    init {
        viewModelScope.launch {
            // A load error gives an Error state with no previous data.
            rolesModel.getRoles()
                .catch { throwable ->
                    state.value = PermissionState.Error(throwable)
                }
                .collect { roles: List<RolePermissionEntity> ->
                    val permissions = roles
                        .map { role -> TypeMapper.convertTo(value = role, toClass = RolePermissionItemVo::class.java) }
                        .onEach { permission -> permission.isChecked = permission.uuid in initialSelectedPermissions }
                    // Each emission of the roles flow replaces the whole state, including any
                    // checks the user has toggled.
                    state.value = PermissionState.Success(
                        permissions = permissions.toMutableStateList(),
                        initialSelectedPermissions = initialSelectedPermissions
                    )
                }
        }
    }
}
