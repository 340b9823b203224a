/*
 * Fetches a file's sharing details on the IO dispatcher, converts its members to
 * PrivateShareMemberInfoVo and sorts them, then publishes a MembersUiState and the favorite flag.
 * Loading is switched on before the fetch and off after it, and a thrown error goes to
 * handleError.
 */
package unnamed

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import tr.com.sysabex.data.mapper.TypeMapper
import tr.com.sysabex.data.ui.PrivateShareMemberInfoVo

class PeopleViewModel(
    private val fileUuid: String,
    private val secondaryId: String?,
    private val fileSystemModel: FileRepository
) : BaseViewModel("Who has access") {

    val uiState = MutableLiveData<MembersUiState>()
    var isFavorite: Boolean = false
        private set

    // Members with a user name come first, ordered case-insensitively.
    private val memberComparator = Comparator<PrivateShareMemberInfoVo> { a, b ->
        when {
            // For user names "bob", null and "Alice", the sorted order is "Alice", "bob", then the
            // member with no name.
            a.userName != null && b.userName != null -> a.userName!!.compareTo(b.userName!!, ignoreCase = true)
            a.userName != null -> -1
            b.userName != null -> 1
            else -> 0
        }
    }

    fun loadMembers() {
        viewModelScope.launch {
            setLoading(true)
            runCatching {
                withContext(Dispatchers.IO) {
                    val fileInfo = fileSystemModel.getFileInfo(fileUuid, secondaryId)
                    // The values are computed off the main thread and assigned to state only in
                    // onSuccess.
                    Triple(
                        fileInfo.permissions?.bitmask ?: ABSENT_BITMASK,
                        (fileInfo.members ?: emptyList())
                            .map { TypeMapper.convertTo(it, PrivateShareMemberInfoVo::class.java) }
                            .sortedWith(memberComparator),
                        fileInfo.isFavorite
                    )
                }
            }.onSuccess { result ->
                uiState.value = MembersUiState(
                    uiStatusFlags = result.first,
                    members = result.second
                )
                isFavorite = result.third
            }.onFailure {
                handleError(it)
            }
            // Runs after both success and failure because runCatching holds any exception from the
            // fetch.
            setLoading(false)
        }
    }

    companion object {
        /**
         * Used as the status flags when the file info has no permissions.
         */
        private const val ABSENT_BITMASK = 0
    }
}
