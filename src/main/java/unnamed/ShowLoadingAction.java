package unnamed;

import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.core.SingleSource;
import io.reactivex.rxjava3.core.SingleTransformer;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.functions.Consumer;

/**
 * Shows the view's loading state when a request is subscribed: as a transformer it also hides it
 * again when the Single ends; as a subscribe action it only shows it.
 */
public final class ShowLoadingAction<T> implements SingleTransformer<T, T>, Consumer<Disposable> {
    private final BaseListener viewState;

    public ShowLoadingAction(BaseListener viewState) {
        this.viewState = viewState;
    }

    @Override
    public void accept(Disposable disposable) {
        viewState.setLoading(true);
    }

    @Override
    public SingleSource<T> apply(Single<T> upstream) {
        return upstream.doOnSubscribe(this).doFinally(() -> viewState.setLoading(false));
    }
}
