/*
 * Drives a paged folder picker over a remote file repository and exposes LiveData state for a view
 * to observe. navigateTo, pushFolder, popFolder and clearAndReload restart paging and launch a
 * coroutine load, while refresh fetches the next page of the same folder. Each loaded page updates
 * items, the empty and loading flags, create permission from the first parent entity and the
 * parent entities. The mediators built in init derive the title, back button, new-folder
 * visibility and submit state from those flags. Subclasses supply the title text, the default
 * folder, the folder-creation rule and the concrete folderList and selectedFolder holders, and may
 * override page fetching and the root entry.
 */
package unnamed

import android.content.Context
import android.graphics.drawable.Drawable
import androidx.core.content.ContextCompat
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.google.gson.Gson
import com.sysabex.lifebox.business.R
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import retrofit2.HttpException
import tr.com.sysabex.data.UserSessionStorage
import tr.com.sysabex.data.mapper.TypeMapper
import tr.com.sysabex.data.network.FileInfoEntity
import tr.com.sysabex.data.network.FolderCollectionEntity
import tr.com.sysabex.data.ui.FolderItemVo
import tr.com.sysabex.data.ui.NewFolderItemVo
import tr.com.sysabex.exceptions.InvalidFolderNameException
import tr.com.sysabex.exceptions.NoCreatePermissionException

/**
 * targetDiskType selects one of three disk areas. getTitle, diskIconRes and rootFolderId throw for
 * any other value, so startLoading fails before it launches anything if the value is out of range.
 */
