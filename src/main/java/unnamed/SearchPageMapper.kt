/*
 * Builds a result page from a search response with presenter.createPage, reading the slice size
 * from offset.a at call time. No folder update is chained.
 */
package unnamed

import tr.com.sysabex.data.network.SearchResponseEntity
import tr.com.sysabex.data.ui.FileActionVo

@Suppress("UNCHECKED_CAST")
private class SearchPageMapper(
    private val pageSize: Int,
    private val offset: wx0,
    private val presenter: FileListPresenter,
    private val items: List<*>,
    private val append: Boolean,
    private val action: FileActionVo
) : (SearchResponseEntity) -> wl {
    override fun invoke(response: SearchResponseEntity): wl {
        val items1 = response.items

        // Null items give false. Only exactly pageSize items give true.
        val hasMore = items1 != null && items1.size == pageSize

        // Null items yield an empty page rather than an error.
        val pageItems = items1?.L0(offset.a) ?: emptyList()

        val pageOffset = offset.a

        // With pageSize 20, offset.a of 20 gives fromStart false and 8 gives true.
        val fromStart = pageOffset != pageSize

        return presenter.createPage(items, pageItems, append, action, hasMore, fromStart = fromStart)
    }
}
