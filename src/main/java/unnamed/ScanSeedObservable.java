/*
 * Subscribes the source with a ReduceMaybeObserver given the observer, the reducer and a seed
 * obtained afresh on each subscription. If the supplier throws or returns null, the observer gets
 * the error and the source is never subscribed.
 */
package unnamed;

import java.util.Objects;
import io.reactivex.rxjava3.core.ObservableSource;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.functions.BiFunction;
import io.reactivex.rxjava3.functions.Supplier;
import io.reactivex.rxjava3.internal.disposables.EmptyDisposable;
import io.reactivex.rxjava3.core.SingleObserver;
import io.reactivex.rxjava3.exceptions.Exceptions;

public final class ScanSeedObservable extends Single {
    final ObservableSource source;
    final Supplier seedSupplier;
    final BiFunction reducer;

    public ScanSeedObservable(ObservableSource source, Supplier seedSupplier, BiFunction reducer) {
        this.source = source;
        this.seedSupplier = seedSupplier;
        this.reducer = reducer;
    }

    @Override
    protected void subscribeActual(SingleObserver observer) {
        Object seed = null;
        try {
            seed = Objects.requireNonNull(this.seedSupplier.get(), "The seedSupplier returned a null value");
        } catch (Throwable ex) {
            // Fatal errors such as VirtualMachineError are rethrown; others go to the observer
            // through an empty disposable.
            Exceptions.throwIfFatal(ex);
            EmptyDisposable.error(ex, observer);
            return;
        }

        this.source.subscribe(new ReduceMaybe.ReduceMaybeObserver(observer, this.reducer, seed));
    }
}
