/*
 * Applies the paging rule to a search response. The page is full when items has exactly pageSize
 * entries, the last offset.element items go to createPage, and navigation is requested when offset
 * differs from pageSize.
 */
package unnamed

import kotlin.jvm.internal.Ref
import unnamed.FileListPresenter.createPage
import tr.com.sysabex.data.network.FileInfoEntity
import tr.com.sysabex.data.network.SearchResponseEntity
import tr.com.sysabex.data.ui.FileActionVo
import io.reactivex.rxjava3.core.CompletableSource

private class SearchResponseMapper(
    private val pageSize: Int,
    private val offset: Ref.IntRef,
    private val presenter: FileListPresenter,
    private val items: List<FileInfoEntity>,
    private val reset: Boolean,
    private val action: FileActionVo
) {
    fun toSearchPage(entity: SearchResponseEntity): CompletableSource {
        // A null items list makes hasFullPage false and the slice empty, so createPage still runs
        // with no new entries.
        val hasFullPage = entity.items?.size == pageSize
        val sliced = entity.items?.takeLast(offset.element) ?: emptyList()
        val shouldNavigate = offset.element != pageSize
        return createPage(presenter, items, sliced, reset, action, hasFullPage, false, shouldNavigate)
    }
}
