/*
 * Maps the success value of a Single to a CompletableSource and completes when that source
 * completes. One observer serves both stages: it receives the Single's signals, then subscribes
 * itself to the mapped source. Its single Disposable slot passes from the first upstream to the
 * second, so disposing from the downstream reaches whichever one is current. Errors from the
 * Single, the mapper or the Completable all end in downstream.onError.
 */
package unnamed;

import java.util.Objects;
import java.util.concurrent.atomic.AtomicReference;
import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.CompletableObserver;
import io.reactivex.rxjava3.core.CompletableSource;
import io.reactivex.rxjava3.core.SingleObserver;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.exceptions.Exceptions;
import io.reactivex.rxjava3.functions.Function;
import io.reactivex.rxjava3.internal.disposables.DisposableHelper;
import io.reactivex.rxjava3.core.SingleSource;

public final class SingleFlatMapCompletable extends Completable {
    final SingleSource source;
    final Function mapper;

    public SingleFlatMapCompletable(SingleSource source, Function mapper) {
        this.source = source;
        this.mapper = mapper;
    }

    @Override
    protected void subscribeActual(CompletableObserver downstream) {
        FlatMapCompletableObserver flatMapCompletableObserver = new FlatMapCompletableObserver(downstream, this.mapper);
        // The downstream gets the observer as its Disposable before the source is subscribed, so
        // it can dispose before any signal arrives.
        downstream.onSubscribe(flatMapCompletableObserver);
        this.source.subscribe(flatMapCompletableObserver);
    }

    static final class FlatMapCompletableObserver extends AtomicReference<Disposable> implements SingleObserver, CompletableObserver, Disposable {
        final CompletableObserver downstream;
        final Function mapper;

        FlatMapCompletableObserver(CompletableObserver downstream, Function function) {
            this.downstream = downstream;
            this.mapper = function;
        }

        @Override
        public void onSubscribe(Disposable disposable) {
            // replace swaps the Single's disposable for the Completable's without disposing the
            // old one. If the slot was already disposed, the incoming disposable is disposed
            // instead.
            DisposableHelper.replace(this, disposable);
        }

        @Override
        public void onSuccess(Object value) {
            CompletableSource completableSource;
            try {
                Object apply = this.mapper.apply(value);
                // A null result becomes a NullPointerException and goes to onError like any other
                // mapper failure. throwIfFatal rethrows fatal errors instead.
                Objects.requireNonNull(apply, "The mapper returned a null CompletableSource");
                completableSource = (CompletableSource) apply;
            } catch (Throwable throwable) {
                Exceptions.throwIfFatal(throwable);
                onError(throwable);
                return;
            }
            // Skips the subscription when the downstream disposed during the mapper call.
            if (!isDisposed()) {
                completableSource.subscribe(this);
            }
        }

        @Override
        public void onError(Throwable throwable) {
            this.downstream.onError(throwable);
        }

        @Override
        public void onComplete() {
            this.downstream.onComplete();
        }

        @Override
        public void dispose() {
            DisposableHelper.dispose(this);
        }

        @Override
        public boolean isDisposed() {
            return DisposableHelper.isDisposed((Disposable) get());
        }
    }
}
