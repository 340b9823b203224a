/*
 * Loads one folder page by index. The size comes from pageSizes[page], which throws for an index
 * past the list. A request is sent only while the shared fullFlag is true. Each response updates
 * the flag, and then FolderContentsCollector emits the entries.
 */
package unnamed

import java.util.concurrent.atomic.AtomicBoolean
import tr.com.sysabex.data.network.FileInfoEntity
import tr.com.sysabex.data.ui.FileActionVo
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.ObservableSource

private class PageLoader(
    private val pageSizes: List<Int>,
    private val fullFlag: AtomicBoolean,
    private val presenter: FileListPresenter,
    private val action: FileActionVo,
    private val folderId: String,
    private val sortField: String,
    private val sortOrder: String,
    private val filterType: String
) {
    fun loadPageAt(page: Int): ObservableSource<FileInfoEntity> {
        val pageSize = pageSizes[page]
        AppLogger.instance.logFilesNotifier("sendUpdateFolderContentRequest page=$page pageSize=$pageSize")
        // After a short page clears the flag, later indexes return Observable.empty(), ending the
        // load without another request.
        return if (fullFlag.get()) {
            buildSourceStatic(presenter, action, folderId, sortField, sortOrder, filterType, page, pageSize)
                .doOnSuccess { HasFullPageSetter(fullFlag, pageSize).updateFullFlag(it) }
                .flatMapObservable { FolderContentsCollector(fullFlag, presenter).collectFolderItems(it) }
        } else {
            Observable.empty()
        }
    }
}
