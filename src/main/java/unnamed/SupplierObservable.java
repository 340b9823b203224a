/*
 * Runs the supplier once per subscriber, delivering its value followed by completion through a
 * DeferredScalarDisposable, or its error instead; get exposes the same call synchronously for
 * callers that can read a value without subscribing.
 */
package unnamed;

import io.reactivex.rxjava3.exceptions.Exceptions;
import io.reactivex.rxjava3.functions.Supplier;
import io.reactivex.rxjava3.internal.functions.ObjectHelper;
import io.reactivex.rxjava3.internal.observers.DeferredScalarDisposable;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.plugins.RxJavaPlugins;
import io.reactivex.rxjava3.internal.util.ExceptionHelper;

/**
 * Calls a Supplier and emits its value or calls onError if the Supplier throws an exception.
 *
 * <p>The Supplier is called for each individual Observers.
 *
 * @param <T> the value type
 */
public final class SupplierObservable<T> extends Observable<T> implements Supplier<T> {

    final Supplier<? extends T> supplier;

    public SupplierObservable(Supplier<? extends T> supplier) {
        this.supplier = supplier;
    }

    @Override
    public T get() throws Throwable {
        // A null result is turned into a NullPointerException with this message.
        return ExceptionHelper.nullCheck(supplier.get(), "The supplier returned a null value.");
    }

    @Override
    public void subscribeActual(Observer<? super T> observer) {
        var os = new DeferredScalarDisposable<T>(observer);
        // onSubscribe comes first so the observer can dispose before any work; the check below
        // then skips the supplier entirely.
        observer.onSubscribe(os);

        if (os.isDisposed()) {
            return;
        }

        T value;

        try {
            value = ExceptionHelper.nullCheck(supplier.get(), "Supplier returned a null value.");
        } catch (Throwable ex) {
            Exceptions.throwIfFatal(ex);
            if (!os.isDisposed()) {
                observer.onError(ex);
            } else {
                // If the observer disposed while the supplier ran, the error goes to the global
                // RxJavaPlugins handler rather than being lost.
                RxJavaPlugins.onError(ex);
            }
            return;
        }

        os.complete(value);
    }
}
