/*
 * Builds the state of a file actions bottom sheet: a header item, the action list, an optional
 * thumbnail and an optional breadcrumb of parent folders. Init starts up to two coroutines that
 * fill two MutableStateFlows, and combine merges them with the fixed header and actions into
 * uiState. A failed load is passed to ErrorLogger and leaves its flow at null. A fetched document
 * preview is remembered so that onCleared can hand it to the cache manager.
 */
package unnamed

import androidx.lifecycle.viewModelScope
import com.sysabex.lifebox.business.R
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import tr.com.sysabex.data.mapper.TypeMapper
import tr.com.sysabex.data.network.FileInfoEntity
import tr.com.sysabex.data.ui.BaseFileItemVo
import tr.com.sysabex.data.ui.BaseSelectableItemVo
import tr.com.sysabex.data.ui.FolderPathItemVo
import tr.com.sysabex.data.ui.fileactionsbottomsheet.FileActionItemVo

class FileDetailsViewModel2(
    private val fileSystemModel: FileRepository,
    private val pdfLoader: FileCacheManager,
    private val resourcesResolver: ResourcesResolver,
    private val selectedItem: BaseSelectableItemVo?,
    actions: List<FileActionItemVo>
) : BaseViewModel() {

    /**
     * The open-parent-folder action is never shown as a button; whether it is present only decides
     * if the breadcrumb is loaded.
     */
    private val hasParentAction =
        actions.any { action -> action.itemId == R.id.menu_action_open_parent_folder }

    private val actions = actions.filter { action ->
        action.itemId != R.id.menu_action_open_parent_folder
    }

    private var documentPreviewPath: String? = null

    private val thumbnailFlow = MutableStateFlow<String?>(null)
    private val folderPathsFlow = MutableStateFlow<List<FolderPathItemVo>?>(null)

    /**
     * Both StateFlows start at null, so combine emits at once. WhileSubscribed stops collecting
     * when no subscriber remains, and initialValue covers the time before the first combined
     * value.
     */
    val uiState: StateFlow<FileActionsBottomSheetUiState> = combine(
        thumbnailFlow,
        folderPathsFlow,
        { thumbnail, paths -> FileActionsBottomSheetUiState(thumbnail, paths, selectedItem, this@FileDetailsViewModel2.actions) }
    ).stateIn(
        scope = viewModelScope,
        started = SharingStarted.WhileSubscribed(),
        initialValue = FileActionsBottomSheetUiState(
            headerItemVo = selectedItem,
            actions = this@FileDetailsViewModel2.actions
        )
    )

    init {
        // Folders only get a header when their parent path can be shown
        if (selectedItem != null && (hasParentAction || !selectedItem.isFolder)) {
            // Example: a file without the parent action loads only a thumbnail. A folder with it
            // loads both, and its thumbnail resolves to an empty string. A folder without it loads
            // nothing.
            loadThumbnail()

            if (hasParentAction) {
                loadFolderPath()
            }
        }
    }

    override fun onCleared() {
        super.onCleared()
        pdfLoader.delete(documentPreviewPath)
    }

    private fun loadFolderPath() {
        viewModelScope.launch {
            folderPathsFlow.value = kotlin.runCatching {
                val fileItemVo = selectedItem!!
                val accountUuid = fileItemVo.accountUuid!!

                val parentFile = when {
                    // Trashed items go through listFoldersSorted and all others through
                    // listFolderEntries. Both query the parent with the same sort and page
                    // arguments, and only parentFolderList of the result is used.
                    fileItemVo.status == "TRASHED" -> fileSystemModel.listFoldersSorted(
                        accountUuid,
                        fileItemVo.parent,
                        "name",
                        "ASC",
                        0,
                        1
                    )
                    else -> fileSystemModel.listFolderEntries(
                        accountUuid,
                        fileItemVo.parent,
                        "name",
                        "ASC",
                        0,
                        1,
                        true
                    )
                }

                parentFile.parentFolderList?.map {
                    // A root entry gets a localized title chosen by the selected item's status. An
                    // unknown status throws, which runCatching turns into a logged error and a
                    // null breadcrumb.
                    val getName = if (it.isRoot) resourcesResolver.getString(
                        when (fileItemVo.status) {
                            "MY_DISK" -> R.string.business_app_mydisk_page_title
                            "SHARED_WITH_ME" -> R.string.private_share_shared_with_me_tab
                            "SHARED_BY_ME" -> R.string.private_share_shared_by_me_tab
                            "SHARED_AREA" -> R.string.business_app_sharedarea_page_title
                            "TRASHED" -> R.string.business_app_trash_bin_page_title
                            else -> throw IllegalArgumentException("Unknown file status: ${fileItemVo.status}")
                        }) else it.name!!
                    val baseFileItemVow = TypeMapper.convertTo(it, BaseFileItemVo::class.java)
                    baseFileItemVow.status = fileItemVo.status
                    val parentPath = FolderPathItemVo(getName, baseFileItemVow)
                    parentPath
                }
            }.onFailure {
                ErrorLogger.errorHandler.handle(it)
            }.getOrNull()
        }
    }

    private fun loadThumbnail() {
        viewModelScope.launch {
            thumbnailFlow.value = kotlin.runCatching {
                val fileItemVo = selectedItem!!
                val accountUuid = fileItemVo.accountUuid!!
                val result = fileSystemModel.getFileInfo(fileItemVo.uuid!!, accountUuid)

                if (fileItemVo.isFolder) {
                    ""
                } else {
                    val metadata = result.metadata

                    // Example: with no medium thumbnail but a small one, the small one is used.
                    // With no thumbnails but a document preview, the preview is downloaded and its
                    // local path is used. With none of these, the value is an empty string, which,
                    // unlike null, marks a finished load.
                    metadata.thumbnailMedium
                        ?: metadata.thumbnailSmall
                        ?: metadata.thumbnailLarge
                        ?: metadata.documentPreview?.let { loadPreviewFile(result) }
                        ?: ""
                }
            }.onFailure {
                ErrorLogger.errorHandler.handle(it)
            }.getOrNull()
        }
    }

    private suspend fun loadPreviewFile(file: FileInfoEntity): String {
        // The key changes whenever any of the four concatenated fields changes, so an edited file
        // does not reuse an older cached preview.
        val cacheKey = FileUtils.md5(
            file.uuid + file.lastModifiedDate + file.bytes + file.hash
        )
        // Not null here, because the only caller reaches this through documentPreview?.let.
        val documentPreview = file.metadata.documentPreview!!
        // This is stored before the fetch, so onCleared passes it to delete even if fetchFile then
        // throws.
        documentPreviewPath = documentPreview

        return pdfLoader.fetchFile(
            documentPreview,
            file.uuid!!,
            cacheKey
        ).absolutePath
    }

}
