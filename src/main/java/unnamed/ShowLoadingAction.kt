package unnamed

import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.CompletableSource
import io.reactivex.rxjava3.core.CompletableTransformer
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.core.SingleSource
import io.reactivex.rxjava3.core.SingleTransformer
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.functions.Consumer

/**
 * Shows the view's loading state while a request runs: composed onto a Single or Completable it
 * shows it on subscribe and hides it when the request ends or is disposed; as a subscribe
 * callback it only shows it.
 */
class ShowLoadingAction<T : Any>(private val view: BaseListener) : SingleTransformer<T, T>, CompletableTransformer,
    Consumer<Disposable> {

    override fun apply(upstream: Single<T>): SingleSource<T> =
        upstream.doOnSubscribe(this).doFinally { view.setLoading(false) }

    override fun apply(upstream: Completable): CompletableSource =
        upstream.doOnSubscribe(this).doFinally { view.setLoading(false) }

    override fun accept(disposable: Disposable) {
        view.setLoading(true)
    }
}
