/*
 * Holds an upstream Disposable in its own atomic reference and runs one terminal callback, the
 * error consumer or the completion action, at most once. It then removes itself from its optional
 * parent DisposableContainer. Terminal events and dispose all mark the reference DISPOSED.
 * Exceptions thrown by the callbacks go to RxJavaPlugins.onError rather than to the caller.
 */
package unnamed;

import io.reactivex.rxjava3.exceptions.CompositeException;

import java.util.concurrent.atomic.AtomicReference;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.functions.Action;
import io.reactivex.rxjava3.internal.disposables.DisposableHelper;
import io.reactivex.rxjava3.disposables.DisposableContainer;
import io.reactivex.rxjava3.exceptions.Exceptions;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.plugins.RxJavaPlugins;

@SuppressWarnings({"unchecked", "rawtypes"})
abstract class CallbackObserver2
        extends AtomicReference<Disposable> implements Disposable {

    final Consumer onErrorConsumer;

    final Action onCompleteAction;

    final AtomicReference<DisposableContainer> parentRef;

    CallbackObserver2(
            DisposableContainer parent,
            Consumer onErrorConsumer,
            Action onCompleteAction
    ) {
        this.onErrorConsumer = onErrorConsumer;
        this.onCompleteAction = onCompleteAction;
        this.parentRef = new AtomicReference<>(parent);
    }

    final void disposeParent() {
        // getAndSet(null) hands the parent to only one of any racing calls. A parent that was null
        // at construction, or was already taken, makes this a no-op.
        DisposableContainer parent = parentRef.getAndSet(null);
        if (parent != null) {
            parent.delete(this);
        }
    }

    @Override
    public final void dispose() {
        DisposableHelper.dispose(this);
        disposeParent();
    }

    @Override
    public final boolean isDisposed() {
        return DisposableHelper.isDisposed(get());
    }

    public final void onComplete() {
        //noinspection ReferenceEquality
        if (get() != DisposableHelper.DISPOSED) {
            // DISPOSED is set before the action runs, so any later terminal call finds the
            // observer already finished.
            lazySet(DisposableHelper.DISPOSED);
            try {
                onCompleteAction.run();
            } catch (Throwable throwable) {
                Exceptions.throwIfFatal(throwable);
                RxJavaPlugins.onError(throwable);
            }
        }

        disposeParent();
    }

    public final void onError(Throwable throwable) {
        //noinspection ReferenceEquality
        if (get() != DisposableHelper.DISPOSED) {
            lazySet(DisposableHelper.DISPOSED);
            try {
                onErrorConsumer.accept(throwable);
            } catch (Throwable throwable2) {
                Exceptions.throwIfFatal(throwable2);
                // The original error and the one thrown by the consumer are reported together, so
                // neither is lost.
                RxJavaPlugins.onError(new CompositeException(throwable, throwable2));
            }
        } else {
            // An error that arrives after termination or disposal still reaches the global handler
            // instead of being dropped.
            RxJavaPlugins.onError(throwable);
        }

        disposeParent();
    }

    public final void onSubscribe(Disposable upstream) {
        DisposableHelper.setOnce(this, upstream);
    }
}
