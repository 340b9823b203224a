/*
 * Observable that calls a Callable once per subscription and emits its single non-null result
 * followed by completion, or signals the exception the Callable threw. As a Supplier, get() runs
 * the Callable directly and turns a null result into a NullPointerException.
 */
package unnamed;

import java.util.concurrent.Callable;
import io.reactivex.rxjava3.functions.Supplier;
import io.reactivex.rxjava3.internal.observers.DeferredScalarDisposable;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.exceptions.Exceptions;
import io.reactivex.rxjava3.plugins.RxJavaPlugins;
import io.reactivex.rxjava3.internal.util.ExceptionHelper;
import io.reactivex.rxjava3.core.Observable;

public final class CallableSingle<T> extends Observable<T> implements Supplier<T> {
    final Callable<? extends T> callable;

    public CallableSingle(Callable<? extends T> callable) {
        this.callable = callable;
    }

    @Override
    public T get() throws Exception {
        return ExceptionHelper.nullCheck(callable.call(), "The Callable returned a null value.");
    }

    @Override
    public void subscribeActual(Observer<? super T> observer) {
        DeferredScalarDisposable<T> d = new DeferredScalarDisposable<T>(observer);
        // onSubscribe runs first so the observer can dispose before any work starts; if it does,
        // the Callable is never called.
        observer.onSubscribe(d);
        if (d.isDisposed()) {
            return;
        }
        T value;
        try {
            value = ExceptionHelper.nullCheck(callable.call(), "Callable returned a null value.");
        } catch (Throwable e) {
            // Fatal errors are rethrown. Other errors go to the observer, or to the global
            // RxJavaPlugins handler once disposed, so a disposed observer receives no events.
            Exceptions.throwIfFatal(e);
            if (!d.isDisposed()) {
                observer.onError(e);
            } else {
                RxJavaPlugins.onError(e);
            }
            return;
        }
        // complete delivers the value and then onComplete, unless the observer disposed while the
        // Callable was running.
        d.complete(value);
    }

}
