/*
 * Finishes a page load and builds the page with createPage. The page counts as full when the list
 * size matches pageSize, the list passes through CollectionsKt.L0 with limit, and navigation is
 * requested when limit differs from pageSize.
 */
package unnamed

import tr.com.sysabex.data.network.FileInfoEntity
import tr.com.sysabex.data.ui.FileActionVo
import io.reactivex.rxjava3.core.CompletableSource

private class PagedListLoader(
    private val pageSize: Int,
    private val limit: Int,
    private val presenter: FileListPresenter,
    private val items: List<FileInfoEntity>,
    private val reset: Boolean,
    private val action: FileActionVo
) {
    fun onPageLoaded(list: List<FileInfoEntity>): CompletableSource {
        val hasFullPage = list.size == pageSize
        val processed = CollectionsKt.L0(list, limit)
        val shouldNavigate = limit != pageSize
        return createPage(presenter, items, processed, reset, action, hasFullPage, false, shouldNavigate)
            .doOnComplete { clearItems() }
    }

    private fun clearItems() {
        (presenter.view as FileListListener).updateItems(emptyList())
    }
}
