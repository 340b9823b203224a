/*
 * Turns one fetched folder page into a stream of its entries. When the shared fullFlag is false,
 * meaning a short page, updateFolderItemsFor runs first.
 */
package unnamed

import java.util.concurrent.atomic.AtomicBoolean
import tr.com.sysabex.data.network.FileInfoEntity
import tr.com.sysabex.data.network.FolderCollectionEntity
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.ObservableSource
import unnamed.FileListPresenter.updateFolderItemsFor

internal class FolderContentsCollector(
    private val fullFlag: AtomicBoolean,
    private val presenter: FileListPresenter
) {
    fun collectFolderItems(entity: FolderCollectionEntity): ObservableSource<FileInfoEntity> {
        val folderUpdate = if (fullFlag.get()) {
            Completable.complete()
        } else {
            updateFolderItemsFor(presenter, entity)
        }
        // A null or empty fileList yields an empty Observable, so the stream completes after the
        // update with no items.
        val items = entity.fileList?.let {
            if (it.isNotEmpty()) Observable.fromIterable(it) else Observable.empty()
        } ?: Observable.empty()
        // andThen holds back the items until the folder update completes, and an update error
        // stops them.
        return folderUpdate.andThen(items)
    }
}
