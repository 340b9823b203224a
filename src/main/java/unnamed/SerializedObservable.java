package unnamed;

import org.reactivestreams.Subscriber;
import org.reactivestreams.Subscription;

/**
 * Wraps a BaseObservable2 so that the signals it receives from several threads reach it one at a
 * time.
 */
final class SerializedObservable extends BaseObservable2 {
    final BaseObservable2 actual;

    SerializedObservable(BaseObservable2 actual) {
        this.actual = actual;
    }

    @Override
    protected void subscribeActual(Subscriber s) {
        this.actual.subscribe(s);
    }

    @Override
    public synchronized void onSubscribe(Subscription s) {
        this.actual.onSubscribe(s);
    }

    @Override
    public synchronized void onNext(Object t) {
        this.actual.onNext(t);
    }

    @Override
    public synchronized void onError(Throwable t) {
        this.actual.onError(t);
    }

    @Override
    public synchronized void onComplete() {
        this.actual.onComplete();
    }
}
