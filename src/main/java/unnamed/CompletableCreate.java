/*
 * Builds a Completable from a callback. Each subscription wraps the observer in an emitter, hands
 * that emitter to the observer first and then to the source, and the source signals completion or
 * an error through it. The emitter is an atomic reference to the current resource. The first
 * terminal signal swaps in the DISPOSED marker, forwards the signal downstream once and disposes
 * the resource it displaced. After that, later signals and calls following a dispose do nothing.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReference;
import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.CompletableEmitter;
import io.reactivex.rxjava3.core.CompletableObserver;
import io.reactivex.rxjava3.core.CompletableOnSubscribe;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.internal.disposables.DisposableHelper;
import io.reactivex.rxjava3.functions.Cancellable;
import io.reactivex.rxjava3.internal.disposables.CancellableDisposable;
import io.reactivex.rxjava3.internal.util.ExceptionHelper;
import io.reactivex.rxjava3.exceptions.Exceptions;
import io.reactivex.rxjava3.plugins.RxJavaPlugins;

public final class CompletableCreate extends Completable {
    final CompletableOnSubscribe source;

    public CompletableCreate(CompletableOnSubscribe source) {
        super();
        this.source = source;
    }

    @Override
    protected void subscribeActual(CompletableObserver observer) {
        CreateEmitter emitter = new CreateEmitter(observer);
        // onSubscribe runs before the source, so the observer can dispose before any signal is
        // produced.
        observer.onSubscribe(emitter);
        try {
            this.source.subscribe(emitter);
        }
        catch(Throwable ex) {
            // Fatal errors are rethrown; any other exception thrown by the source is routed to the
            // emitter as an error.
            Exceptions.throwIfFatal(ex);
            emitter.onError(ex);
        }
    }

    static final class CreateEmitter extends AtomicReference implements CompletableEmitter, Disposable {
        final CompletableObserver downstream;

        CreateEmitter(CompletableObserver downstream) {
            this.downstream = downstream;
        }

        public boolean tryOnError(Throwable t) {
            if (t == null) {
                t = ExceptionHelper.createNullPointerException("onError called with a null Throwable.");
            }
            Object current = get();
            DisposableHelper disposed = DisposableHelper.DISPOSED;
            if (current != disposed) {
                // getAndSet makes the swap atomic: if two threads race, only the one that sees a
                // previous value other than DISPOSED calls downstream.
                Disposable previous = (Disposable) getAndSet(disposed);
                if (previous != disposed) {
                    try {
                        downstream.onError(t);
                    } finally {
                        // A null previous value means no resource was ever set; the finally block
                        // disposes the resource even if downstream.onError throws.
                        if (previous != null) {
                            previous.dispose();
                        }
                    }
                    return true;
                }
            }
            return false;
        }

        @Override
        public void setDisposable(Disposable d) {
            // DisposableHelper.set disposes any previously set resource, and disposes d at once if
            // the emitter is already disposed.
            DisposableHelper.set(this, d);
        }

        @Override
        public void setCancellable(Cancellable c) {
            setDisposable(new CancellableDisposable(c));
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
        public void onComplete() {
            Object current = get();
            DisposableHelper disposed = DisposableHelper.DISPOSED;
            if (current != disposed) {
                Disposable previous = (Disposable) getAndSet(disposed);
                if (previous != disposed) {
                    try {
                        downstream.onComplete();
                    } finally {
                        if (previous != null) {
                            previous.dispose();
                        }
                    }
                }
            }
        }

        @Override
        public void onError(Throwable t) {
            if (!tryOnError(t)) {
                // An error that arrives after termination or disposal goes to the global RxJava
                // error handler instead of being lost.
                RxJavaPlugins.onError(t);
            }
        }

        @Override
        public String toString() {
            return String.format("%s{%s}", CreateEmitter.class.getSimpleName(), super.toString());
        }
    }
}
