/*
 * Runs a folder picker for choosing where a fixed set of files is pasted, then sends one copy
 * request for them. At the top level it lists three target disks instead of a folder listing.
 * Choosing a disk sets targetDiskType and navigates into it, and backing out of a disk's root
 * returns to that disk list. The title and icon LiveData follow targetDiskType through mediator
 * sources. copyFiles targets the last folder on the parent stack, starts a tracked task and posts
 * a one-shot event on success, and maps failures onto specific exceptions for handleError.
 */
package unnamed

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.google.gson.Gson
import com.sysabex.lifebox.business.R

import java.net.HttpURLConnection

import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import retrofit2.HttpException

import tr.com.sysabex.analytics.obsalio.events.ObsalioAnalyticsEvent
import tr.com.sysabex.data.UserSessionStorage
import tr.com.sysabex.data.mapper.TypeMapper
import tr.com.sysabex.data.network.MoveAndCopyFileEntity
import tr.com.sysabex.data.network.MoveAndCopyFilesCollectionEntity
import tr.com.sysabex.data.ui.ActionFileItemVo
import tr.com.sysabex.data.ui.FolderItemVo
import tr.com.sysabex.data.ui.TargetDiskItemVo
import tr.com.sysabex.exceptions.FolderCopyToItselfException
import tr.com.sysabex.exceptions.OnlyOneCopyAtTimeException
import tr.com.sysabex.exceptions.RequestEntityTooLargeException
import tr.com.sysabex.exceptions.RequestForbiddenException
import unnamed.SnackbarMessage.CopySnackbar

