package unnamed

import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.CompletableSource
import io.reactivex.rxjava3.core.CompletableTransformer
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.core.SingleSource
import io.reactivex.rxjava3.core.SingleTransformer

/**
 * Shows the view's loading state from subscription until the request ends or is disposed.
 */
class ShowLoadingAction<T : Any>(private val view: BaseListener) : SingleTransformer<T, T>, CompletableTransformer {

    override fun apply(upstream: Single<T>): SingleSource<T> =
        upstream.doOnSubscribe { view.setLoading(true) }.doFinally { view.setLoading(false) }

    override fun apply(upstream: Completable): CompletableSource =
        upstream.doOnSubscribe { view.setLoading(true) }.doFinally { view.setLoading(false) }
}
