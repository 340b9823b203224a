/*
 * Single that folds each item of an ObservableSource into an accumulator, starting from a seed and
 * using the reducer, and emits the final value when the source completes. The observer keeps the
 * accumulator in value. Setting it to null marks the fold as finished, so later items are dropped
 * and later errors go to RxJavaPlugins instead of downstream.
 */
package unnamed;

import java.util.Objects;
import io.reactivex.rxjava3.core.ObservableSource;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.internal.disposables.DisposableHelper;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.core.SingleObserver;
import io.reactivex.rxjava3.exceptions.Exceptions;
import io.reactivex.rxjava3.plugins.RxJavaPlugins;
import io.reactivex.rxjava3.functions.BiFunction;

public final class ReduceMaybe<T> extends Single<Object> {

    final ObservableSource<T> source;

    final Object seed;

    final BiFunction reducer;

    public ReduceMaybe(ObservableSource<T> source, Object seed, BiFunction reducer) {
        this.source = source;
        this.seed = seed;
        this.reducer = reducer;
    }

    @Override
    protected void subscribeActual(SingleObserver t) {
        // Each subscriber gets its own observer, all starting from the same seed object.
        source.subscribe(new ReduceMaybeObserver(t, reducer, seed));
    }

    static final class ReduceMaybeObserver<T> implements Observer<T>, Disposable {

        final SingleObserver downstream;

        final BiFunction reducer;

        Object value;

        Disposable upstream;

        ReduceMaybeObserver(SingleObserver actual, BiFunction reducer, Object seed) {
            this.downstream = actual;
            this.value = seed;
            this.reducer = reducer;
        }

        @Override
        public void dispose() {
            upstream.dispose();
        }

        @Override
        public boolean isDisposed() {
            return upstream.isDisposed();
        }

        @Override
        public void onSubscribe(Disposable d) {
            // validate disposes a second incoming Disposable and reports it, so upstream is
            // assigned only once.
            if (DisposableHelper.validate(this.upstream, d)) {
                this.upstream = d;
                downstream.onSubscribe(this);
            }
        }

        @Override
        public void onNext(T value) {
            Object curr = this.value;
            // A null value means the fold has already ended, so items arriving after that are
            // ignored.
            if (curr != null) {
                try {

                    Object u = reducer.apply(curr, value);
                    // A null result would look the same as the finished state, so it is rejected.
                    Objects.requireNonNull(u, "The reducer returned a null value");

                    this.value = u;
                } catch (Throwable ex) {
                    Exceptions.throwIfFatal(ex);
                    // Upstream is disposed first so the source stops sending. onError then clears
                    // value and fails downstream.
                    upstream.dispose();
                    onError(ex);
                }
            }
        }

        @Override
        public void onError(Throwable e) {
            // Only the first terminal event reaches downstream; any error after that goes to the
            // global handler.
            if (value != null) {
                value = null;
                downstream.onError(e);
            } else {
                RxJavaPlugins.onError(e);
            }
        }

        @Override
        public void onComplete() {
            // With seed 0 and a summing reducer, the items 1, 2 and 3 leave value at 6, which
            // onSuccess receives.
            Object v = value;
            if (v != null) {
                // Cleared before signalling, so a repeated onComplete or a later onError cannot
                // reach downstream again.
                value = null;
                downstream.onSuccess(v);
            }
        }
    }
}
