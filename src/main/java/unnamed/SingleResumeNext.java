/*
 * RxJava Single operator that passes the source's success through unchanged. On error, it asks
 * resumeFunction for a fallback SingleSource and subscribes to that instead. Subscribing wraps the
 * downstream in a ResumeMainObserver, which keeps the upstream Disposable in its own
 * AtomicReference. The fallback is subscribed through a ResumeSingleObserver that takes this
 * observer as its parent.
 */
package unnamed;

import io.reactivex.rxjava3.exceptions.CompositeException;

import java.util.Objects;
import java.util.concurrent.atomic.AtomicReference;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.functions.Function;
import io.reactivex.rxjava3.internal.disposables.DisposableHelper;
import io.reactivex.rxjava3.internal.observers.ResumeSingleObserver;
import io.reactivex.rxjava3.core.SingleObserver;
import io.reactivex.rxjava3.core.SingleSource;
import io.reactivex.rxjava3.exceptions.Exceptions;

public final class SingleResumeNext extends Single {
    final SingleSource source;
    final Function resumeFunction;

    public SingleResumeNext(SingleSource source, Function resumeFunction) {
        this.source = source;
        this.resumeFunction = resumeFunction;
    }

    @Override
    protected void subscribeActual(SingleObserver observer) {
        // Each subscriber gets a fresh observer, so resumeFunction runs once for each error that
        // reaches it.
        this.source.subscribe(new ResumeMainObserver(observer, this.resumeFunction));
    }

    static final class ResumeMainObserver extends AtomicReference implements SingleObserver, Disposable {
        final SingleObserver downstream;
        final Function resumeFunction;

        ResumeMainObserver(SingleObserver downstream, Function resumeFunction) {
            this.downstream = downstream;
            this.resumeFunction = resumeFunction;
        }

        @Override
        public void dispose() {
            DisposableHelper.dispose(this);
        }

        @Override
        public boolean isDisposed() {
            // Becomes true once dispose has stored the disposed marker in the reference.
            return DisposableHelper.isDisposed((Disposable) get());
        }

        @Override
        public void onSubscribe(Disposable d) {
            // setOnce accepts only the first upstream Disposable. A later one is disposed and
            // reported, so downstream sees onSubscribe exactly once from this observer.
            if (DisposableHelper.setOnce(this, d)) {
                this.downstream.onSubscribe(this);
            }
        }

        @Override
        public void onSuccess(Object t) {
            this.downstream.onSuccess(t);
        }

        // On error, switch to the fallback source produced by resumeFunction.
        @Override
        public void onError(Throwable e) {
            SingleSource ss;
            try {
                Object v = this.resumeFunction.apply(e);
                // A null fallback counts as a failure: the resulting NullPointerException is
                // caught below and joined with the original error.
                Objects.requireNonNull(v, "The nextFunction returned a null SingleSource.");
                ss = (SingleSource) v;
            } catch (Throwable ex) {
                // Fatal errors are rethrown. Any other error reaches downstream as a
                // CompositeException, with the original error first and the function's error
                // second.
                Exceptions.throwIfFatal(ex);
                this.downstream.onError(new CompositeException(e, ex));
                return;
            }
            // The fallback's result goes to the same downstream, which already received
            // onSubscribe from this observer.
            ss.subscribe(new ResumeSingleObserver(this, this.downstream));
        }
    }
}
