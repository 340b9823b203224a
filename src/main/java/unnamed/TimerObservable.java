/*
 * Emits the single value 0L after a delay on the given scheduler, then completes. Each
 * subscription creates a TimerObserver that is both the scheduled Runnable and the Disposable
 * handed downstream. Its atomic reference holds the scheduled task's disposable, then an empty
 * disposable after emission, or the disposed marker.
 */
package unnamed;

import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;
import io.reactivex.rxjava3.core.Scheduler;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.internal.disposables.DisposableHelper;
import io.reactivex.rxjava3.internal.disposables.EmptyDisposable;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Observer;

public final class TimerObservable extends Observable {

    final long delay;

    final TimeUnit unit;

    final Scheduler scheduler;

    public TimerObservable(long delay, TimeUnit unit, Scheduler scheduler) {
        this.delay = delay;
        this.unit = unit;
        this.scheduler = scheduler;
    }

    @Override
    public void subscribeActual(Observer observer) {
        TimerObserver ios = new TimerObserver(observer);
        // onSubscribe comes first so the downstream can dispose before any task is scheduled;
        // trySet then cancels the freshly scheduled task if that has already happened.
        observer.onSubscribe(ios);

        ios.setResource(scheduler.scheduleDirect(ios, delay, unit));
    }

    static final class TimerObserver extends AtomicReference<Disposable>
            implements Disposable, Runnable {

        final Observer downstream;

        TimerObserver(Observer downstream) {
            this.downstream = downstream;
        }

        @Override
        public void run() {
            if (!isDisposed()) {
                downstream.onNext(0L);
                // Swapping in the empty disposable before onComplete means a later dispose no
                // longer touches the finished task.
                lazySet(EmptyDisposable.INSTANCE);
                downstream.onComplete();
            }
        }

        public void setResource(Disposable d) {
            // trySet only stores into an empty reference; if run has already swapped in the empty
            // disposable, the scheduler's handle is dropped.
            DisposableHelper.trySet(this, d);
        }

        @Override
        public void dispose() {
            DisposableHelper.dispose(this);
        }

        @Override
        public boolean isDisposed() {
            return get() == DisposableHelper.DISPOSED;
        }

    }

}
