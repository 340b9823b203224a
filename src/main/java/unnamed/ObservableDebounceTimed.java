/*
 * Debounce operator: each upstream item replaces the pending one and is scheduled on a worker
 * after the timeout. Only an item that is still the latest when its timer fires reaches
 * downstream. A volatile index counts items, each DebounceEmitter carries the index it was given,
 * and emit compares that index with the current one. An optional onDropped consumer receives each
 * pending value that a newer item replaces. Completion flushes the pending item at once, while an
 * error drops it.
 */
package unnamed;

import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;
import io.reactivex.rxjava3.core.ObservableSource;
import io.reactivex.rxjava3.core.Scheduler;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.internal.disposables.DisposableHelper;
import io.reactivex.rxjava3.observers.SerializedObserver;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.exceptions.Exceptions;
import io.reactivex.rxjava3.plugins.RxJavaPlugins;

public final class ObservableDebounceTimed extends Observable2 {
   final long timeout;
   final TimeUnit unit;
   final Scheduler scheduler;
   final Consumer onDropped;

   public ObservableDebounceTimed(ObservableSource t, long timeout, TimeUnit unit, Scheduler scheduler, Consumer onDropped) {
      super(t);
      this.timeout = timeout;
      this.unit = unit;
      this.scheduler = scheduler;
      this.onDropped = onDropped;
   }

   @Override
   public void subscribeActual(Observer t) {
      // SerializedObserver keeps signals from the worker thread and from the upstream thread from
      // overlapping downstream.
      SerializedObserver serializedObserver = new SerializedObserver(t);
      Scheduler.Worker worker = this.scheduler.createWorker();
      source.subscribe(new DebounceObserver(serializedObserver, timeout, unit, worker, onDropped));
   }

   static final class DebounceEmitter extends AtomicReference<Disposable> implements Runnable, Disposable {
      final long index;
      final DebounceObserver parent;
      /**
       * fired ensures run forwards the value at most once, whether it is called by the scheduler
       * or by onComplete.
       */
      final AtomicBoolean fired = new AtomicBoolean();
      final Object value;

      DebounceEmitter(Object value, long index, DebounceObserver parent) {
         this.value = value;
         this.index = index;
         this.parent = parent;
      }

      @Override
      public void run() {
         if(fired.compareAndSet(false, true)) {
            parent.emit(index, value, this);
         }

      }

      @Override
      public void dispose() {
         DisposableHelper.dispose(this);
      }

      @Override
      public boolean isDisposed() {
         return get() == DisposableHelper.DISPOSED;
      }

      public void setResource(Disposable d) {
         // replace stores the scheduled task without disposing a previous one; if the emitter is
         // already disposed, the task is disposed instead.
         DisposableHelper.replace(this, d);
      }
   }

   static final class DebounceObserver implements Observer, Disposable {
      final Observer downstream;
      final long timeout;
      final TimeUnit unit;
      final Scheduler.Worker worker;
      final Consumer onDropped;
      Disposable upstream;
      ObservableDebounceTimed.DebounceEmitter debounceEmitter;
      volatile long index;
      boolean done;

      DebounceObserver(Observer actual, long timeout, TimeUnit unit, Scheduler.Worker worker, Consumer onDropped) {
         this.downstream = actual;
         this.timeout = timeout;
         this.unit = unit;
         this.worker = worker;
         this.onDropped = onDropped;
      }

      @Override
      public void onSubscribe(Disposable d) {
         if(DisposableHelper.validate(upstream, d)) {
            upstream = d;
            downstream.onSubscribe(this);
         }

      }

      @Override
      public void onNext(Object t) {
         if(!done) {
            // Example: items A then B within the timeout get indices 1 and 2; if A's timer fires
            // anyway, it sees 1 != 2 and emits nothing.
            long idx = index + 1L;
            index = idx;
            Disposable d = debounceEmitter;
            if(d != null) {
               d.dispose();
            }

            // At this point debounceEmitter still points at the replaced emitter, so onDropped
            // gets the previous value, not t.
            if(onDropped != null && d != null) {
               try {
                  this.onDropped.accept(debounceEmitter.value);
               } catch (Throwable ex) {
                  Exceptions.throwIfFatal(ex);
                  upstream.dispose();
                  downstream.onError(ex);
                  done = true;
               }
            }

            ObservableDebounceTimed.DebounceEmitter de = new ObservableDebounceTimed.DebounceEmitter(t, idx, this);
            debounceEmitter = de;
            d = worker.schedule(de, timeout, unit);
            de.setResource(d);
         }

      }

      @Override
      public void dispose() {
         upstream.dispose();
         worker.dispose();
      }

      @Override
      public boolean isDisposed() {
         return worker.isDisposed();
      }

      void emit(long idx, Object value, ObservableDebounceTimed.DebounceEmitter emitter) {
         // A stale index means a newer item arrived after this timer was scheduled, so the value
         // is silently discarded.
         if(idx == index) {
            downstream.onNext(value);
            emitter.dispose();
         }

      }

      @Override
      public void onError(Throwable t) {
         if(done) {
            RxJavaPlugins.onError(t);
         } else {
            Disposable d = debounceEmitter;
            // On error the pending item is cancelled and never emitted, and onDropped is not
            // called for it.
            if(d != null) {
               d.dispose();
            }

            done = true;
            downstream.onError(t);
            worker.dispose();
         }

      }

      @Override
      public void onComplete() {
         if(!done) {
            done = true;
            ObservableDebounceTimed.DebounceEmitter localEmitter = debounceEmitter;
            if(localEmitter != null) {
               // Disposing cancels the scheduled timer. run is then called directly so the last
               // item is delivered before onComplete; if it already fired, the fired flag keeps it
               // from being delivered twice.
               localEmitter.dispose();
            }

            if(localEmitter != null) {
               localEmitter.run();
            }

            downstream.onComplete();
            worker.dispose();
         }

      }
   }
}
