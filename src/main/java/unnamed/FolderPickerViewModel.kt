/*
 * Drives a destination picker for moving the items in itemsToAction: it first lists three target
 * disks, then browses folders inside the chosen disk through the inherited browser logic, and
 * finally sends one move request for all items to the deepest folder on the parent chain. The
 * chosen disk is kept in targetDiskType, and the MediatorLiveData sources set up in init recompute
 * the new-folder visibility, the title and the disk icon whenever it or the current folder
 * changes. Warnings and header texts compare the current position with the source folder and with
 * the source disk derived from the items' action type. The move outcome is published once through
 * moveResultLiveData and, on success, handed to the task status tracker.
 */
package unnamed

import androidx.annotation.DrawableRes
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.google.gson.Gson
import com.sysabex.lifebox.business.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import okhttp3.ResponseBody
import tr.com.sysabex.analytics.obsalio.events.ObsalioAnalyticsEvent
import tr.com.sysabex.data.UserSessionStorage
import tr.com.sysabex.data.mapper.TypeMapper
import tr.com.sysabex.data.network.FileInfoEntity
import tr.com.sysabex.data.network.FileOperationTaskInfoEntity
import tr.com.sysabex.data.network.MoveAndCopyFileEntity
import tr.com.sysabex.data.network.MoveAndCopyFilesCollectionEntity
import tr.com.sysabex.data.ui.ActionFileItemVo
import tr.com.sysabex.data.ui.FolderItemVo
import tr.com.sysabex.data.ui.TargetDiskItemVo
import tr.com.sysabex.exceptions.FolderMoveToItselfException
import tr.com.sysabex.exceptions.OnlyOneMoveAtTimeException