abstract class FolderBrowserViewModel(
    protected val fileSystemModel: FileRepository,
    protected val userSessionStorage: UserSessionStorage,
    val gson: Gson,
    protected val resourcesResolver: ResourcesResolver,
    name: String? = null
) : BaseViewModel(name) {

    val items = MutableLiveData<MutableList<FolderItemVo>>(mutableListOf())
    val parentFolderList = MutableLiveData<MutableList<FolderItemVo>>(mutableListOf())
    /**
     * After a load this is true only when the page came back full, for example 10 items with
     * pageSize 10, meaning another page may follow.
     */
    @JvmField
    val loading = MutableLiveData(true)
    val empty = MutableLiveData(false)
    val firstPageLoading = MutableLiveData(false)
    val loaded = MutableLiveData(false)
    abstract val folderList: MutableLiveData<*>
    protected val isSelectionEnabled = true
    val newFolderVisible = MediatorLiveData<Boolean>()
    val titleMediator = MediatorLiveData<String>()
    /**
     * Null means the disk root. isAtRoot, the back button and the root entry all depend on this.
     */
    val currentFolderUuid = MutableLiveData<String?>(null)
    abstract val selectedFolder: MutableLiveData<*>
    val backButtonVisible = MediatorLiveData<Boolean>()
    val submitEnabled = MediatorLiveData<Boolean>()
    val navigationEvent = MutableLiveData<OnceValue<Unit>>()
    val canCreate = MutableLiveData(true)
    val refreshing = MutableLiveData(false)
    val scrollToTop = MutableLiveData<OnceValue<Unit>>()
    val currentFolderEntities = MutableLiveData<List<FileInfoEntity>>()
    /**
     * navigateTo cancels this job before starting another, and refresh does nothing while it is
     * active.
     */
    protected var loadJob: Job? = null
        private set
    /**
     * This is a zero-based page index, not an item offset. It rises by one per full page and is
     * passed straight to the repository.
     */
    protected var pageOffset = 0
    val pageSize = 10
    var accountUuid: String? = null
        private set
    /**
     * It holds one of the companion disk-area constants and starts at 0, the my-disk area.
     */
    protected val targetDiskType = MutableLiveData(0)

    /**
     * Each mediator recomputes whenever one of its sources changes, so title, back button,
     * new-folder and submit state follow loads and navigation without explicit calls.
     */
    init {
        submitEnabled.addSource(refreshing) {
            updateSubmitEnabled()
        }
        submitEnabled.addSource(loaded) {
            updateSubmitEnabled()
        }
        backButtonVisible.addSource(currentFolderUuid) {
            backButtonVisible.value = currentFolderUuid.value != null
        }
        titleMediator.addSource(currentFolderUuid) {
            titleMediator.value = getTitleText()
        }
        titleMediator.addSource(empty) {
            titleMediator.value = getTitleText()
        }
        titleMediator.addSource(canCreate) {
            titleMediator.value = getTitleText()
        }
        newFolderVisible.addSource(canCreate) {
            newFolderVisible.value = canCreateFolder()
        }
        titleMediator.addSource(loaded) {
            titleMediator.value = getTitleText()
        }
    }

    abstract fun canCreateFolder(): Boolean

    /**
     * The folderUuid argument receives the account id from navigateTo or getCurrentFolderUuid from
     * refresh. The folder being listed comes from currentFolderUuid.
     */
    private fun startLoading(folderUuid: String?) {
        refreshing.value = true
        empty.value = false

        // Only a first page resets loaded and raises firstPageLoading, so later pages keep the
        // list shown as loaded while the next page is fetched.
        if (pageOffset == 0) {
            firstPageLoading.value = true
            loaded.value = false
        }

        loading.value = true

        // rootFolderId yields the stored sort preference of the current disk area, which the
        // mapper splits into a field and a direction.
        val fileSortType = rootFolderId
        val sortField = SortTypeMapper.getSortField(fileSortType)
        val direction = SortTypeMapper.getSortOrder(fileSortType)

        loadJob = viewModelScope.launch {
            // runCatching also catches cancellation, so onFailure rethrows CancellationException;
            // otherwise a load cancelled by navigateTo would reach handleError.
            runCatching {
                withContext(SchedulerProvider.getDispatcherType()) {
                    loadFolderPage(
                        folderUuid,
                        currentFolderUuid.value,
                        sortField,
                        direction,
                        pageOffset,
                        pageSize
                    )
                }
            }.onSuccess { pageList ->
                firstPageLoading.value = false
                loaded.value = true
                val parentEntities = pageList.parentFolderList!!
                // Permission is read from the first parent entity only; with no parents the
                // bitmask defaults to 0 before the bit test.
                val permissions = parentEntities.firstOrNull()?.permissions?.bitmask ?: 0
                canCreate.value = BitFlags.INSTANCE.hasFlag(permissions, CREATE_PERMISSION_BIT)
                val newList = pageList.fileList?.map {
                    TypeMapper.convertTo(it, FolderItemVo::class.java)
                }?.toMutableList() ?: mutableListOf()
                empty.value = pageOffset == 0 && newList.isEmpty()
                // Example: with pageSize 10, a page of 10 sets loading and moves pageOffset from 0
                // to 1, while a page of 4 clears loading and sets pageOffset to -1.
                loading.value = newList.size == pageSize
                // A first page replaces the list. Later pages append to the list already in items,
                // mutating it in place before it is reassigned.
                val currentItems = when (pageOffset) {
                    0 -> mutableListOf()
                    else -> items.value!!
                }
                // This runs before addAll, so the root entry, when added, sits at index 0 ahead of
                // the page's items.
                addNewFolderEntry(currentItems, newList)
                currentItems.addAll(newList)
                items.value = currentItems
                onParentListLoaded(parentEntities)
                currentFolderEntities.value = parentEntities
                // -1 marks that the last page has been loaded
                if (loading.value!!) pageOffset++ else pageOffset = -1
            }.onFailure { e ->
                if (e is CancellationException) throw e
                loading.value = false
                handleError(e)
            }
        }
    }

    protected open suspend fun loadFolderPage(
        folderUuid: String?,
        currentFolderUuid: String?,
        sortField: String,
        sortOrder: String,
        pageOffset: Int,
        pageSize: Int
    ): FolderCollectionEntity {
        // Shared-with-me passes folderUuid through as it is, possibly null. Other areas fall back
        // to getCurrentFolderUuid, which must then be non-null or the !! throws.
        val result = when (targetDiskType.value) {
            SHARED_WITH_ME -> {
                fileSystemModel.fetchFolderCollection(
                    folderUuid, currentFolderUuid, sortField, sortOrder, pageOffset, pageSize, true
                )
            }
            else -> {
                val targetFolderUuid = folderUuid ?: getCurrentFolderUuid()!!
                fileSystemModel.listFolderEntries(
                    targetFolderUuid, currentFolderUuid, sortField, sortOrder, pageOffset, pageSize, true
                )
            }
        }
        return result
    }

    /**
     * Paging always restarts from page 0. A null uuid targets the disk root, and a null accountId
     * lets getCurrentFolderUuid fall back to the session ids.
     */
    protected fun navigateTo(uuid: String? = null, accountId: String? = null) {
        loadJob?.cancel()
        currentFolderUuid.value = uuid
        this.accountUuid = accountId
        pageOffset = 0
        startLoading(accountId)
    }

    /**
     * This acts as the load-more trigger: it keeps the current pageOffset, so it fetches the next
     * page of the same folder. It is ignored during a load or after the last page.
     */
    fun refresh() {
        val isLoading = loadJob?.isActive == true
        val allPagesLoaded = pageOffset == -1
        if (!isLoading && !allPagesLoaded) {
            startLoading(getCurrentFolderUuid())
        }
    }

    /**
     * Appends the opened folder to the breadcrumb trail and reassigns the same list so observers
     * fire. A null model leaves the trail unchanged and opens the root.
     */
    open fun pushFolder(model: FolderItemVo?) {
        var folderUuid: String? = null
        var folderAccountUuid: String? = null
        model?.let {
            val list = parentFolderList.value!!
            list.add(it)
            parentFolderList.value = list
            folderUuid = it.uuid
            folderAccountUuid = it.accountUuid
        }
        navigateTo(folderUuid, folderAccountUuid)
    }

    /**
     * With no argument it drops the last breadcrumb and opens the new last one, or the root when
     * the trail empties; removeLast throws on an already empty trail. With a breadcrumb it
     * truncates the trail just after it: for trail [A, B, C], B gives [A, B] and opens B. An entry
     * that is not in the trail gives indexOf -1 and an empty trail.
     */
    open fun popFolder(parentFolder: FolderItemVo? = null) {
        parentFolderList.value!!.apply {
            var folderUuid: String? = null
            var folderAccountUuid: String? = null

            if (parentFolder == null) {
                removeLast()
                parentFolderList.value = this
                lastOrNull()?.let {
                    folderUuid = it.uuid
                    folderAccountUuid = it.accountUuid
                }
            } else {
                val subList = take(indexOf(parentFolder) + 1).toMutableList()
                parentFolderList.value = subList
                folderUuid = parentFolder.uuid
                folderAccountUuid = parentFolder.accountUuid
            }

            navigateTo(folderUuid, folderAccountUuid)
        }
    }

    /** The navigation button inside a folder: one level up. */
    fun confirmSelection() = popFolder()

    /**
     * Empties the breadcrumb trail, reassigns it to notify observers, and reloads the disk root
     * with the session account.
     */
    fun clearAndReload() {
        parentFolderList.value!!.clear()
        parentFolderList.value = parentFolderList.value!!
        navigateTo()
    }

    /**
     * Adds the disk itself as a selectable first entry, only on the first page at the root and
     * never for shared-with-me. The entry has a null uuid and carries a warning when the loaded
     * permissions deny creation.
     */
    protected open fun addNewFolderEntry(
        currentItems: MutableList<FolderItemVo>,
        items: List<FolderItemVo>
    ) {
        if (pageOffset != 0 || !isAtRoot()) return
        if (refreshing.value!!) {
            if (targetDiskType.value == SHARED_WITH_ME) return

            val folderItemVo = FolderItemVo(
                accountUuid = getCurrentFolderUuid(),
                uuid = null,
                name = getTitle(),
                parent = null,
                iconRes = diskIconRes
            )
            folderItemVo.isSelected = isSelectionEnabled
            if (!canCreate.value!!) {
                folderItemVo.warningText =
                    resourcesResolver.getString(R.string.business_app_folder_picker_no_permission_copy_in_root)
            }

            currentItems.add(0, folderItemVo)
        }
    }

    fun createFolder(folderName: String?) {
        // An empty or null name is rejected before any request is made.
        if (folderName.isNullOrEmpty()) {
            handleError(InvalidFolderNameException())
            return
        }
        viewModelScope.launch {
            val folderUuid = requireCurrentFolderUuid()
            // At the root this is null, so the folder is created directly under the account or
            // company id.
            val parentFileUuid = currentFolderUuid.value
            runCatching {
                setLoading(true)
                fileSystemModel.createSharedFolderRequest(folderUuid, parentFileUuid, folderName)
            }.onSuccess {
                setLoading(false)
                // The event fires first; then the new folder is pushed and opened, which starts
                // its load.
                navigationEvent.value = OnceValue(Unit)
                pushFolder(FolderItemVo(it.accountUuid, it.uuid, it.name, it.parentFileUuid))
            }.onFailure { throwable ->
                setLoading(false)
                if (throwable is HttpException) {
                    val httpCode = throwable.code()
                    // The error body is read once here and handed to extractErrorCode rather than
                    // read again.
                    val errorBody = throwable.response()?.errorBody()?.string()
                    // HTTP 412 whose body mentions an invalid folder name maps to
                    // InvalidFolderNameException. Other HTTP errors are checked for code 5409,
                    // which becomes a ConflictException carrying the request inputs. Everything
                    // else reaches handleError unchanged.
                    if (httpCode == 412 && errorBody != null && errorBody.contains("Invalid folder name")) {
                        handleError(InvalidFolderNameException())
                        return@onFailure
                    } else {
                        val errorCode = ErrorMessageMapper.extractErrorCode(throwable, gson, errorBody)
                        if (errorCode == 5409) {
                            handleError(ConflictException(folderUuid, parentFileUuid, folderName))
                            return@onFailure
                        }
                    }
                }
                handleError(throwable)
            }
        }
    }

    fun removeItem(folderItemVo: FolderItemVo) {
        items.value!!.remove(folderItemVo)
        items.value = items.value
        // pageOffset <= 0 covers both an unadvanced first page and a fully loaded folder. For
        // example, a single 3-item page leaves pageOffset at -1, so removing all three shows the
        // empty state, while it stays false when more pages remain.
        empty.value = pageOffset <= 0 && items.value!!.isEmpty()
    }

    fun showNewFolderItem() {
        // Without create permission this reports NoCreatePermissionException instead. Insertion is
        // skipped while any item has type 14.
        if (canCreate.value!!) {
            val list = items.value!!
            if (!list.any { it.type == 14 }) {
                val newFolderItemVo = NewFolderItemVo(
                    getCurrentFolderUuid(),
                    null,
                    null,
                    currentFolderUuid.value
                )
                // At the root, index 1 keeps the disk entry from addNewFolderEntry at position 0;
                // inside a folder the new entry goes first.
                list.add(if (isAtRoot()) 1 else 0, newFolderItemVo)
                items.value = list
                scrollToTop.value = OnceValue(Unit)
                // The list has just gained an entry, so this evaluates to false.
                empty.value = pageOffset <= 0 && list.isEmpty()
            }
        } else {
            handleError(NoCreatePermissionException())
        }
    }

    protected open fun onParentListLoaded(parentFolderList: List<FileInfoEntity>) {}

    abstract fun getTitleText(): String?

    private fun updateSubmitEnabled() {
        // Submit requires both refreshing and loaded to be true. Then, at the root, it is off only
        // for shared-with-me, and inside a folder it is on.
        submitEnabled.value = if (refreshing.value != true || loaded.value != true) {
            false
        } else if (isAtRoot()) {
            targetDiskType.value != SHARED_WITH_ME
        } else {
            isAtRoot().not()
        }
    }

    /**
     * Returns the saved sort preference for the current disk area; startLoading reads it
     * synchronously before launching the load.
     */
    protected open val rootFolderId: Int
        get() = when (targetDiskType.value) {
            MY_DISK_AREA -> userSessionStorage.myDiskFilesSort
            SHARED_AREA -> userSessionStorage.sharedAreaFilesSort
            SHARED_WITH_ME -> userSessionStorage.sharedWithMeFilesSort
            else -> throw IllegalArgumentException("Wrong target disk type = ${targetDiskType.value}")
        }

    abstract fun getDefaultFolderUuid(): String

    /**
     * Prefers the account id set by navigation. Otherwise the shared area uses the company id and
     * the other areas use the user's account id.
     */
    fun getCurrentFolderUuid(): String? {
        return accountUuid ?: when (targetDiskType.value) {
            SHARED_AREA -> userSessionStorage.companyUuid
            else -> userSessionStorage.accountUuid
        }
    }

    protected open fun requireCurrentFolderUuid(): String {
        return getCurrentFolderUuid()!!
    }

    protected fun getCurrentFolderName(): String {
        // At the root the trail is empty, so the disk title is used.
        return parentFolderList.value!!.lastOrNull()?.name ?: getTitle()
    }

    protected fun isAtRoot(): Boolean {
        return currentFolderUuid.value == null
    }

    protected open fun getTitle(): String {
        return when (targetDiskType.value) {
            MY_DISK_AREA -> resourcesResolver.getString(R.string.business_app_mydisk_page_title)
            SHARED_AREA -> resourcesResolver.getString(R.string.business_app_sharedarea_page_title)
            SHARED_WITH_ME -> resourcesResolver.getString(R.string.private_share_shared_with_me_tab)
            else -> throw RuntimeException("Unknown target disk type ${targetDiskType.value}")
        }
    }

    protected open val diskIconRes: Int
        get() = when (targetDiskType.value) {
            MY_DISK_AREA -> R.drawable.ic_file_object_type_disk
            SHARED_AREA -> R.drawable.ic_item_shared_area
            SHARED_WITH_ME -> R.drawable.ic_share
            else -> throw RuntimeException("Unknown target disk type ${targetDiskType.value}")
        }

    open fun getNavigationIcon(
        context: Context,
        folderName: String?,
        canGoBack: Boolean
    ): Drawable? {
        // A folder name or a way back gives the back icon; otherwise the close icon is used.
        val iconId = when (folderName != null || canGoBack) {
            true -> R.drawable.ic_back_button
            else -> R.drawable.ic_close_toolbar
        }
        return ContextCompat.getDrawable(context, iconId)
    }

    /**
     * The disk-area values are compared against targetDiskType, and CREATE_PERMISSION_BIT is the
     * flag tested in the first parent's permission bitmask.
     */
    private companion object {
        private const val CREATE_PERMISSION_BIT = 8
        private const val MY_DISK_AREA = 0
        private const val SHARED_AREA = 1
        private const val SHARED_WITH_ME = 2
    }
}
