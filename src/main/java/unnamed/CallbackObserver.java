package unnamed;

import io.reactivex.rxjava3.exceptions.CompositeException;

import java.util.concurrent.atomic.AtomicReference;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.functions.Action;
import io.reactivex.rxjava3.internal.disposables.DisposableHelper;

/**
 * Holds the upstream Disposable; the DISPOSED sentinel in this reference marks the observer as
 * finished, so at most one terminal callback runs.
 */
public final class CallbackObserver extends AtomicReference<Disposable> implements Observer2, Disposable {

    final Action onComplete;
    final RxConsumer onError;
    final RxConsumer onNext;
    final RxConsumer onSubscribe;

    public CallbackObserver(RxConsumer onNext, RxConsumer onError, Action onComplete, RxConsumer onSubscribe) {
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
        // Null before onSubscribe, so a fresh observer counts as not disposed.
        return ((Disposable) get()) == DisposableHelper.DISPOSED;
    }

    @Override
    public void onComplete() {
        if (!isDisposed()) {
            // Marked finished before the callback runs, so a re-entrant or later signal is
            // dropped.
            lazySet(DisposableHelper.DISPOSED);
            try {
                this.onComplete.run();
            } catch (Throwable e) {
                ErrorLogger.throwIfFatal(e);
                ErrorHooks.onError(e);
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
                ErrorLogger.throwIfFatal(e1);
                // Both the original error and the callback's failure are kept together.
                ErrorHooks.onError(new CompositeException(e, e1));
                return;
            }
        }
        // An error arriving after the end is still handed to ErrorHooks rather than lost.
        ErrorHooks.onError(e);
    }

    @Override
    public void onNext(Object t) {
        if (!isDisposed()) {
            try {
                this.onNext.accept(t);
            } catch (Throwable e) {
                ErrorLogger.throwIfFatal(e);
                ((Disposable) get()).dispose();
                onError(e);
            }
        }
    }

    @Override
    public void onSubscribe(Disposable d) {
        // Only the first Disposable is taken; a later one does not run the callback again.
        if (DisposableHelper.setOnce(this, d)) {
            try {
                this.onSubscribe.accept(this);
            } catch (Throwable e) {
                ErrorLogger.throwIfFatal(e);
                d.dispose();
                onError(e);
            }
        }
    }
}
