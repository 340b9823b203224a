package unnamed;

import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.core.SingleObserver;
import io.reactivex.rxjava3.disposables.Disposable;

/**
 * Wraps a value as a Single.
 *
 * @param <T> the value type
 */

public final class SingleJust<T> extends Single<T> {
    final T value;

    public SingleJust(T value) {
        this.value = value;
    }

    @Override
    protected void subscribeActual(SingleObserver<? super T> observer) {
        // Hands out an already disposed Disposable, since the value is emitted synchronously and
        // nothing remains to cancel.
        observer.onSubscribe(Disposable.disposed());
        observer.onSuccess(value);
    }
}
