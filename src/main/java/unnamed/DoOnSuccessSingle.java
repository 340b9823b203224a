/*
 * Wraps a Single so that a consumer sees each success value before the downstream observer does.
 * Subscribing wraps the caller's observer in an inner observer that passes subscription and errors
 * straight through and runs the consumer only on success.
 */
package unnamed;

import io.reactivex.rxjava3.core.SingleObserver;
import io.reactivex.rxjava3.exceptions.Exceptions;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.core.SingleSource;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.functions.Consumer;

public final class DoOnSuccessSingle extends Single {
    final SingleSource source;
    final Consumer onSuccessAction;

    public DoOnSuccessSingle(SingleSource singleTaskSource, Consumer consumer) {
        this.source = singleTaskSource;
        this.onSuccessAction = consumer;
    }

    @Override
    protected void subscribeActual(SingleObserver valueObserver) {
        this.source.subscribe(new DoOnSuccessObserver(valueObserver));
    }

    final class DoOnSuccessObserver
    implements SingleObserver {
        final SingleObserver downstream;

        DoOnSuccessObserver(SingleObserver valueObserver) {
            this.downstream = valueObserver;
        }

        @Override
        public void onError(Throwable throwable) {
            this.downstream.onError(throwable);
        }

        @Override
        public void onSubscribe(Disposable disposable) {
            this.downstream.onSubscribe(disposable);
        }

        @Override
        public void onSuccess(Object object) {
            // If the consumer throws, fatal errors are rethrown. Any other error replaces the
            // success, so the downstream gets onError and never sees the value.
            try {
                DoOnSuccessSingle.this.onSuccessAction.accept(object);
            }
            catch (Throwable throwable) {
                Exceptions.throwIfFatal(throwable);
                this.downstream.onError(throwable);
                return;
            }
            // This is reached only when the consumer returned normally.
            this.downstream.onSuccess(object);
        }
    }

}
