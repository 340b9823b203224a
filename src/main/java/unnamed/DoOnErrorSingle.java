/*
 * Wraps a SingleSource so that an error runs the onError consumer before being forwarded. Success
 * and subscription signals pass straight through.
 */
package unnamed;

import io.reactivex.rxjava3.exceptions.CompositeException;
import io.reactivex.rxjava3.core.SingleObserver;
import io.reactivex.rxjava3.exceptions.Exceptions;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.core.SingleSource;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.functions.Consumer;

public final class DoOnErrorSingle extends Single {
    final SingleSource source;
    final Consumer onError;

    public DoOnErrorSingle(SingleSource singleProducer, Consumer consumer) {
        this.source = singleProducer;
        this.onError = consumer;
    }

    @Override
    protected void subscribeActual(SingleObserver valueObserver) {
        this.source.subscribe(new DoOnErrorObserver(valueObserver));
    }

    /**
     * Inner class so it can read the outer instance's onError consumer.
     */
    final class DoOnErrorObserver implements SingleObserver {
        private final SingleObserver downstream;

        DoOnErrorObserver(SingleObserver valueObserver) {
            this.downstream = valueObserver;
        }

        @Override
        public void onError(Throwable th) {
            // If the consumer itself throws a non-fatal error, downstream gets a
            // CompositeException holding both the original error and the consumer's. Exactly one
            // onError still arrives and neither cause is lost.
            try {
                DoOnErrorSingle.this.onError.accept(th);
            } catch (Throwable th2) {
                Exceptions.throwIfFatal(th2);
                th = new CompositeException(th, th2);
            }
            this.downstream.onError(th);
        }

        @Override
        public void onSubscribe(Disposable handle) {
            this.downstream.onSubscribe(handle);
        }

        @Override
        public void onSuccess(Object obj) {
            this.downstream.onSuccess(obj);
        }
    }
}
