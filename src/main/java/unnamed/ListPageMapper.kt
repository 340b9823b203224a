/*
 * Builds a list page from fetched entities. The page counts as full when the list size equals
 * pageSize, only the last offset.element entries go to createPage, and navigation is requested
 * when offset differs from pageSize.
 */
package unnamed

import kotlin.jvm.internal.Ref
import unnamed.FileListPresenter.createPage
import tr.com.sysabex.data.network.FileInfoEntity
import tr.com.sysabex.data.ui.FileActionVo
import io.reactivex.rxjava3.core.CompletableSource

private class ListPageMapper(
    private val pageSize: Int,
    private val offset: Ref.IntRef,
    private val presenter: FileListPresenter,
    private val items: List<FileInfoEntity>,
    private val reset: Boolean,
    private val action: FileActionVo
) {
    fun toListPage(list: List<FileInfoEntity>): CompletableSource {
        val hasFullPage = list.size == pageSize
        // Example: 20 fetched with offset 5 keeps the final five, and a negative offset makes
        // takeLast throw.
        val sliced = list.takeLast(offset.element)
        val shouldNavigate = offset.element != pageSize
        return createPage(presenter, items, sliced, reset, action, hasFullPage, false, shouldNavigate)
    }
}
