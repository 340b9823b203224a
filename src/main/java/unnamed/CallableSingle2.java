/*
 * Emits the result of a Callable as a single value, calling it synchronously on the subscribing
 * thread each time a SingleObserver subscribes. The observer gets an empty Disposable first, and
 * disposal is checked before the call and again before either outcome is delivered.
 */
package unnamed;

import java.util.Objects;
import java.util.concurrent.Callable;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.core.SingleObserver;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.exceptions.Exceptions;
import io.reactivex.rxjava3.plugins.RxJavaPlugins;

public final class CallableSingle2 extends Single {

    final Callable callable;

    public CallableSingle2(Callable callable) {
        this.callable = callable;
    }

    @Override
    protected void subscribeActual(SingleObserver observer) {
        Disposable d = Disposable.empty();
        observer.onSubscribe(d);
        if (d.isDisposed()) {
            return;
        }

        Object value;

        try {
            // A null result is turned into a NullPointerException here, so it reaches the observer
            // as an error rather than as a success value.
            value = Objects.requireNonNull(callable.call(), "The callable returned a null value");
        } catch (Throwable ex) {
            // Fatal errors are rethrown here instead of being delivered to the observer.
            Exceptions.throwIfFatal(ex);
            if (!d.isDisposed()) {
                observer.onError(ex);
            } else {
                // The observer has already disposed, so the error goes to the global RxJava error
                // handler instead of being dropped silently.
                RxJavaPlugins.onError(ex);
            }
            return;
        }
        if (!d.isDisposed()) {
            observer.onSuccess(value);
        }
    }
}
