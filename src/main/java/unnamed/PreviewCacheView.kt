package unnamed

import tr.com.sysabex.data.ui.BaseSelectableItemVo

/**
 * A list that opens the preview once FileSelectionPresenterHost has stored the files to preview:
 * paged through the listed files, or the one file alone.
 */
interface PreviewCacheView : BaseListener {
    fun openPreview(selectedItem: BaseSelectableItemVo)
    fun openSinglePreview(item: BaseSelectableItemVo)
}
