package unnamed;

import io.reactivex.rxjava3.core.Single;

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
    protected void subscribeActual(ValueObserver<? super T> observer) {
        // Hands out an already disposed Disposable, since the value is emitted synchronously and
        // nothing remains to cancel.
        observer.onSubscribe(Disposables.disposed());
        observer.onSuccess(value);
    }
}
