/*
 * Single that defers choosing its source until subscription: each subscriber triggers one supplier
 * call, and the returned SingleSource is subscribed with that same observer.
 */
package unnamed;

import java.util.Objects;
import io.reactivex.rxjava3.core.SingleObserver;
import io.reactivex.rxjava3.core.SingleSource;
import io.reactivex.rxjava3.exceptions.Exceptions;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.functions.Supplier;
import io.reactivex.rxjava3.internal.disposables.EmptyDisposable;

public final class SingleSupplierSource extends Single {
    final Supplier supplier;

    public SingleSupplierSource(Supplier supplier) {
        this.supplier = supplier;
    }

    @Override
    protected void subscribeActual(SingleObserver observer) {
        SingleSource singleSource;
        // A supplier failure or a null result is delivered to the observer as an error with an
        // empty disposable, after fatal errors are rethrown.
        try {
            Object source = this.supplier.get();
            Objects.requireNonNull(source, "The singleSupplier returned a null SingleSource");
            singleSource = (SingleSource) source;
        } catch (Throwable error) {
            Exceptions.throwIfFatal(error);
            EmptyDisposable.error(error, observer);
            return;
        }
        singleSource.subscribe(observer);
    }
}
