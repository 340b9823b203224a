/*
 * Builds a page from a folder response with presenter.createPage and combines it through c with
 * presenter.updateFolderItemsFor for the same collection.
 */
package unnamed

import tr.com.sysabex.data.network.FolderCollectionEntity
import tr.com.sysabex.data.ui.FileActionVo

@Suppress("UNCHECKED_CAST")
private class FolderPageSliceMapper(
    private val pageSize: Int,
    private val offset: Int,
    private val presenter: FileListPresenter,
    private val items: List<*>,
    private val append: Boolean,
    private val action: FileActionVo
) : (FolderCollectionEntity) -> wl {

    override fun invoke(collection: FolderCollectionEntity): wl {
        val items1 = collection.fileList
        // A null fileList yields false and an empty page. Otherwise only exactly pageSize entries
        // set hasMore.
        val hasMore: Boolean = items1 != null && items1.size == pageSize
        val page = items1?.L0(offset) ?: emptyList()
        // The positional false is omitted here, so the default of createPage applies. Offset 20
        // with pageSize 20 gives fromStart false.
        return presenter.createPage(items, page, append, action, hasMore, fromStart = offset != pageSize).c(
                presenter.updateFolderItemsFor(collection)
        )
    }
}
