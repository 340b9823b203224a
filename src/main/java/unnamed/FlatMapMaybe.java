/*
 * Maybe that waits for one value from a SingleSource, maps it through mapper to a MaybeSource, and
 * relays that inner source's success, completion or error downstream. FlatMapMaybeObserver
 * subscribes to the Single and is the Disposable handed downstream. Its AtomicReference first
 * holds the Single's disposable and then, once DownstreamObserver replaces it, the inner one. A
 * single dispose therefore stops whichever stage is running. Errors from the Single or from the
 * mapper go straight to the downstream onError.
 */
package unnamed;

import java.util.Objects;
import java.util.concurrent.atomic.AtomicReference;
import io.reactivex.rxjava3.core.Maybe;
import io.reactivex.rxjava3.core.MaybeObserver;
import io.reactivex.rxjava3.core.MaybeSource;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.functions.Function;
import io.reactivex.rxjava3.internal.disposables.DisposableHelper;
import io.reactivex.rxjava3.core.SingleObserver;
import io.reactivex.rxjava3.core.SingleSource;
import io.reactivex.rxjava3.exceptions.Exceptions;

public final class FlatMapMaybe extends Maybe {
    final Function mapper;
    final SingleSource source;

    public FlatMapMaybe(SingleSource eventListener, Function function) {
        this.mapper = function;
        this.source = eventListener;
    }

    @Override
    protected void subscribeActual(MaybeObserver maybeObserver) {
        source.subscribe(new FlatMapMaybeObserver(maybeObserver, mapper));
    }

    static final class DownstreamObserver implements MaybeObserver {
        final AtomicReference parent;
        final MaybeObserver downstream;

        DownstreamObserver(AtomicReference atomicReference, MaybeObserver maybeObserver) {
            this.parent = atomicReference;
            this.downstream = maybeObserver;
        }

        @Override
        public void onComplete() {
            this.downstream.onComplete();
        }

        @Override
        public void onError(Throwable th) {
            this.downstream.onError(th);
        }

        @Override
        public void onSubscribe(Disposable disposable) {
            // replace installs the inner disposable without disposing the outer one, which has
            // already delivered its value. If the parent was disposed in the meantime, the inner
            // disposable is disposed at once.
            DisposableHelper.replace(this.parent, disposable);
        }

        @Override
        public void onSuccess(Object obj) {
            this.downstream.onSuccess(obj);
        }
    }

    static final class FlatMapMaybeObserver extends AtomicReference implements SingleObserver, Disposable {
        final MaybeObserver downstream;
        final Function mapper;

        FlatMapMaybeObserver(MaybeObserver maybeObserver, Function function) {
            this.downstream = maybeObserver;
            this.mapper = function;
        }

        @Override
        public void dispose() {
            DisposableHelper.dispose(this);
        }

        @Override
        public boolean isDisposed() {
            return DisposableHelper.isDisposed((Disposable) get());
        }

        @Override
        public void onError(Throwable th) {
            this.downstream.onError(th);
        }

        @Override
        public void onSubscribe(Disposable disposable) {
            // Only the first disposable is accepted; any later one is disposed, and downstream
            // onSubscribe is not called a second time.
            if (DisposableHelper.setOnce(this, disposable)) {
                this.downstream.onSubscribe(this);
            }
        }

        @Override
        public void onSuccess(Object obj) {
            MaybeSource maybeSource;
            try {
                // Mapper failures and a null result are caught below. Fatal errors are rethrown by
                // throwIfFatal; every other error becomes onError.
                Object apply = this.mapper.apply(obj);
                Objects.requireNonNull(apply, "The mapper returned a null MaybeSource");
                maybeSource = (MaybeSource) apply;
            } catch (Throwable th) {
                Exceptions.throwIfFatal(th);
                onError(th);
                return;
            }
            // If downstream disposed while the mapper ran, the inner source is never subscribed.
            if (isDisposed()) {
                return;
            }
            // Passing this as the parent makes the inner disposable land in the same reference
            // that dispose clears.
            maybeSource.subscribe(new DownstreamObserver(this, this.downstream));
        }
    }
}
