/*
 * Turns a folder response into a page through presenter.createPage, then chains
 * presenter.updateFolderItemsFor on the same collection.
 */
package unnamed

import tr.com.sysabex.data.network.FolderCollectionEntity
import tr.com.sysabex.data.ui.FileActionVo
import io.reactivex.rxjava3.core.Completable

@Suppress("UNCHECKED_CAST")
private class FolderCollectionSliceMapper(
    private val pageSize: Int,
    private val offset: Int,
    private val presenter: FileListPresenter,
    private val items: List<*>,
    private val append: Boolean,
    private val action: FileActionVo
) : (FolderCollectionEntity) -> Completable {

    override fun invoke(collection: FolderCollectionEntity): Completable {
        val items1 = collection.fileList
        // hasMore holds only for a full page: with pageSize 20, 20 entries give true, 19 or 21
        // give false, and a null fileList gives false.
        val hasMore: Boolean = items1 != null && items1.size == pageSize
        // Keeps the last offset entries, so offset 5 of 20 yields entries 16 to 20. A negative
        // offset makes takeLast throw.
        val page = items1?.takeLast(offset) ?: emptyList()
        // Any offset other than pageSize marks the page as fromStart.
        val fromStart = offset != pageSize

        return presenter.createPage(items, page, append, action, hasMore, false, fromStart).andThen(
                presenter.updateFolderItemsFor(collection)
        )
    }
}
