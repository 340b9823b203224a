/*
 * Wraps a CompletableSource so that user actions run around subscription, each terminal signal and
 * disposal. subscribeActual subscribes a DoOnLifecycleObserver, which acts both as the upstream
 * observer and as the Disposable passed downstream. On completion it runs the complete and finally
 * actions before signalling downstream, then runs the after-terminate action. On error it does the
 * same with the error action in place of the complete action. The upstream field, set in
 * onSubscribe, doubles as a guard: while it holds DISPOSED, terminal events are dropped or sent to
 * the global error handler.
 */
package unnamed;

import io.reactivex.rxjava3.exceptions.CompositeException;
import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.CompletableObserver;
import io.reactivex.rxjava3.core.CompletableSource;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.functions.Action;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.internal.disposables.DisposableHelper;
import io.reactivex.rxjava3.internal.disposables.EmptyDisposable;
import io.reactivex.rxjava3.exceptions.Exceptions;
import io.reactivex.rxjava3.plugins.RxJavaPlugins;

/**
 * Runs side-effect callbacks around the subscription, completion, error and disposal of a
 * completable source.
 */
public final class ObservableDoFinallyCallbacks extends Completable {
    final CompletableSource source;
    final Consumer onSubscribeAction;
    final Consumer onErrorAction;
    final Action onCompleteAction;
    final Action onFinallyAction;
    final Action onAfterTerminateAction;
    final Action onDisposeAction;

    public ObservableDoFinallyCallbacks(CompletableSource source, Consumer onSubscribeAction, Consumer onErrorAction, Action onCompleteAction, Action onFinallyAction, Action onAfterTerminateAction, Action onDisposeAction) {
        this.source = source;
        this.onSubscribeAction = onSubscribeAction;
        this.onErrorAction = onErrorAction;
        this.onCompleteAction = onCompleteAction;
        this.onFinallyAction = onFinallyAction;
        this.onAfterTerminateAction = onAfterTerminateAction;
        this.onDisposeAction = onDisposeAction;
    }

    @Override
    protected void subscribeActual(CompletableObserver s) {
        source.subscribe(new DoOnLifecycleObserver(s));
    }

    final class DoOnLifecycleObserver implements CompletableObserver, Disposable {

        final CompletableObserver downstream;

        /**
         * Null until onSubscribe runs; set to DISPOSED when the subscribe action throws.
         */
        Disposable upstream;

        DoOnLifecycleObserver(CompletableObserver actual) {
			this.downstream = actual;
        }

        @Override
        public void onSubscribe(Disposable d) {
            try {
                onSubscribeAction.accept(d);
            } catch (Throwable ex) {
                // Fatal errors are rethrown here; only non-fatal ones become an error signal.
                Exceptions.throwIfFatal(ex);
                d.dispose();
                upstream = DisposableHelper.DISPOSED;
                // Downstream receives an empty disposable followed by onError, so it still sees
                // onSubscribe before the error.
                EmptyDisposable.error(ex, downstream);
                return;
            }

            // validate rejects a second onSubscribe: it disposes the new disposable and reports a
            // protocol error.
            if (DisposableHelper.validate(this.upstream, d)) {
                this.upstream = d;

                downstream.onSubscribe(this);
            }
        }

        @Override
        public void onComplete() {
            // A failed onSubscribe leaves upstream DISPOSED, so this completion is silently
            // dropped.
            if (upstream == DisposableHelper.DISPOSED) {
                return;
            }
            try {
                onCompleteAction.run();
                onFinallyAction.run();
            } catch (Throwable ex) {
                Exceptions.throwIfFatal(ex);
                // If either action throws, downstream gets that error instead of completion, and
                // the after-terminate action is skipped.
                downstream.onError(ex);
                return;
            }

            downstream.onComplete();

            runAfterTerminate();
        }

        @Override
        public void onError(Throwable e) {
            if (upstream == DisposableHelper.DISPOSED) {
                RxJavaPlugins.onError(e);
                return;
            }

            try {
                onErrorAction.accept(e);
                onFinallyAction.run();
            } catch (Throwable ex) {
                Exceptions.throwIfFatal(ex);
                // Both failures reach downstream: for example, a source IOException and an action
                // IllegalStateException become one CompositeException. If the error action throws,
                // the finally action does not run.
                e = new CompositeException(e, ex);
            }

            downstream.onError(e);

            runAfterTerminate();
        }

        void runAfterTerminate() {
            try {
                // Runs only after downstream has been notified, so its failure cannot become a
                // signal and goes to RxJavaPlugins.onError instead.
                onAfterTerminateAction.run();
            } catch (Throwable ex) {
                Exceptions.throwIfFatal(ex);
                RxJavaPlugins.onError(ex);
            }
        }

        @Override
        public boolean isDisposed() {
            // Reads upstream, so it may only be called after onSubscribe has set it.
            return upstream.isDisposed();
        }

        @Override
        public void dispose() {
            try {
                // The dispose action runs first, and its failure is reported globally so that
                // upstream disposal still happens.
                onDisposeAction.run();
            } catch (Throwable ex) {
                Exceptions.throwIfFatal(ex);
                RxJavaPlugins.onError(ex);
            }
            upstream.dispose();
        }
    }
}
