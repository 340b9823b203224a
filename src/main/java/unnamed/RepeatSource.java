/*
 * Resubscribes to the upstream source each time it completes, until the BooleanSupplier returns
 * true, and then completes downstream. Values and errors pass straight through. subscribeActual
 * gives the downstream a SequentialDisposable, and each new upstream subscription replaces the
 * previous one in it, so disposing it cancels whichever run is current. drain uses the inherited
 * AtomicInteger to turn resubscriptions caused by synchronous completion into a loop instead of
 * recursion.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicInteger;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.internal.disposables.SequentialDisposable;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.exceptions.Exceptions;
import io.reactivex.rxjava3.core.ObservableSource;
import io.reactivex.rxjava3.functions.BooleanSupplier;

public final class RepeatSource<T> extends Observable2<T, T> {

    /**
     * Checked only after each completion, never before the first subscription, so the source is
     * always subscribed at least once.
     */
    final BooleanSupplier until;

    /**
     * The until argument is kept here; only the source reaches the superclass.
     */
    public RepeatSource(Observable<T> source, BooleanSupplier until) {
        super(source);
        this.until = until;
    }

    @Override
    public void subscribeActual(Observer<? super T> s) {
        SequentialDisposable sd = new SequentialDisposable();
        // onSubscribe is sent before the first upstream subscription, so the downstream holds a
        // handle it can dispose at any point.
        s.onSubscribe(sd);

        // The subscriber is built with the stop condition.
        new RepeatSubscriber<>(s, until, sd, source).drain();
    }

    static final class RepeatSubscriber<T> extends AtomicInteger implements Observer<T> {

        final ObservableSource<? extends T> source;

        final SequentialDisposable arbiter;

        final Observer<? super T> downstream;

        final BooleanSupplier until;

        RepeatSubscriber(
                Observer<? super T> actual,
                BooleanSupplier until,
                SequentialDisposable arbiter,
                ObservableSource<? extends T> source) {
            this.downstream = actual;
            this.until = until;
            this.arbiter = arbiter;
            this.source = source;
        }

        @Override
        public void onSubscribe(Disposable d) {
            arbiter.replace(d);
        }

        @Override
        public void onNext(T t) {
            downstream.onNext(t);
        }

        @Override
        public void onError(Throwable t) {
            downstream.onError(t);
        }

        @Override
        public void onComplete() {
            // the stop condition decides between completing and resubscribing
            boolean b;
            try {
                // If the supplier throws, throwIfFatal rethrows fatal errors, and any other error
                // ends the stream through onError.
                b = until.getAsBoolean();
            } catch (Throwable ex) {
                Exceptions.throwIfFatal(ex);
                downstream.onError(ex);
                return;
            }
            if (b) {
                downstream.onComplete();
            } else {
                drain();
            }
        }

        void drain() {
            // Only the caller that raises the count from 0 runs the loop. A completion that
            // arrives during subscribe just increments the count, which makes the loop subscribe
            // again.
            if (getAndIncrement() != 0) {
                return;
            }
            int sm = 1;

            do {
                source.subscribe(this);

                // Subtracts the requests already served. With one synchronous completion the count
                // reaches 2; subtracting 1 leaves 1, so the loop runs once more, and if that run
                // completes later, subtracting 1 leaves 0 and the loop exits.
                sm = addAndGet(-sm);
            } while (sm != 0);
        }
    }
}
