/*
 * Turns a CompletableSource into an Observable that emits no items, only completion or an error.
 * Each subscriber gets its own SourceObserver, which relays terminal events, hands itself
 * downstream as the disposable and, as an always-empty fuseable queue, offers no values to fusion.
 */
package unnamed;

import io.reactivex.rxjava3.core.CompletableObserver;
import io.reactivex.rxjava3.internal.fuseable.AbstractEmptyQueueFuseable;
import io.reactivex.rxjava3.core.CompletableSource;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.internal.disposables.DisposableHelper;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Observer;

public final class SourceObservable extends Observable {
    final CompletableSource source;

    public SourceObservable(CompletableSource source) {
        this.source = source;
    }

    @Override
    protected void subscribeActual(Observer observer) {
        this.source.subscribe(new SourceObserver(observer));
    }

    public static final class SourceObserver extends AbstractEmptyQueueFuseable implements CompletableObserver {
        final Observer downstream;
        Disposable upstream;

        public SourceObserver(Observer downstream) {
            this.downstream = downstream;
        }

        @Override
        public void onSubscribe(Disposable d) {
            // validate rejects a second upstream, disposing it and reporting a protocol violation,
            // so only the first onSubscribe is forwarded.
            if (DisposableHelper.validate(this.upstream, d)) {
                this.upstream = d;
                this.downstream.onSubscribe(this);
            }
        }

        @Override
        public void onComplete() {
            // Marking the upstream DISPOSED on termination makes isDisposed report true
            // afterwards.
            this.upstream = DisposableHelper.DISPOSED;
            this.downstream.onComplete();
        }

        @Override
        public void onError(Throwable e) {
            this.upstream = DisposableHelper.DISPOSED;
            this.downstream.onError(e);
        }

        @Override
        public void dispose() {
            // Disposes and then marks, so later calls reach the DISPOSED marker, whose dispose
            // does nothing.
            this.upstream.dispose();
            this.upstream = DisposableHelper.DISPOSED;
        }

        @Override
        public boolean isDisposed() {
            return this.upstream.isDisposed();
        }
    }

}
