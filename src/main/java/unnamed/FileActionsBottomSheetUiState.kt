/*
 * Holds the state of a file actions bottom sheet: an optional thumbnail and breadcrumb path, a
 * header item, and the action entries.
 */
package unnamed

import tr.com.sysabex.data.ui.BaseSelectableItemVo
import tr.com.sysabex.data.ui.FolderPathItemVo
import tr.com.sysabex.data.ui.fileactionsbottomsheet.FileActionItemVo

data class FileActionsBottomSheetUiState(
    val thumbnail: String? = null,
    val breadcrumbItems: List<FolderPathItemVo?>? = null,
    val headerItemVo: BaseSelectableItemVo?,
    val actions: List<FileActionItemVo?>
)
