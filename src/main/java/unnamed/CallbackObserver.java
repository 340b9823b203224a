/*
 * Adapts four callbacks into an RxJava Observer that is also its own Disposable, keeping the
 * upstream Disposable in the AtomicReference it extends. onSubscribe stores the upstream once and
 * hands this object to the onSubscribe callback. onNext forwards items until disposal. The first
 * terminal event sets the reference to DISPOSED before its callback runs, so any later error goes
 * to RxJavaPlugins. If onNext or onSubscribe callbacks throw, the upstream is disposed and the
 * failure becomes onError.
 */
package unnamed;

import io.reactivex.rxjava3.exceptions.CompositeException;

import java.util.concurrent.atomic.AtomicReference;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.functions.Action;
import io.reactivex.rxjava3.internal.disposables.DisposableHelper;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.exceptions.Exceptions;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.plugins.RxJavaPlugins;

public final class CallbackObserver extends AtomicReference<Disposable> implements Observer, Disposable {

    final Action onComplete;
    final Consumer onError;
    final Consumer onNext;
    final Consumer onSubscribe;

    public CallbackObserver(Consumer onNext, Consumer onError, Action onComplete, Consumer onSubscribe) {
        this.onNext = onNext;
        this.onError = onError;
        this.onComplete = onComplete;
        this.onSubscribe = onSubscribe;
    }

    @Override
    public void dispose() {
        DisposableHelper.dispose(this);
    }

    @Override
    public boolean isDisposed() {
        return ((Disposable) get()) == DisposableHelper.DISPOSED;
    }

    @Override
    public void onComplete() {
        if (!isDisposed()) {
            // Marking DISPOSED first makes isDisposed true inside the callback and sends any later
            // onError to the global handler instead of a second callback.
            lazySet(DisposableHelper.DISPOSED);
            try {
                this.onComplete.run();
            } catch (Throwable e) {
                Exceptions.throwIfFatal(e);
                RxJavaPlugins.onError(e);
            }
        }
    }

    @Override
    public void onError(Throwable e) {
        if (!isDisposed()) {
            lazySet(DisposableHelper.DISPOSED);
            try {
                this.onError.accept(e);
                return;
            } catch (Throwable e1) {
                Exceptions.throwIfFatal(e1);
                // The original error and the callback's own failure are reported together, so
                // neither is lost.
                RxJavaPlugins.onError(new CompositeException(e, e1));
                return;
            }
        }
        // An error that arrives after termination or disposal has no callback left, so it goes to
        // the global RxJava error handler.
        RxJavaPlugins.onError(e);
    }

    @Override
    public void onNext(Object t) {
        if (!isDisposed()) {
            try {
                this.onNext.accept(t);
            } catch (Throwable e) {
                Exceptions.throwIfFatal(e);
                ((Disposable) get()).dispose();
                onError(e);
            }
        }
    }

    @Override
    public void onSubscribe(Disposable d) {
        // setOnce accepts only the first Disposable, so the onSubscribe callback runs at most
        // once.
        if (DisposableHelper.setOnce(this, d)) {
            try {
                this.onSubscribe.accept(this);
            } catch (Throwable e) {
                Exceptions.throwIfFatal(e);
                // A failing onSubscribe callback cancels the upstream it was just given and
                // reports the failure through onError.
                d.dispose();
                onError(e);
            }
        }
    }
}
