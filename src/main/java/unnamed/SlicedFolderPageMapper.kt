/*
 * Builds a page from a folder response with presenter.createPage, widening the slice when the
 * response exceeds pageSize, then runs presenter.updateFolderItemsFor on the same collection.
 */
package unnamed

import tr.com.sysabex.data.network.FolderCollectionEntity
import tr.com.sysabex.data.ui.FileActionVo
import io.reactivex.rxjava3.core.Completable

@Suppress("UNCHECKED_CAST")
private class SlicedFolderPageMapper(
    private val pageSize: Int,
    private val offset: Int,
    private val presenter: FileListPresenter,
    private val items: List<*>,
    private val append: Boolean,
    private val action: FileActionVo
) : (FolderCollectionEntity) -> Completable {
    override fun invoke(collection: FolderCollectionEntity): Completable {
        // A null fileList counts as size 0, so hasMore is false unless pageSize is 0.
        val size = collection.fileList?.size ?: 0
        val hasMore = size == pageSize
        // A response larger than the page moves the start index by the surplus.
        val startIndex = if (pageSize < size) offset + (size - pageSize) else offset
        // With pageSize 20 and offset 5, a response of 25 entries gives startIndex 10 and keeps
        // the last 10. A response of 15 entries keeps startIndex at 5.
        val page = collection.fileList?.takeLast(startIndex) ?: emptyList()
        // fromStart depends on offset alone, not on the adjusted startIndex.
        val fromStart = offset != pageSize
        return presenter.createPage(items, page, append, action, hasMore, false, fromStart)
                .andThen(presenter.updateFolderItemsFor(collection))
    }
}
