package unnamed

import androidx.recyclerview.widget.DiffUtil
import tr.com.sysabex.data.bus.OpenFavoriteFolderEvent
import tr.com.sysabex.data.ui.BaseFileContainerTabVo
import tr.com.sysabex.data.ui.BaseFileItemVo
import tr.com.sysabex.data.ui.BaseSelectableItemVo
import tr.com.sysabex.data.ui.FileActionVo
import tr.com.sysabex.data.ui.FileInfoVo
import tr.com.sysabex.data.ui.SortItemVo
import tr.com.sysabex.data.ui.ThumbnailVo

/**
 * A folder's file list as its list presenter drives it: the computed list, its folder and parent
 * folders, sort and arrangement, the new-folder row, thumbnails and navigation.
 */
interface FileListView : BaseListener {
    fun getFileContainerTab(): BaseFileContainerTabVo?
    fun onListDiffCalculated(result: DiffUtil.DiffResult?, newItems: List<BaseSelectableItemVo>)
    fun onItemsListed()
    fun onFolderInfoLoaded(fileInfoVo: FileInfoVo)
    fun onParentFoldersLoaded(parentFolderList: List<FileActionVo>)
    fun onOpenFolderRequested(parentFolderVo: FileActionVo)
    fun onOpenFavoriteFolder(openFavoriteFolderEvent: OpenFavoriteFolderEvent)
    fun openInMainScreen(fileActionVo: FileActionVo)
    fun onResetTabRequested()
    fun showSortMenu(sortItemVo: SortItemVo?, shouldShowPopup: Boolean)
    fun onViewSettingsChanged(sortType: Int, arrangement: Int)
    fun onSortTypeChanged(sortType: Int)
    fun onArrangementChanged(arrangement: Int)
    fun onNewFolderModeChanged(showChanges: Boolean)
    fun onNewFolderCancelled()
    fun onFileCreated(uuid: String, contentType: String) {}
    fun onThumbnailsLoaded(thumbnails: List<ThumbnailVo>)
    fun onUsageChanged()
    fun scrollToItem(itemVo: BaseFileItemVo) {}
    fun showNewDocumentDialog(fileType: String)
    /** Selection (the action mode) starts or ends. */
    fun setActionMode(enable: Boolean)
}
