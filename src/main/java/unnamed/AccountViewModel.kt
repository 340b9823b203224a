/*
 * Builds one StateFlow of account screen state by combining five private MutableStateFlows:
 * loading, error, language, account list and active account. The constructor seeds the active
 * account from stored session fields, copies the base class's loading and error LiveData into
 * those flows, and then calls loadAccounts. loadAccounts reads one sessions response, maps it into
 * view objects, and writes either the result or the failure back into the flows. setLanguage
 * updates the flow, persists the value and notifies the application helper, while the remaining
 * methods hand off to the upload queue, downloader and session storage.
 */
package unnamed

import androidx.lifecycle.asFlow
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import tr.com.sysabex.LifeBoxApplication
import tr.com.sysabex.data.UserSessionStorage
import tr.com.sysabex.data.mapper.TypeMapper
import tr.com.sysabex.data.ui.AccountVo
import tr.com.sysabex.data.ui.ActiveAccountVo
import tr.com.sysabex.downloader.FileDownloader

class AccountViewModel(
    private val accountModel: AccountRepository,
    authenticationModel: AuthRepository,
    private val userSessionStorage: UserSessionStorage,
    private val syncManager: UploadQueueManager,
    private val fileDownloader: FileDownloader
) : SyncLogoutViewModel(authenticationModel = authenticationModel, syncManager = syncManager, fileDownloader = fileDownloader) {

    private val loadingState = MutableStateFlow(false)

    /**
     * Seeded from themeType, the same storage field that setLanguage writes, so the language is
     * kept under that name.
     */
    private val languageId = MutableStateFlow(userSessionStorage.themeType)

    private val accountList = MutableStateFlow<List<AccountVo>>(emptyList())

    /**
     * Built once from stored session values. The admin flag is true only when clientOperations
     * contains "COMPANY_SETTINGS". It also serves as the initial UI value, so stored data shows
     * until loadAccounts succeeds.
     */
    private val activeAccount = ActiveAccountVo(
        userSessionStorage.userName,
        userSessionStorage.userSurname,
        userSessionStorage.userEmail,
        userSessionStorage.profilePhoto,
        userSessionStorage.clientOperations.contains("COMPANY_SETTINGS")
    )

    private val activeAccountState = MutableStateFlow(activeAccount)

    private val errorState = MutableStateFlow<Throwable?>(null)

    /**
     * Not part of accountsFlow. It is exposed only through getProgressState, and nothing in this
     * class sets it back to false.
     */
    private val progressState = MutableStateFlow(false)

    /**
     * Combined UI state of the account flows.
     */
    private val accountsFlow: StateFlow<AccountsUiState>


    init {
        // MutableStateFlows always hold a value, so combine emits at once and again on any change.
        // WhileSubscribed keeps the upstream active only while collectors exist. The initialValue
        // sets only activeAccount and languageId, leaving the other fields at AccountsUiState's
        // defaults.
        accountsFlow = combine(
            flow = loadingState,
            flow2 = errorState,
            flow3 = languageId,
            flow4 = accountList,
            flow5 = activeAccountState
        ) { loading, error, language, accounts, active ->
            AccountsUiState(
                isLoading = loading,
                error = error,
                languageId = language,
                availableAccounts = accounts,
                activeAccount = active
            )
        }.stateIn(
            scope = viewModelScope,
            started = SharingStarted.WhileSubscribed(),
            initialValue = AccountsUiState(
                activeAccount = activeAccount,
                languageId = userSessionStorage.themeType
            )
        )

        // Mirrors the loading LiveData into loadingState. Only events emitted by the LiveData are
        // written.
        getLoading().asFlow()
            .onEach { event ->
                loadingState.value = event.peekValue()
            }
            .launchIn(viewModelScope)

        // Copies each emitted error event's value into errorState so it reaches accountsFlow.
        getError().asFlow()
            .onEach { event ->
                errorState.value = event.peekValue()
            }
            .launchIn(viewModelScope)

        // map is used only for its side effect. Every emission sets progressState to true,
        // whatever value the LiveData carries.
        getLoadingState()
            .asFlow()
            .map { progressState.value = true }
            .launchIn(viewModelScope)

        // Runs after the three collectors are launched.
        loadAccounts()
    }

    /**
     * Loads the active account and the list of sessions.
     */
    fun loadAccounts() {
        // The expected value is the one just read, so the swap fails only if another write lands
        // in between. In effect it sets loading to true.
        loadingState.compareAndSet(
            expect = loadingState.value,
            update = true
        )

        viewModelScope.launch {
            // Any exception from the request or the mapping, including a null email hitting the !!
            // below, is routed to onFailure.
            runCatching {
                // first() takes only the first emission of the sessions flow.
                accountModel.getSessions()
                    .map { response ->
                        val accounts: List<AccountVo> =
                            response.sessions
                                ?.map {
                                    // A null sessions list yields an empty account list.
                                    TypeMapper.convertTo(it, AccountVo::class.java)
                                }
                                ?: emptyList()

                        val activeSession = response.activeSession

                        // Name, surname and email come from the server's active session, but the
                        // photo and admin flag still come from local storage.
                        val activeAccount = ActiveAccountVo(
                            activeSession.name,
                            activeSession.surname,
                            activeSession.email!!,
                            userSessionStorage.profilePhoto,
                            userSessionStorage.clientOperations.contains("COMPANY_SETTINGS")
                        )
                        // onSuccess reads the active account as .first and the list as .second, so
                        // the argument order matters.
                        BitmapSnapshot(activeAccount, accounts)
                    }
                    .first()
            }.onSuccess { accountsState ->
                activeAccountState.value = accountsState.first
                accountList.value = accountsState.second
                // Loading is cleared only after both results are written, so the UI never sees a
                // finished load with old data.
                loadingState.compareAndSet(
                    expect = loadingState.value,
                    update = false
                )
            }.onFailure { throwable ->
                errorState.value = throwable
                // On failure, the list and active account keep their previous values, and the
                // error is set before loading clears.
                loadingState.compareAndSet(
                    expect = loadingState.value,
                    update = false
                )
            }
        }
    }

    fun refresh() {
        // Hands off to the base class's logout with refreshConfig = true; no local flow is reset
        // here.
        logout(refreshConfig = true)
    }

    /**
     * Clears the current error.
     */
    fun clearError() {
        // Only the local value is cleared; a later error event from the LiveData writes it again.
        errorState.value = null
    }

    /**
     * Changes the application language and persists it.
     */
    fun setLanguage(languageId: Int) {
        // The flow is updated first so the UI reacts, then the value is persisted and passed to
        // the application helper.
        this.languageId.value = languageId
        userSessionStorage.themeType = languageId
        LifeBoxApplication.helper.updateLanguage(languageId)
    }

    fun syncAndRefresh() {
        // Cancels uploads with cleanup, then cancels downloads. The subscribe callbacks do
        // nothing, so the subscription serves only to start the cancellation.
        syncManager.cancelUpload(shouldCleanup = true)

        fileDownloader
            .cancelDownloads()
            .subscribe(
                {},
                {}
            )
    }

    /**
     * Returns the stored email, not the user's name.
     */
    fun getUserName(): String = userSessionStorage.userEmail

    fun getAccountDisplayName(): String =
        AccountVo.combineNames(userSessionStorage.userName, userSessionStorage.userSurname)

    fun getSessionId(): String =
        userSessionStorage.accountUuid

    fun getAccountsFlow(): StateFlow<AccountsUiState> =
        accountsFlow

    fun isDownloadEnabled(): Boolean = fileDownloader.hasQueuedItems()

    /**
     * Returns the mutable flow itself, so callers can also write it.
     */
    fun getProgressState(): MutableStateFlow<Boolean> = progressState

    fun isSyncing() = syncManager.hasActiveUploads()
}
