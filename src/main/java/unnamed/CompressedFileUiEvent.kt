package unnamed

import tr.com.sysabex.data.network.CompressedFileItemVo

/** What the archive browser screen reports: back, a breadcrumb tap, a folder row tap. */
sealed interface CompressedFileUiEvent {
    object Back : CompressedFileUiEvent

    data class FileClick(val item: CompressedFileItemVo) : CompressedFileUiEvent

    data class ItemSelect(val item: CompressedFileItemVo) : CompressedFileUiEvent
}
