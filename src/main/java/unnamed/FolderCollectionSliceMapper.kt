package unnamed

import tr.com.sysabex.data.network.FolderCollectionEntity
import tr.com.sysabex.data.ui.FileActionVo

@Suppress("UNCHECKED_CAST")
private class FolderCollectionSliceMapper(
    private val pageSize: Int,
    private val offset: Int,
    private val presenter: FileListPresenter,
    private val items: List<*>,
    private val append: Boolean,
    private val action: FileActionVo
) : (FolderCollectionEntity) -> wl {

    override fun invoke(collection: FolderCollectionEntity): wl {
        val items1 = collection.fileList
        // A null file list, or one whose size differs from pageSize, means no further page.
        val hasMore: Boolean = items1 != null && items1.size == pageSize
        // The offset is used as given, with no shift for a response larger than pageSize.
        val page = items1?.L0(offset) ?: emptyList()
        val fromStart = offset != pageSize

        return presenter.createPage(items, page, append, action, hasMore, fromStart = fromStart).c(
                presenter.updateFolderItemsFor(collection)
        )
    }
}
