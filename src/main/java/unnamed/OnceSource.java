package unnamed;

import java.util.concurrent.atomic.AtomicBoolean;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.core.ObservableSource;

/**
 * Subscribes to a wrapped source and tracks whether it was claimed or subscribed.
 *
 * @param <T> the value type
 */
final class OnceSource<T> extends Observable<T> {
    final ObservableSource<T> source;

    final AtomicBoolean subscribed;

    OnceSource(ObservableSource<T> source) {
        this.source = source;
        this.subscribed = new AtomicBoolean();
    }

    /**
     * Claims the source.
     *
     * @return true only for the first claim made before any subscription.
     */
    boolean tryClaim() {
        // The plain get() skips the CAS once the flag is set; of several racing callers only one
        // CAS succeeds.
        if (!subscribed.get() && subscribed.compareAndSet(false, true)) {
            return true;
        }
        return false;
    }

    @Override
    protected void subscribeActual(Observer<? super T> s) {
        source.subscribe(s);
        // The flag is set after subscribing, so a later tryClaim fails, but repeated subscriptions
        // are not blocked.
        subscribed.set(true);
    }
}
