package unnamed;

import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.core.SingleSource;
import io.reactivex.rxjava3.core.SingleTransformer;

/**
 * Shows the view's loading while a request runs: from subscription until it succeeds or fails.
 */
final class ViewStateDoOnSuccess implements SingleTransformer {
    private final BaseListener view;

    ViewStateDoOnSuccess(BaseListener view) {
        this.view = view;
    }

    @Override
    public SingleSource apply(Single upstream) {
        return upstream.doOnSubscribe(disposable -> view.setLoading(true))
                .doOnSuccess(value -> view.setLoading(false))
                .doOnError(error -> view.setLoading(false));
    }
}
