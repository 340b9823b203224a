/*
 * Passes on only the end of a source observable. Items are dropped, while completion and errors
 * reach the downstream unchanged, and disposing the wrapper disposes the source's subscription.
 */
package unnamed;

import io.reactivex.rxjava3.core.ObservableSource;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.core.Observer;

public final class ObservableIgnoreElements extends Observable2 {
    public ObservableIgnoreElements(ObservableSource source) {
        super(source);
    }

    @Override
    public void subscribeActual(Observer observer) {
        this.source.subscribe(new IgnoreObserver(observer));
    }

    static final class IgnoreObserver implements Observer, Disposable {
        final Observer downstream;
        Disposable upstream;

        IgnoreObserver(Observer downstream) {
            this.downstream = downstream;
        }

        @Override
        public void dispose() {
            this.upstream.dispose();
        }

        @Override
        public boolean isDisposed() {
            return this.upstream.isDisposed();
        }

        @Override
        public void onSubscribe(Disposable d) {
            // The upstream is stored before onSubscribe runs, so a downstream that disposes inside
            // onSubscribe reaches the source's Disposable.
            this.upstream = d;
            this.downstream.onSubscribe(this);
        }

        @Override
        public void onNext(Object value) {
        }

        @Override
        public void onError(Throwable e) {
            this.downstream.onError(e);
        }

        @Override
        public void onComplete() {
            this.downstream.onComplete();
        }
    }
}
