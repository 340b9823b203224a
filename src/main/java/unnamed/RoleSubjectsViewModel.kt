/*
 * Holds the state of a screen that searches share contacts, picks one and adds it as a subject to
 * the role named by roleUuid. Five private flows are merged into one uiState that the screen
 * observes, and each public method writes to some of them. searchContacts fills suggestions,
 * selectContact and removeSelected change selected, saveRoles sends the selection and sets saving,
 * saved or error, and clearError resets error.
 */
package unnamed

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.google.gson.Gson
import com.sysabex.lifebox.business.R
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import tr.com.sysabex.data.mapper.TypeMapper
import tr.com.sysabex.data.network.RoleSubjectEntity
import tr.com.sysabex.data.ui.SuggestedContactItemVo
import tr.com.sysabex.ui.settings.roles.manage.add.AddRoleSubjectException

class RoleSubjectsViewModel(
    private val rolesModel: RoleSubjectRepository,
    private val roleUuid: String,
    private val fileSystemModel: FileRepository,
    private val gson: Gson
) : ViewModel() {

    /**
     * saving is true from a saveRoles call until its request ends; saved only ever goes from false
     * to true.
     */
    private val saving: MutableStateFlow<Boolean> = MutableStateFlow(false)
    private val saved: MutableStateFlow<Boolean> = MutableStateFlow(false)

    /**
     * Though a list, selectContact replaces it with one item, and saveRoles sends only the first
     * element.
     */
    private val selected: MutableStateFlow<List<SuggestedContactItemVo>> = MutableStateFlow(emptyList())

    private val suggestions: MutableStateFlow<List<SuggestedContactItemVo>> = MutableStateFlow(emptyList())

    private val error: MutableStateFlow<Throwable?> = MutableStateFlow(null)

    /**
     * Kept so a new query can cancel the search still running.
     */
    private var searchJob: Job? = null

    /**
     * With WhileSubscribed the sources are only collected while someone observes; until then the
     * value is the default AddRoleSubjectUiState().
     */
    val uiState: StateFlow<AddRoleSubjectUiState> = combine(
        saving,
        error,
        selected,
        suggestions,
        saved
    ) { saving, error, selected, suggestions, saved ->
        AddRoleSubjectUiState(
            saving = saving,
            saved = saved,
            error = error,
            suggestions = suggestions,
            selected = selected
        )
    }.stateIn(
        viewModelScope,
        SharingStarted.WhileSubscribed(),
        AddRoleSubjectUiState()
    )

    fun removeSelected(item: SuggestedContactItemVo) {
        // A new list is assigned because a StateFlow skips values equal to its current one; if
        // item is absent the list is unchanged.
        val copy = selected.value.toMutableList().apply { remove(item) }
        selected.value = copy
    }

    fun selectContact(item: SuggestedContactItemVo) {
        selected.value = listOf(item)
    }

    fun clearError() {
        error.value = null
    }

    fun saveRoles() {
        // Set before launching so the screen sees saving at once.
        saving.value = true

        viewModelScope.launch {
            try {
                val toBeSend = selected.value.map { suggest ->
                    TypeMapper.convertTo(suggest, RoleSubjectEntity::class.java)
                }

                // collect() runs the returned flow to its end before saved is set; an empty
                // selection makes first() throw, which the catch below handles.
                rolesModel.addRoleSubject(
                    roleUuid,
                    toBeSend.first()
                ).collect()

                saving.value = false
                saved.value = true

            } catch (e: Throwable) {
                saving.value = false
                // Codes 6107 and 5202 become an AddRoleSubjectException carrying a string
                // resource; any other failure is stored unchanged.
                val errorCode = HttpErrorUtils.extractErrorCode(e, gson)
                // 6107: adding a user failed, 5202: adding a group failed
                val actualError = when (errorCode) {
                    6107 ->
                        AddRoleSubjectException(
                            R.string.business_app_account_settings_role_three_dot_manage_users_add_user_fail_6107
                        )


                    5202 ->
                        AddRoleSubjectException(
                            R.string.business_app_account_settings_role_three_dot_manage_users_groups_plus_button_pop_up_save_fail_5202
                        )

                    else -> e
                }
                error.value = actualError
            }
        }
    }

    fun searchContacts(query: String) {
        // Cancelling the old search means only the latest query's result reaches suggestions.
        searchJob?.cancel()
        searchJob = viewModelScope.launch {
            try {
                // first() takes the first emitted list and stops collecting.
                suggestions.value = this@RoleSubjectsViewModel.fileSystemModel.streamShareContacts(
                    query
                ).map { ls -> ls.map { e -> TypeMapper.convertTo(e, SuggestedContactItemVo::class.java) } }.first()
            } catch (e: CancellationException) {
                // Rethrown so a search cancelled by a newer one is not shown as an error.
                throw e
            } catch (e: Throwable) {
                error.value = e
            }
        }
    }
}
