/*
 * Turns a SingleSource into an Observable. Each subscriber gets a DelegateObserver, which
 * subscribes to the source and emits a success value as one onNext followed by onComplete, through
 * DeferredScalarDisposable. An error is forwarded as onError. The observer itself is handed
 * downstream as the Disposable, so disposing downstream also disposes the source subscription.
 */
package unnamed;

import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.internal.disposables.DisposableHelper;
import io.reactivex.rxjava3.internal.observers.DeferredScalarDisposable;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.SingleObserver;
import io.reactivex.rxjava3.core.SingleSource;

public final class SingleDelegate extends Observable {
    final SingleSource source;

    public SingleDelegate(SingleSource source) {
        this.source = source;
    }

    public static SingleObserver wrap(Observer observer) {
        return new DelegateObserver(observer);
    }

    @Override
    public void subscribeActual(Observer observer) {
        this.source.subscribe(wrap(observer));
    }

    static final class DelegateObserver extends DeferredScalarDisposable implements SingleObserver {
        Disposable upstream;

        DelegateObserver(Observer downstream) {
            super(downstream);
        }

        @Override
        public void dispose() {
            // super.dispose marks this observer as disposed so that a late success is dropped; the
            // upstream subscription is then cancelled.
            super.dispose();
            this.upstream.dispose();
        }

        @Override
        public void onError(Throwable e) {
            error(e);
        }

        @Override
        public void onSubscribe(Disposable d) {
            // validate accepts only the first Disposable; a second one is disposed and reported as
            // a protocol violation, and the first stays in place.
            if (DisposableHelper.validate(this.upstream, d)) {
                this.upstream = d;
                this.downstream.onSubscribe(this);
            }
        }

        @Override
        public void onSuccess(Object value) {
            complete(value);
        }
    }
}
