/*
 * Once a payload arrives, requests thumbnail refreshes for the non-folder entries of items, and
 * ignores the payload itself.
 */
package unnamed

import tr.com.sysabex.data.network.FileInfoEntity
import tr.com.sysabex.data.ui.FileIdentity

@Suppress("UNCHECKED_CAST")
private class FileIdentityRegistrar(
        private val mode: Int,
        private val items: List<*>,
        private val presenter: FileListPresenter
) : (List<Any>) -> Unit {
    override fun invoke(payload: List<Any>) {
        // Any mode other than 1 does nothing.
        if (mode == 1) {
            // Every element must be a FileInfoEntity. A list of only folders still calls
            // refreshThumbnailsFor, with an empty list.
            items.filter { !(it as FileInfoEntity).isFolder }.run {
                presenter.refreshThumbnailsFor(this.map {
                    FileIdentity((it as FileInfoEntity).uuid, it.accountUuid)
                })
            }
        }
    }
}