class FolderPickerViewModel(
        fileSystemModel: FileRepository,
        userSessionStorage: UserSessionStorage,
        private val fileOperationStatusManager: TaskStatusTracker,
        gson: Gson,
        resourcesResolver: ResourcesResolver,
        val itemsToAction: List<ActionFileItemVo>,
        val sourceFolderUuid: String?,
        val defaultAction: Int,
        private val rootFolderUuid: String?
) : FolderBrowserViewModel(
        fileSystemModel,
        userSessionStorage,
        gson,
        resourcesResolver,
        "Folder Picker"
) {

    /**
     * Backs selectedFolder; refilled from getTitle whenever targetDiskType changes.
     */
    private val titleLiveData = MediatorLiveData<String?>()
    /**
     * Backs folderList; set to diskIconRes whenever targetDiskType changes.
     */
    private val iconLiveData: MediatorLiveData<Any?> = MediatorLiveData()
    private val buttonText = resourcesResolver.getString(R.string.business_app_folder_picker_move_button)

    /**
     * Carries the outcome of moveToSelectedFolder in a OnceValue: true only when the server
     * returned a parsable task body.
     */
    val moveResultLiveData = MutableLiveData<OnceValue<Boolean>>()

    // Disk types: 0 - my disk, 1 - shared area, 2 - shared with me
    private val targetActionType: Int = when (resolveActionType()) {
        // The same action codes pick the sort setting in rootFolderId: 6 is shared with me, 8 the
        // shared area, and any other action falls back to my disk.
        6 -> 2
        8 -> 1
        else -> 0
    }

    init {
        // New-folder visibility depends on both the current folder and the disk, so it is
        // recomputed when either changes.
        newFolderVisible.addSource(currentFolderUuid, FunctionObserver<String?> {
            newFolderVisible.value = canCreateFolder()
        })

        newFolderVisible.addSource(targetDiskType, FunctionObserver<Int?> {
            newFolderVisible.value = canCreateFolder()
        })

        titleLiveData.addSource(targetDiskType, FunctionObserver<Int?> {
            titleLiveData.value = getTitle()
        })

        // folderList resolves to iconLiveData, so this keeps the header icon in step with the
        // chosen disk.
        folderList.addSource(targetDiskType, FunctionObserver<Int?> {
            iconLiveData.value = diskIconRes
        })
    }

    /**
     * Resets the screen to the disk list: cancels any running folder load and leaves refreshing
     * false, which pushFolder reads as meaning a tapped item is a disk entry. The last argument of
     * each entry is the disk type later stored in targetDiskType.
     */
    fun showTargetDisks() {
        loadJob?.cancel()
        empty.value = false
        refreshing.value = false

        val myDisk = TargetDiskItemVo(
                userSessionStorage.accountUuid,
                resourcesResolver.getString(R.string.business_app_mydisk_page_title),
                R.drawable.ic_file_object_type_disk,
                0
                )

        val sharedWithMe = TargetDiskItemVo(
                userSessionStorage.accountUuid,
                resourcesResolver.getString(R.string.private_share_shared_with_me_tab),
                R.drawable.ic_share,
                2
        )

        val sharedArea = TargetDiskItemVo(
                userSessionStorage.companyUuid,
                resourcesResolver.getString(R.string.business_app_sharedarea_page_title),
                R.drawable.ic_item_shared_area,
                1
        )

        loaded.value = true
        items.value = mutableListOf<FolderItemVo>(myDisk, sharedWithMe, sharedArea)
        loading.value = false
    }

    /**
     * True when any folder on the parent chain is one of the items being moved, matched by account
     * and uuid; a null or empty chain gives false.
     */
    private fun isMoveIntoItself(): Boolean {
        return with(parentFolderList) {
            value?.any { parent ->
                itemsToAction.any {
                    parent.isSameItem(it.accountUuid, it.uuid)
                }
            } ?: false
        }
    }

    /**
     * Logs one result event per item, so moving three items records three events with the same
     * outcome.
     */
    private fun logMoveEvents(itemCount: Int, isSuccess: Boolean) {
        for (i in 0 until itemCount) {
            analytics.analyticsTracker.logResultEvent("Functions", "Move", isSuccess)
        }
    }

    @get:DrawableRes
    override val diskIconRes: Int
        get() = if (resolveActionType() == 8) R.drawable.ic_item_shared_area else R.drawable.ic_file_object_type_disk

    /**
     * Any action other than 9, 8 or 6 throws IllegalArgumentException.
     */
    override val rootFolderId: Int
        get() = when (resolveActionType()) {
            9 -> userSessionStorage.myDiskFilesSort
            8 -> userSessionStorage.sharedAreaFilesSort
            6 -> userSessionStorage.sharedWithMeFilesSort
            else -> throw IllegalArgumentException("Wrong action type = ${resolveActionType()}")
        }

    override fun getDefaultFolderUuid(): String {
        return buttonText
    }

    override val folderList: MediatorLiveData<*>
        get() = iconLiveData

    override val selectedFolder: MediatorLiveData<String?>
        get() = titleLiveData

    /**
     * Returns null until loaded is true. The checks run in priority order, so a move-into-itself
     * warning hides every other message, and inside the source folder the same-level text wins
     * over the permission text. Each !! throws if loaded, canCreate, refreshing or empty has no
     * value yet.
     */
    override fun getTitleText(): String? {
        val text = when {
            loaded.value!! -> {
                val isMoveIntoItself = isMoveIntoItself()
                if (isMoveIntoItself) {
                    resourcesResolver.getString(R.string.business_app_move_folder_into_itself)
                } else if (currentFolderUuid.value == sourceFolderUuid && !isAtRoot()) {
                    resourcesResolver.getString(R.string.business_app_folder_picker_same_level)
                } else if (!canCreate.value!! && !isAtRoot()) {
                    String.format(resourcesResolver.getString(R.string.business_app_folder_picker_no_permission), getCurrentFolderName())
                } else if (isAtRoot() && refreshing.value!! && targetDiskType.value == 2 && empty.value!!) {
                    resourcesResolver.getString(R.string.business_app_shared_with_me_empty_folder_picker_text)
                } else {
                    when {
                        // Shown for any empty folder that no earlier case caught.
                        empty.value!! -> {
                            resourcesResolver.getString(R.string.business_app_folder_picker_no_more_subfolder)
                        }
                        isAtRoot() && refreshing.value!! ->
                            resourcesResolver.getString(R.string.business_app_folder_picker_choose_folder)
                        isAtRoot() ->
                            resourcesResolver.getString(R.string.business_app_move_folder_picker_disc_selection_title)
                        else ->
                            null
                    }
                }
            }
            else -> null
        }
        return text
    }

    override fun canCreateFolder(): Boolean {
        // Blocks creating a folder where the items already are: inside the source folder, or at
        // the root of the source disk when the items came from a disk root. Example: items from
        // the shared-area root (action 8, source null) viewed at that root (current null, disk 1)
        // give false.
        if (currentFolderUuid.value == sourceFolderUuid && (currentFolderUuid.value != null || targetDiskType.value == targetActionType)) {
            return false
        }
        return canCreate.value!! && !isMoveIntoItself()
    }

    override fun pushFolder(folderItem: FolderItemVo?) {
        // While refreshing is false the list shows disks, so the item must be a TargetDiskItemVo
        // and a plain folder would fail the cast. targetDiskType is set before navigating so the
        // title, icon and visibility sources update first.
        if (refreshing.value == true) {
            super.pushFolder(folderItem)
        } else {
            with(folderItem as TargetDiskItemVo) {
                targetDiskType.value = diskType
                navigateTo(folderItem.uuid, folderItem.accountUuid)
            }
        }
    }

    override fun popFolder(folderItem: FolderItemVo?) {
        // Going back from a disk root returns to the disk list.
        if (isAtRoot()) {
            showTargetDisks()
        } else {
            super.popFolder(folderItem)
        }
    }

    override fun addNewFolderEntry(currentItems: MutableList<FolderItemVo>, items: List<FolderItemVo>) {
        // NOTE: add current folder itself in case of the root page offset only
        if (pageOffset == 0 && isAtRoot()) {
            // On the first page at a disk root, the root itself is offered as a target, titled and
            // iconed like the header; it gets a same-level warning when the items came from this
            // disk's root, otherwise a permission warning when nothing can be created there.
            currentItems.add(0, FolderItemVo(getCurrentFolderUuid(), null, getTitle(), null, diskIconRes).also { folderItem ->
                folderItem.isSelected = isSelectionEnabled
                when {
                    sourceFolderUuid == null && targetDiskType.value == targetActionType -> folderItem.warningText = resourcesResolver.getString(R.string.business_app_folder_picker_same_level)
                    !canCreate.value!! -> folderItem.warningText = resourcesResolver.getString(R.string.business_app_folder_picker_no_permission_move_in_root)
                }
            })
        }

        // On every page, the source folder among the loaded items is flagged as the items' current
        // level.
        items.find {
            it.uuid == sourceFolderUuid
        }?.warningText = resourcesResolver.getString(R.string.business_app_folder_picker_same_level)
    }

    override fun onParentListLoaded(parentFolderList: List<FileInfoEntity>) {
        super.onParentListLoaded(parentFolderList)
        // Fills the chain only once, when opened at a given root folder with no chain yet, in the
        // server's order (outermost first), as pushFolder builds it.
        if (rootFolderUuid != null && this.parentFolderList.value!!.isEmpty()) {
            this.parentFolderList.value = parentFolderList
                    .filter { it.uuid != "00000000-0000-0000-0000-000000000000" }
                    .map { entity -> TypeMapper.convertTo(entity, FolderItemVo::class.java) as FolderItemVo }
                    .toMutableList()
        }
    }

    private fun resolveActionType(): Int {
        // Uses the action of the first item when all items share it, otherwise the default action
        val itemsActionType = itemsToAction.first().action

        val isConsistent = itemsToAction.all { itemsActionType == it.action }

        // Example: actions 8 and 8 give 8; 8 and 6, or a null first action, give defaultAction.
        return if (itemsActionType != null && isConsistent) {
            itemsActionType
        } else {
            defaultAction
        }
    }

    fun moveToSelectedFolder() {
        // The target is the deepest folder on the chain; with an empty chain the folder uuid sent
        // is null and the account falls back to getCurrentFolderUuid(), whose !! throws before any
        // request if it is null.
        val selectedFolder = parentFolderList.value!!.lastOrNull()

        val targetAccountUuid = selectedFolder?.accountUuid ?: getCurrentFolderUuid()!!

        analytics.obsalioTracker.trackEvent(ObsalioAnalyticsEvent.Move)

        // setLoading runs on the viewModelScope dispatcher; only the mapping, request and parsing
        // move to IO.
        viewModelScope.launch {
            runCatching {
                setLoading(true)
                withContext(Dispatchers.IO) {
                    val itemsToMove = ArrayList<MoveAndCopyFileEntity>().apply {
                        itemsToAction.forEach {
                            add(TypeMapper.convertTo(it, MoveAndCopyFileEntity::class.java) as MoveAndCopyFileEntity)
                        }
                    }

                    val entity = MoveAndCopyFilesCollectionEntity(
                            targetAccountUuid,
                            selectedFolder?.uuid,
                            itemsToMove
                    )

                    (fileSystemModel.moveFilesSuspend(entity).body() as ResponseBody?)?.string()?.run {
                        // A missing body gives null, which onSuccess treats as a failed move
                        // rather than an exception.
                        gson.fromJson(this, FileOperationTaskInfoEntity::class.java)
                    }
                }
            }.onSuccess { taskInfoEntity ->
                setLoading(false)
                val isSuccess = taskInfoEntity != null
                moveResultLiveData.value = OnceValue(isSuccess)
                if (isSuccess) {
                    // Starts tracking the server-side task by its uuid, with a message naming the
                    // source, target and moved item uuids.
                    fileOperationStatusManager.startTask(SnackbarMessage.MoveSnackbar(
                            defaultAction,
                            sourceFolderUuid,
                            selectedFolder?.uuid,
                            itemsToAction.map { it.uuid }
                    ), targetAccountUuid, taskInfoEntity!!.uuid)
                }

                logMoveEvents(itemsToAction.size, isSuccess)

            }.onFailure { e ->
                setLoading(false)

                logMoveEvents(itemCount = itemsToAction.size, isSuccess = false)

                // 400, 403 and 412 are passed as cursorErrorCodes; 2001 and 5607 become specific
                // exceptions and any other code passes the original error on unchanged.
                val error = ErrorMessageMapper.extractErrorCode(e, gson, cursorErrorCodes = listOf(400, 403, 412))

                when (error) {
                    2001 -> {
                        handleError(FolderMoveToItselfException())
                    }
                    5607 -> {
                        handleError(OnlyOneMoveAtTimeException())
                    }
                    else -> {
                        handleError(e)
                    }
                }
            }
        }
    }
}
