/*
 * Builds a page from a plain list of entities with presenter.createPage and attaches, through n, a
 * step that clears the items shown by the listener.
 */
package unnamed

import tr.com.sysabex.data.network.FileInfoEntity
import tr.com.sysabex.data.ui.FileActionVo

private class PageLoadCompletion(
    private val pageSize: Int,
    private val offset: Int,
    private val presenter: FileListPresenter,
    private val items: List<*>,
    private val append: Boolean,
    private val action: FileActionVo
) : (List<FileInfoEntity>) -> wl {

    override fun invoke(list: List<FileInfoEntity>): wl {
        // Only a list of exactly pageSize entries sets hasMore: with pageSize 20, 20 entries give
        // true and 7 give false.
        val hasMore = list.size == pageSize
        val page = list.L0(offset)
        // Offset 5 with pageSize 20 gives fromStart true.
        val fromStart = offset != pageSize
        return presenter.createPage(items, page, append, action, hasMore, fromStart = fromStart)
            .n { this.clearList(this.presenter) }
    }

    /**
     * presenter.view must be a FileListListener, or the cast throws.
     */
    private fun clearList(presenter: FileListPresenter) {
        (presenter.view as FileListListener).showItems(emptyList())
    }
}
