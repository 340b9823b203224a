package unnamed

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import tr.com.sysabex.data.mapper.TypeMapper
import tr.com.sysabex.data.network.CreateNewRoleEntity
import tr.com.sysabex.data.network.CreateNewRolePermissionEntity
import tr.com.sysabex.data.network.CreateNewRoleSubjectEntity
import tr.com.sysabex.data.network.RolePermissionEntity
import tr.com.sysabex.data.ui.RolePermissionItemVo
import tr.com.sysabex.data.ui.SuggestedContactItemVo

/**
 * The create-role dialog's view model; PageViewModelFactory builds it from RoleSubjectRepository,
 * FileRepository and AnalyticsTracker. It loads the permissions to pick from, searches members to
 * add, and creates the role with the checked permissions and picked members; events emits once the
 * role is created.
 */
class RoleViewModel(
    private val roleSubjectRepository: RoleSubjectRepository,
    private val fileRepository: FileRepository,
    private val analyticsTracker: AnalyticsTracker
) : ViewModel() {

    private val state = MutableStateFlow<ContactsUiState>(ContactsUiState.Loading())

    private val createdEvents = MutableSharedFlow<Unit>()

    private var searchJob: Job? = null

    val uiState: StateFlow<ContactsUiState>
        get() = state

    val events: SharedFlow<Unit>
        get() = createdEvents

    init {
        viewModelScope.launch {
            roleSubjectRepository.getRoles()
                .catch { state.value = ContactsUiState.Error(it) }
                .collect { permissions: List<RolePermissionEntity> ->
                    state.value = ContactsUiState.Success(
                        permissions.map { TypeMapper.convertTo(it, RolePermissionItemVo::class.java) }
                    )
                }
        }
    }

    fun onRoleCheckedChanged(item: RolePermissionItemVo, checked: Boolean) {
        val success = state.value.toSuccess() ?: return
        state.value = success.copy(permissions = success.permissions?.map { if (it == item) item.copy(isChecked = checked) else it })
    }

    fun getUsersSuggestions(query: String) {
        searchJob?.cancel()
        searchJob = viewModelScope.launch {
            try {
                val found = fileRepository.streamShareContacts(query).first()
                    .map { TypeMapper.convertTo(it, SuggestedContactItemVo::class.java) }
                state.value.toSuccess()?.let { state.value = it.copy(suggestedContacts = found) }
            } catch (e: CancellationException) {
                throw e
            } catch (e: Throwable) {
                state.value = ContactsUiState.Error(e, state.value.toSuccess())
            }
        }
    }

    fun onDropdownItemSelected(item: SuggestedContactItemVo) {
        val success = state.value.toSuccess() ?: return
        state.value = success.copy(selectedContacts = success.selectedContacts.orEmpty() + item)
    }

    fun onDropdownItemRemoved(item: SuggestedContactItemVo) {
        val success = state.value.toSuccess() ?: return
        state.value = success.copy(selectedContacts = success.selectedContacts.orEmpty() - item)
    }

    fun saveRole(name: String) {
        val success = state.value.toSuccess() ?: return
        state.value = ContactsUiState.Loading(success)
        val entity = CreateNewRoleEntity(
            name = name,
            permissions = success.permissions.orEmpty().map { it as RolePermissionItemVo }.filter { it.isChecked }
                .map { CreateNewRolePermissionEntity(it.uuid) },
            subjects = success.selectedContacts.orEmpty().map { it as SuggestedContactItemVo }
                .map { CreateNewRoleSubjectEntity(it.id, it.shareType) }
        )
        viewModelScope.launch {
            roleSubjectRepository.createRole(entity)
                .catch { state.value = ContactsUiState.Error(it, success) }
                .collect {
                    state.value = success
                    createdEvents.emit(Unit)
                }
        }
    }
}
