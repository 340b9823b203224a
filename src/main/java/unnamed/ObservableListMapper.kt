/*
 * Flattens a list of FileInfoEntity into an Observable that emits each entity in list order,
 * turning a stream of lists into a stream of entities. An empty list just completes.
 */
package unnamed

import tr.com.sysabex.data.network.FileInfoEntity
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.ObservableSource

@Suppress("UNCHECKED_CAST")
private object ObservableListMapper : (List<FileInfoEntity>) -> ObservableSource<FileInfoEntity> {
    /**
     * The list goes to Observable.fromIterable unchanged, without filtering.
     */
    override fun invoke(it: List<FileInfoEntity>) =
            Observable.fromIterable(it)
}
