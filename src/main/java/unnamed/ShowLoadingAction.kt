package unnamed

import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.core.SingleSource
import io.reactivex.rxjava3.core.SingleTransformer
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.functions.Consumer

/**
 * Shows the view's loading state while a request runs: composed onto a Single it shows it on
 * subscribe and hides it when the Single ends; as a subscribe callback it only shows it.
 */
class ShowLoadingAction(private val view: BaseListener) : SingleTransformer<Any, Any>, Consumer<Disposable> {
    override fun apply(upstream: Single<Any>): SingleSource<Any> =
        upstream.doOnSubscribe(this).doFinally { view.setLoading(false) }

    override fun accept(disposable: Disposable) {
        view.setLoading(true)
    }
}
