/*
 * Builds the screen state for a company's users list and account usage. Five mutable flows (usage,
 * two loading flags, error and sort) are combined into one StateFlow, which also carries a paged
 * user list and permission flags that are read once from session storage. The paging source reads
 * the current sort from that combined state, raises the refresh flag while it loads the first
 * page, and reports failures into the shared error flow. The init block calls refresh, which loads
 * account usage in viewModelScope.
 */
package unnamed

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingSource
import androidx.paging.cachedIn
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import tr.com.sysabex.data.UserSessionStorage
import tr.com.sysabex.data.mapper.TypeMapper
import tr.com.sysabex.data.ui.AccountUsageVo
import tr.com.sysabex.data.ui.UserItemVo

class AccountUsageViewModel(
    private val accountModel: AccountRepository,
    private val userSessionStorage: UserSessionStorage
) : ViewModel() {

    companion object {
        private const val PAGE_SIZE = 20
    }

    /**
     * These flags are read once when the ViewModel is built, so later changes to the session's
     * operations are not reflected.
     */
    private val hasPermissionToListUsers =
        userSessionStorage.hasClientOperations("LIST_USERS")
    private val removeUserExternal =
        userSessionStorage.hasClientOperations("REMOVE_USER")
    private val addUser = userSessionStorage.hasClientOperations("ADD_USER")

    private val error = MutableStateFlow<Throwable?>(null)
    private val sort = MutableStateFlow<Int>(userSessionStorage.accountUsersSort)
    private val accountUsage = MutableStateFlow<AccountUsageVo?>(null)
    private val initialLoading = MutableStateFlow<Boolean>(false)
    private val secondLoading = MutableStateFlow<Boolean>(false)
    private val searchQuery = MutableStateFlow<String?>(null)

    /**
     * The factory reads searchQuery each time Paging builds a new source, so a new query only
     * takes effect when the paging data is invalidated or refreshed. cachedIn keeps loaded pages
     * in viewModelScope, so they are shared across collectors.
     */
    private val pager =
        Pager(
            config = PagingConfig(pageSize = PAGE_SIZE),
            pagingSourceFactory = {
                buildPagingSource(searchQuery.value)
            }
        ).flow.cachedIn(viewModelScope)

    /**
     * WhileSubscribed stops the combine when nothing collects. The initial value starts with
     * isRefreshing true and takes its sort from storage, matching the sort MutableStateFlow.
     */
    val uiState: StateFlow<UsersActionsUiState> = combine(
        accountUsage,
        initialLoading,
        secondLoading,
        error,
        sort
    ) { accountUsage, initialLoading, secondLoading,  error, sortBy ->
        UsersActionsUiState(
            userItems = pager,
            isLoading = initialLoading,
            isRefreshing = secondLoading,
            error = error,
            accountUsage = accountUsage,
            isUsersListVisible = hasPermissionToListUsers,
            isRemoveUserActionAllowed = removeUserExternal,
            isPlusButtonVisible = addUser,
            sortType = sortBy
        )

    }.stateIn(
        scope = viewModelScope,
        started = SharingStarted.WhileSubscribed(),
        initialValue = UsersActionsUiState(
            userItems = pager,
            isRefreshing = true,
            isUsersListVisible = hasPermissionToListUsers,
            isRemoveUserActionAllowed = removeUserExternal,
            isPlusButtonVisible = addUser,
            sortType = userSessionStorage.accountUsersSort
        )
    )

    private fun buildPagingSource(query: String?) = UserPagingSource(query)

    inner class UserPagingSource(private val query: String?) : PagingSource<Int, UserItemVo>() {

        // Every page is built with prevKey null, so in practice this returns the nextKey of the
        // closest page minus one. A nextKey of 3 gives 2, and a last page with a null nextKey
        // gives null.
        override fun getRefreshKey(state: androidx.paging.PagingState<Int, UserItemVo>): Int? {
            return state.anchorPosition?.let { anchorPosition ->
                state.closestPageToPosition(anchorPosition)?.prevKey?.plus(1)
                    ?: state.closestPageToPosition(anchorPosition)?.nextKey?.minus(1)
            }
        }

        override suspend fun load(
            params: LoadParams<Int>
        ): LoadResult<Int, UserItemVo> {
            return try {
                // A null key means the first load, which uses key 0 and is the only case that
                // raises the refresh flag.
                val currentKey = params.key ?: 0

                if (currentKey == 0)
                    secondLoading.compareAndSet(secondLoading.value, true)

                // The sort comes from uiState.value, so selectLine affects loads that run after
                // the combined state has picked up the new sort.
                val funcUserType = uiState.value.sortType
                val sortValue = SortTypeMapper.getSortField(funcUserType)
                val orderValue = SortTypeMapper.getSortOrder(funcUserType)

                val users = accountModel.searchCompanyUsers(
                    companyUuid = userSessionStorage.companyUuid,
                    sortBy = sortValue,
                    sortOrder = orderValue,
                    offset = currentKey,
                    limit = PAGE_SIZE,
                    filter = query
                ).map { list ->
                    list.map {
                        TypeMapper.convertTo(
                            it,
                            UserItemVo::class.java
                        ) as UserItemVo
                    }
                }.first()

                // a short page is the last one
                val nextKey = if (users.isEmpty() || users.size < PAGE_SIZE) null else currentKey + 1

                secondLoading.compareAndSet(secondLoading.value, false)

                LoadResult.Page(
                    data = users,
                    prevKey = null,
                    nextKey = nextKey
                )
            } catch (e: CancellationException) {
                // Cancellation is rethrown so that coroutine cancellation propagates instead of
                // being turned into a load error.
                throw e
            } catch (e: Exception) {
                // A failure clears the refresh flag, publishes the exception for the screen, and
                // also returns it to Paging as an error result.
                secondLoading.value = false
                error.value = e
                LoadResult.Error(e)
            }
        }
    }

    init {
        refresh()
    }

    fun clearError() {
        error.value = null
    }

    fun setSearchQuery(query: String?) {
        searchQuery.value = query
    }

    /**
     * The chosen sort is saved to session storage so that a later ViewModel starts with it, and it
     * is pushed to the sort flow for the state.
     */
    fun selectLine(line: Int) {
        userSessionStorage.accountUsersSort = line
        sort.value = line
    }

    fun refresh() {

        fun getUsage() {
            // The flag is raised before launching, so it is already true when the coroutine
            // starts.
            secondLoading.compareAndSet(secondLoading.value, true)

            viewModelScope.launch {
                runCatching {

                    accountModel.getAccountUsage(userSessionStorage.companyUuid)
                        .map { list ->
                            TypeMapper.convertTo(
                                list,
                                AccountUsageVo::class.java
                            ) as AccountUsageVo
                        }.first()

                }.onSuccess { rs ->
                    accountUsage.value = rs
                }.onFailure { ex ->
                    error.value = ex
                }
                // This runs after both success and failure, so the refresh flag always drops once
                // the usage request ends.
                secondLoading.value = false
            }
        }

        getUsage()
    }
}
