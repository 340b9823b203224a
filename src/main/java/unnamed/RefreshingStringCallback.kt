/*
 * Forwards the nullable string to callback, then refreshes the paging items so they reload.
 */
package unnamed

import androidx.paging.compose.LazyPagingItems

class RefreshingStringCallback(
    private val callback: (String?) -> Unit,
    private val items: LazyPagingItems<*>
) : (String?) -> Unit {
    override fun invoke(value: String?) {
        callback(value)
        items.refresh()
    }
}
