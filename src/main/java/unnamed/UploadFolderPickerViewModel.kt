/*
 * Turns the folder browser into a picker for an upload destination. At the root it lists three
 * target disks; picking one stores its disk type in targetDiskType and navigates into it. After
 * that, pushFolder and popFolder defer to the base class, except that popping at the root rebuilds
 * the disk list. The init block recomputes selectedFolder and folderList whenever targetDiskType
 * changes. Those two properties are overridden to return private mediators.
 */
package unnamed

import androidx.lifecycle.MediatorLiveData
import com.google.gson.Gson
import com.sysabex.lifebox.business.R
import tr.com.sysabex.data.UserSessionStorage
import tr.com.sysabex.data.ui.FolderItemVo
import tr.com.sysabex.data.ui.TargetDiskItemVo

class UploadFolderPickerViewModel(
    fileSystemModel: FileRepository,
    userSessionStorage: UserSessionStorage,
    gson: Gson,
    private val syncManager: UploadQueueManager,
    resourcesResolver: ResourcesResolver
) : FolderBrowserViewModel(
    fileSystemModel, userSessionStorage, gson, resourcesResolver
) {

    val syncStatusLive = MediatorLiveData<OnceValue<Boolean>>()
    private val ownerTitleLive = MediatorLiveData<Int>()
    private val folderTitleLive = MediatorLiveData<String>()
    private val shareFromDeviceTitle: String = resourcesResolver.getString(R.string.business_app_share_from_device_upload)

    init {
        // Both mediators re-read the view model through the companion helpers: selectedFolder gets
        // getTitle() and folderList gets diskIconRes.
        selectedFolder.addSource(targetDiskType, LiveDataFunctionObserver {
            selectedFolder.value = currentFolderName(this@UploadFolderPickerViewModel)
        })
        folderList.addSource(targetDiskType, LiveDataFunctionObserver {
            folderList.value = countOf(this@UploadFolderPickerViewModel)
        })
    }

    /**
     * Throws if canCreate has not been given a value yet.
     */
    override fun canCreateFolder(): Boolean = canCreate.value!!


    override fun pushFolder(currentFolder: FolderItemVo?) {
        // loadDiskTargets sets refreshing to false, so while the disk list is shown, a pick takes
        // the else branch and is treated as a disk target.
        if (refreshing.value == true) {
            return super.pushFolder(currentFolder)
        } else {
            // Throws ClassCastException if the item is not a TargetDiskItemVo.
            currentFolder as TargetDiskItemVo
            targetDiskType.value = currentFolder.diskType
            navigateTo(currentFolder.uuid, currentFolder.accountUuid)
        }
    }

    override fun popFolder(currentFolder: FolderItemVo?) {
        // Going up from the root rebuilds the disk list instead of leaving the picker.
        if (isAtRoot()) {
            loadDiskTargets()
        } else {
            super.popFolder(currentFolder)
        }
    }

    override fun getDefaultFolderUuid(): String = shareFromDeviceTitle

    /**
     * These overrides return the private mediators that init feeds from targetDiskType.
     */
    override val folderList: MediatorLiveData<Int> get() = ownerTitleLive

    override val selectedFolder: MediatorLiveData<String> get() = folderTitleLive

    fun getSelectedDiskId(): Int = this.targetDiskType.value!!

    /**
     * Cases are tested in order and the first match wins. For example, at the root with refreshing
     * true the choose-folder text is returned; with refreshing false, the disk-selection text.
     * Returns null until loaded is true, or when no case matches; each !! throws if that LiveData
     * has no value.
     */
    override fun getTitleText(): String? {
        var title: String? = null
        if (loaded.value!!) {
            when {
                !canCreate.value!! && !isAtRoot() -> title =
                        resourcesResolver.getString(R.string.business_app_share_from_device_no_permission)
                isAtRoot() && refreshing.value!! -> title = resourcesResolver.getString(R.string.business_app_folder_picker_choose_folder)
                isAtRoot() -> title = resourcesResolver.getString(R.string.business_app_share_from_device_disk_selection)
                empty.value!! -> title = resourcesResolver.getString(R.string.business_app_folder_picker_no_more_subfolder_for_upload)
            }
        }
        return title
    }

    fun refreshSyncStatus() {
        val hasPendingTasks = syncManager.hasPendingUploads()
        // A new OnceValue is posted on every call, even when the pending state is unchanged.
        syncStatusLive.value = OnceValue(hasPendingTasks)
    }

    // At the root level the picker lists the available target disks instead of folders.
    fun loadDiskTargets() {
        // Any running load job is cancelled before the list is replaced.
        loadJob?.cancel()
        empty.value = false
        refreshing.value = false
        val diskTarget = TargetDiskItemVo(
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
        // The shared area is created with the company uuid, while the other two targets use the
        // account uuid.
        val sharedArea = TargetDiskItemVo(
            userSessionStorage.companyUuid,
            resourcesResolver.getString(R.string.business_app_sharedarea_page_title),
            R.drawable.ic_item_shared_area,
            1
        )
        loaded.value = true
        // List order is my disk, shared with me, then shared area.
        items.value = mutableListOf<FolderItemVo>(diskTarget, sharedWithMe, sharedArea)
        loading.value = false
    }

    companion object {
        @JvmStatic
        fun countOf(model: UploadFolderPickerViewModel): Int {
            return model.diskIconRes
        }

        @JvmStatic
        fun currentFolderName(uploadFolderPickerViewModel: UploadFolderPickerViewModel): String {
            return uploadFolderPickerViewModel.getTitle()
        }
    }
}
