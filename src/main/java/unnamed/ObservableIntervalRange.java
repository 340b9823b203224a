/*
 * Emits consecutive longs from start to end inclusive, the first after initialDelay and then one
 * per period, and completes after emitting end. The observer is itself the periodic task and holds
 * the scheduled resource, so disposing it cancels the timer.
 */
package unnamed;

import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;
import io.reactivex.rxjava3.core.Scheduler;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.internal.disposables.DisposableHelper;
import io.reactivex.rxjava3.internal.schedulers.TrampolineScheduler;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Observer;

public final class ObservableIntervalRange extends Observable {
   final Scheduler scheduler;
   final long start;
   final long end;
   final long initialDelay;
   final long period;
   final TimeUnit unit;

   public ObservableIntervalRange(long start, long end, long initialDelay, long period, TimeUnit unit, Scheduler scheduler) {
      this.initialDelay = initialDelay;
      this.period = period;
      this.unit = unit;
      this.scheduler = scheduler;
      this.start = start;
      this.end = end;
   }

   @Override
   public void subscribeActual(Observer observer) {
      IntervalRangeObserver os = new IntervalRangeObserver(observer, start, end);
      observer.onSubscribe(os);
      Scheduler sch = scheduler;
      // On a trampoline scheduler the worker is stored as the resource before scheduling, so
      // disposing the observer disposes that worker.
      if(sch instanceof TrampolineScheduler) {
         Scheduler.Worker worker = sch.createWorker();
         os.setResource(worker);
         worker.schedulePeriodically(os, initialDelay, period, unit);
      } else {
         Disposable d = sch.schedulePeriodicallyDirect(os, initialDelay, period, unit);
         os.setResource(d);
      }

   }

   static final class IntervalRangeObserver extends AtomicReference<Disposable> implements Disposable, Runnable {
      final Observer downstream;
      long count;
      final long end;

      IntervalRangeObserver(Observer downstream, long start, long end) {
         this.downstream = downstream;
         this.count = start;
         this.end = end;
      }

      @Override
      public void run() {
         if(!this.isDisposed()) {
            long current = this.count;
            this.downstream.onNext(Long.valueOf(current));
            // Example: start 5 and end 7 emit 5, 6, 7; after emitting 7 the observer completes and
            // disposes itself, which cancels further ticks.
            if(current == this.end) {
               // Downstream may dispose during onNext, in which case onComplete is not sent.
               if(!this.isDisposed()) {
                  this.downstream.onComplete();
               }

               DisposableHelper.dispose(this);
            } else {
               this.count = current + 1L;
            }
         }

      }

      @Override
      public void dispose() {
         DisposableHelper.dispose(this);
      }

      @Override
      public boolean isDisposed() {
         return this.get() == DisposableHelper.DISPOSED;
      }

      public void setResource(Disposable d) {
         // setOnce accepts a single resource; if the observer was disposed before scheduling
         // finished, the new resource is disposed immediately.
         DisposableHelper.setOnce(this, d);
      }
   }
}
