/*
 * Samples upstream values on a fixed period: the observer is itself an AtomicReference holding the
 * newest unsent value, upstream onNext overwrites it, and a periodic task on the scheduler takes,
 * clears and emits it. A value overwritten before a tick is handed to onDropped. At completion the
 * timer is cancelled and, only in the emitLast variant, a still pending value is emitted before
 * onComplete.
 */
package unnamed;

import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;
import io.reactivex.rxjava3.core.ObservableSource;
import io.reactivex.rxjava3.core.Scheduler;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.exceptions.Exceptions;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.internal.disposables.DisposableHelper;
import io.reactivex.rxjava3.observers.SerializedObserver;
import io.reactivex.rxjava3.core.Observer;

public final class ObservableSample<T> extends Observable2<T, T> {

    final long     delay;
    final TimeUnit unit;
    final Scheduler scheduler;
    final boolean emitLast;
    /**
     * May be null, in which case overwritten values are discarded without notice.
     */
    final Consumer onDropped;

    public ObservableSample(ObservableSource<T> source, long delay, TimeUnit unit, Scheduler scheduler, boolean emitLast, Consumer onDropped) {
        super(source);
        this.delay = delay;
        this.unit = unit;
        this.scheduler = scheduler;
        this.emitLast = emitLast;
        this.onDropped = onDropped;
    }

    @Override
    public void subscribeActual(Observer<? super T> observer) {
        // Timer ticks and upstream signals arrive on different threads; the serializing wrapper
        // keeps downstream calls from overlapping.
        var serial = new SerializedObserver<T>(observer);
        if (emitLast) {
            source.subscribe(new SampleEmitLastObserver<T>(serial, delay, unit, scheduler, onDropped));
        } else {
            source.subscribe(new SampleObserver<T>(serial, delay, unit, scheduler, onDropped));
        }
    }

    abstract static class SampleBase<T> extends AtomicReference<T> implements Observer<T>, Disposable, Runnable {

        final Observer<? super T> downstream;
        final long period;
        final TimeUnit unit;
        final Scheduler scheduler;
        final Consumer onDropped;

        final AtomicReference<Disposable> timer = new AtomicReference<>();

        Disposable upstream;

        SampleBase(Observer<? super T> downstream, long period, TimeUnit unit, Scheduler scheduler, Consumer onDropped) {
            this.downstream = downstream;
            this.period = period;
            this.unit = unit;
            this.scheduler = scheduler;
            this.onDropped = onDropped;
        }

        void cancelTimer() {
            DisposableHelper.dispose(timer);
        }

        @Override
        public void onSubscribe(Disposable d) {
            if (DisposableHelper.validate(this.upstream, d)) {
                this.upstream = d;
                downstream.onSubscribe(this);
                // First tick after one period, then every period: with 100 ms, samples are taken
                // at 100, 200, 300 ms and so on.
                var task = scheduler.schedulePeriodicallyDirect(this, period, period, unit);
                // Stored so cancelTimer can stop it; if cancelTimer already ran, the new task is
                // disposed at once.
                DisposableHelper.replace(timer, task);
            }
        }

        @Override
        public void onNext(T t) {
            // Newest value wins: if 1, 2 and 3 arrive within one period, 1 and 2 go to onDropped
            // and the next tick emits 3.
            T previous = getAndSet(t);
            if(previous != null && onDropped != null){
                try {
                    onDropped.accept(previous);
                } catch (Throwable ex) {
                    Exceptions.throwIfFatal(ex);
                    // A failing onDropped ends the stream with that error after stopping the timer
                    // and upstream.
                    cancelTimer();
                    upstream.dispose();
                    downstream.onError(ex);
                }
            }
        }

        @Override
        public void onError(Throwable t) {
            // A pending value is not emitted on error.
            cancelTimer();
            downstream.onError(t);
        }

        @Override
        public void onComplete() {
            cancelTimer();
            emit();
        }

        @Override
        public void dispose() {
            cancelTimer();
            upstream.dispose();
        }

        @Override
        public boolean isDisposed() {
            return upstream.isDisposed();
        }

        @Override
        public void run() {
            emitValue();
        }

        void emitValue() {
            // Clearing means a period with no new value emits nothing instead of repeating the
            // last one.
            T value = getAndSet(null);
            if (value != null) {
                downstream.onNext(value);
            }
        }

        abstract void emit();
    }

    static final class SampleObserver<T> extends SampleBase<T> {

        SampleObserver(Observer<? super T> downstream, long period, TimeUnit unit, Scheduler scheduler, Consumer onDropped) {
            super(downstream, period, unit, scheduler, onDropped);
        }

        @Override
        void emit() {
            downstream.onComplete();
        }
    }

    static final class SampleEmitLastObserver<T> extends SampleBase<T> {

        /**
         * Starts at 1 for the completion path. A tick only emits when it raises the count to 2,
         * and whichever side brings it back to 0 calls onComplete. If completion decrements first,
         * a late tick sees 1 and skips, so nothing follows onComplete; if a tick is mid-emit,
         * completion leaves 1 and the tick sends onComplete afterwards.
         */
        final AtomicInteger wip = new AtomicInteger(1);

        SampleEmitLastObserver(Observer<? super T> downstream, long period, TimeUnit unit, Scheduler scheduler, Consumer onDropped) {
            super(downstream, period, unit, scheduler, onDropped);
        }

        @Override
        void emit() {
            emitValue();
            if (wip.decrementAndGet() == 0) {
                downstream.onComplete();
            }
        }

        @Override
        public void run() {
            if (wip.incrementAndGet() == 2) {
                emitValue();
                if (wip.decrementAndGet() == 0) {
                    downstream.onComplete();
                }
            }
        }
    }
}
