package unnamed

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.ObservableSource

@Suppress("UNCHECKED_CAST")
private object ListToObservable : (List<Any>) -> ObservableSource<Any> {
    override fun invoke(items: List<Any>) = items.let {
        // Items are passed to Observable.fromIterable unchanged, without filtering or casting.
        Observable.fromIterable(items)
    }
}
