package unnamed

import tr.com.sysabex.data.ui.BaseSelectableItemVo

/**
 * Thumbnail and breadcrumbs default to null; header and actions have no defaults and must always
 * be passed.
 */
data class FileActionsBottomSheetUiState(
    val thumbnail: String? = null,
    val breadcrumbItems: List<FolderVO?>? = null,
    val headerItemVo: BaseSelectableItemVo?,
    val actions: List<FileActionItemVO?>
)
