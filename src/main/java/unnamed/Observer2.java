package unnamed;

import io.reactivex.rxjava3.disposables.Disposable;

/**
 * Provides a mechanism for receiving push-based notifications.
 * <p>
 * When an observable is subscribed to by an {@code Observer}, the {@link #onSubscribe(Disposable)}
 * method is called, providing the {@code Observer} with a {@link Disposable}
 * that allows disposing the sequence at any time.
 * <p>
 * A well-behaved {@link ObservableSource} will call the
 * {@link Observer2#onNext} method zero or more times, followed by
 * a call to either {@link #onComplete} or {@link #onError(Throwable)} (but not both).
 *
 * @param <T>
 *            the observed value type
 * @see Disposable
 * @see ObservableSource
 */
public interface Observer2<T> {
    /**
     * Provides the Observer2 with the means of disposing the subscription.
     * <p>This method should be called as first and only once for an individual Observer2.
     * @param d the Disposable instance whose dispose method ends the subscription
     */
    void onSubscribe(Disposable d);

    /**
     * Provides the Observer2 with a new item to observe.
     * <p>
     * The {@link ObservableSource} may call this method 0 or more times.
     * <p>
     * The {@code ObservableSource} will not call this method again after it calls either {@link #onComplete} or
     * {@link #onError(Throwable)}.
     *
     * @param t
     *            the item emitted by the ObservableSource
     */
    void onNext(T t);

    /**
     * Notifies the Observer2 that the {@link ObservableSource} has experienced an error condition.
     * <p>
     * If the {@link ObservableSource} calls this method, it will not thereafter call {@link #onNext} or
     * {@link #onComplete}.
     *
     * @param e
     *            the exception encountered by the ObservableSource
     */
    void onError(Throwable e);

    /**
     * Notifies the Observer2 that the {@link ObservableSource} has finished sending push-based notifications.
     * <p>
     * The {@link ObservableSource} will not call this method if it calls {@link #onError}.
     */
    void onComplete();
}
