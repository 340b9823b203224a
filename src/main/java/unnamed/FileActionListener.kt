package unnamed

import tr.com.sysabex.data.network.FileInfoEntity
import tr.com.sysabex.data.ui.MediaItemVo

/** The preview screen as PreviewPresenter fills it: the cached list, then pages of media items. */
interface FileActionListener : FileActionsListener {
    /** The progress of a page load; the first page shows it. */
    fun setProgressVisible(visible: Boolean)

    fun showCachedItems(items: List<MediaItemVo>)

    fun showItems(items: List<MediaItemVo>, isFirstPage: Boolean, hasNextPage: Boolean)

    /** The raw page as the server sent it; hasNextPage is true when the page was full. */
    fun showItemsPage(items: List<FileInfoEntity>, hasNextPage: Boolean)
}
