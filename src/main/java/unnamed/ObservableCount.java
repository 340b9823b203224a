/*
 * Counts the items of a source observable and emits the total as one value just before completing.
 * CountObserver sits between the source and the downstream. It passes disposal upstream and
 * forwards an error without emitting any count.
 */
package unnamed;

import io.reactivex.rxjava3.core.ObservableSource;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.internal.disposables.DisposableHelper;
import io.reactivex.rxjava3.core.Observer;

public final class ObservableCount extends Observable2 {
    public ObservableCount(ObservableSource source) {
        super(source);
    }

    @Override
    public void subscribeActual(Observer observer) {
        this.source.subscribe(new CountObserver(observer));
    }

    static final class CountObserver implements Observer, Disposable {
        final Observer downstream;
        Disposable upstream;
        /**
         * Only the source's callbacks touch this field.
         */
        long count;

        CountObserver(Observer downstream) {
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
            // validate refuses a second Disposable while one is already set, so the downstream
            // receives onSubscribe only once.
            if (DisposableHelper.validate(this.upstream, d)) {
                this.upstream = d;
                this.downstream.onSubscribe(this);
            }

        }

        @Override
        public void onNext(Object value) {
            ++this.count;
        }

        @Override
        public void onError(Throwable e) {
            this.downstream.onError(e);
        }

        @Override
        public void onComplete() {
            // For example, three onNext calls followed by onComplete emit 3L, and an empty source
            // emits 0L.
            this.downstream.onNext(this.count);
            this.downstream.onComplete();
        }
    }
}