class CopyFilesViewModel(fileSystemModel: FileRepository, userSessionStorage: UserSessionStorage,
                         private val fileOperationStatusManager: TaskStatusTracker, gson: Gson,
                         resourcesResolver: ResourcesResolver, private val filesToCopy: List<ActionFileItemVo>) :

    FolderBrowserViewModel(fileSystemModel, userSessionStorage, gson, resourcesResolver) {

    /**
     * Holds the icon drawable of the chosen disk, recomputed from diskIconRes each time
     * targetDiskType changes.
     */
    override val folderList = MediatorLiveData<Int>()

    override val selectedFolder = MediatorLiveData<String>()

    private val pasteActionName = resourcesResolver.getString(R.string.business_app_paste_action_name)

    private val eventData = MutableLiveData<OnceValue<FileCopiesEventData>>()

    init {
        // Both mediators are wired in init, so the title and icon follow every targetDiskType
        // change, including the one made in pushFolder.
        selectedFolder.addSource(targetDiskType) { selectedFolder.value = getTitle() }

        folderList.addSource(targetDiskType) { folderList.value = diskIconRes }
    }

    override fun getDefaultFolderUuid(): String = pasteActionName

    val eventLiveData: MutableLiveData<OnceValue<FileCopiesEventData>> get() = eventData

    /**
     * Refreshing is false only while the disk list is shown, so the item is then expected to be a
     * TargetDiskItemVo; inside a disk, normal folder navigation applies.
     */
    override fun pushFolder(folder: FolderItemVo?) {
        if (refreshing.value == true) super.pushFolder(folder)
        else {
            val diskItem = folder as TargetDiskItemVo
            val diskType = diskItem.diskType
            targetDiskType.value = diskType
            navigateTo(diskItem.uuid, diskItem.accountUuid)
        }
    }

    /**
     * At a disk's root there is no parent folder to return to, so the disk list is rebuilt
     * instead.
     */
    override fun popFolder(folder: FolderItemVo?) {
        if (isAtRoot()) showRootTargets()
        else super.popFolder(folder)
    }

    /**
     * Uses the account of the deepest folder on the stack and falls back to the current folder
     * uuid; a NullPointerException is thrown if both are missing.
     */
    override fun requireCurrentFolderUuid(): String = parentFolderList.value?.lastOrNull()?.accountUuid ?: getCurrentFolderUuid()!!

    fun showRootTargets() {
        // Cancels any pending folder load so its result cannot replace the disk list built below.
        loadJob?.cancel()
        empty.value = false
        refreshing.value = false
        // disk types: 0 = my disk, 1 = shared area, 2 = shared with me
        val personalDiskItem = TargetDiskItemVo(userSessionStorage.accountUuid, resourcesResolver.getString(R.string.business_app_mydisk_page_title), R.drawable.ic_file_object_type_disk, 0)
        val sharedItem = TargetDiskItemVo(userSessionStorage.accountUuid, resourcesResolver.getString(R.string.private_share_shared_with_me_tab), R.drawable.ic_share, 2)
        val companyDiskItem = TargetDiskItemVo(userSessionStorage.companyUuid, resourcesResolver.getString(R.string.business_app_sharedarea_page_title), R.drawable.ic_item_shared_area, 1)
        val disks = mutableListOf<FolderItemVo>(personalDiskItem, sharedItem, companyDiskItem)
        loaded.value = true
        items.value = disks
        loading.value = false
    }

    /**
     * Returns true as soon as any folder on the navigation stack is one of the items being copied,
     * matched by account and uuid. For example, copying folder A while browsing A/B puts A on the
     * stack, so the result is true. An empty stack gives false.
     */
    private fun hasCopyIntoSelf(): Boolean {
        parentFolderList.value.orEmpty().forEach { parentFolder ->
            filesToCopy.forEach {
                if (parentFolder.isSameItem(it.accountUuid, it.uuid))
                    return true
            }
        }
        return false
    }

    override fun canCreateFolder() = canCreate.value!! && !hasCopyIntoSelf()

    fun copyFiles() {
        // Requires parentFolderList to be set. With an empty stack, parentFolder is null, so the
        // copy goes to the current folder uuid's account with no target folder uuid.
        val parentFolder = parentFolderList.value!!.lastOrNull()
        val targetAccountUuid = parentFolder?.accountUuid ?: getCurrentFolderUuid()!!
        // Tracked before the request, so the event is counted even when the copy fails.
        analytics.obsalioTracker.trackEvent(ObsalioAnalyticsEvent.Copy)
        viewModelScope.launch {
            runCatching {
                setLoading(true)
                withContext(SchedulerProvider.getDispatcherType()) {
                    val moveAndCopyFilesCollectionEntity = MoveAndCopyFilesCollectionEntity(targetAccountUuid, parentFolder?.uuid, filesToCopy.map { TypeMapper.convertTo(it, MoveAndCopyFileEntity::class.java) })
                    return@withContext fileSystemModel.copyFilesSuspend(moveAndCopyFilesCollectionEntity)
                }
            }.onSuccess { setLoading(false); fileOperationStatusManager.startTask(CopySnackbar(null, null), targetAccountUuid, it.uuid) }
                .onSuccess { eventLiveData.value = OnceValue(FileCopiesEventData(selectedFolderUuid = parentFolder?.uuid, targetAccountUuid = targetAccountUuid)) }
                .onFailure {
                    setLoading(false)
                    // A 413 status is handled before any error body is parsed.
                    if (it is HttpException && it.code() == 413) {
                        handleError(RequestEntityTooLargeException())
                    } else {
                        // 5607: only one copy at a time, 5608: folder copied into itself
                        when (ErrorMessageMapper.extractErrorCode(it, gson, null, listOf(HttpURLConnection.HTTP_BAD_REQUEST, HttpURLConnection.HTTP_FORBIDDEN, HttpURLConnection.HTTP_PRECON_FAILED))) {
                            5607 -> handleError(OnlyOneCopyAtTimeException())
                            5608 -> handleError(FolderCopyToItselfException())
                            else -> when {
                                // A 403 without a recognised code gets its own exception; all
                                // other failures are passed on unchanged.
                                it is HttpException && it.code() == HttpURLConnection.HTTP_FORBIDDEN -> handleError(RequestForbiddenException(it))
                                else -> handleError(it)
                            }
                        }
                    }
                }
        }
    }

    /**
     * A null selectedFolderUuid means the copy went to the account root.
     */
    data class FileCopiesEventData(val selectedFolderUuid: String?, val targetAccountUuid: String)

    /**
     * Branches are checked in order, and loaded, canCreate, refreshing and empty must be non-null.
     * For example, at a disk's root inside shared-with-me (type 2) with no folders, the
     * empty-folder text is returned before the general paste text.
     */
    override fun getTitleText(): String? {
        val isInDiskList = isAtRoot()
        return when {
            !loaded.value!! -> null
            !canCreate.value!! && !isInDiskList -> resourcesResolver.getFormattedString(R.string.business_app_folder_picker_no_permission_copy_in_folder, getCurrentFolderName())
            isInDiskList && refreshing.value!! && targetDiskType.value == 2 && empty.value!! -> resourcesResolver.getString(R.string.business_app_shared_with_me_empty_folder_picker_text)
            isInDiskList && refreshing.value!! -> resourcesResolver.getString(R.string.business_app_folder_selection_for_paste)
            isInDiskList -> resourcesResolver.getString(R.string.business_app_select_disk_for_paste)
            empty.value!! -> resourcesResolver.getString(R.string.business_app_copy_folder_picker_last_folder)
            else -> null
        }
    }

    companion object
}
