/*
 * Maps each upstream Observable item to a CompletableSource and runs those sources one at a time,
 * in arrival order. The downstream completes once upstream is done and no source remains. On
 * subscription, ScalarXMapZHelper.tryAsCompletable is tried first, and a FlatMapObserver is
 * subscribed upstream only when the helper declines. That observer drains its queue under a work
 * counter, subscribing one reusable InnerObserver per item; the inner's completion or error clears
 * the active flag and calls drain again. ErrorMode decides whether an error stops the drain at
 * once, after the running inner source, or only at the end.
 */
package unnamed;

import java.util.Objects;
import java.util.concurrent.atomic.AtomicReference;
import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.CompletableObserver;
import io.reactivex.rxjava3.core.CompletableSource;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.exceptions.Exceptions;
import io.reactivex.rxjava3.functions.Function;
import io.reactivex.rxjava3.internal.disposables.DisposableHelper;
import io.reactivex.rxjava3.internal.util.AtomicThrowable;
import io.reactivex.rxjava3.internal.util.ErrorMode;
import io.reactivex.rxjava3.operators.SimpleQueue;

public final class FlatMapCompletable extends Completable {
   final Observable source;
   final Function mapper;
   final ErrorMode errorMode;
   final int prefetch;

   public FlatMapCompletable(Observable source, Function mapper, ErrorMode errorMode, int prefetch) {
      this.source = source;
      this.mapper = mapper;
      this.errorMode = errorMode;
      this.prefetch = prefetch;
   }

   @Override
   protected void subscribeActual(CompletableObserver observer) {
      // A true result means the helper has already handled the observer, so no FlatMapObserver is
      // created.
      if (!ScalarXMapZHelper.tryAsCompletable(this.source, this.mapper, observer)) {
         this.source.subscribe(new FlatMapObserver(observer, this.mapper, this.errorMode, this.prefetch));
      }
   }

   static final class FlatMapObserver extends ConcatMapXMainObserver {
      final CompletableObserver downstream;
      final Function mapper;
      final FlatMapCompletable.FlatMapObserver.InnerObserver inner;
      /**
       * True while an inner source is subscribed and unfinished; drain polls only when it is
       * false, which keeps at most one inner source running.
       */
      volatile boolean active;

      FlatMapObserver(CompletableObserver downstream, Function mapper, ErrorMode errorMode, int prefetch) {
         super(prefetch, errorMode);
         this.downstream = downstream;
         this.mapper = mapper;
         // One InnerObserver serves every inner source in turn; its onSubscribe swaps in each new
         // source's disposable.
         this.inner = new FlatMapCompletable.FlatMapObserver.InnerObserver(this);
      }

      @Override
      void disposeInner() {
         this.inner.dispose();
      }

      @Override
      void drain() {
         // Only the caller that moves the counter from zero runs the loop; concurrent callers just
         // increment it, and the loop repeats until decrementAndGet reaches zero, so a signal
         // arriving mid-drain gets another pass.
         if (this.getAndIncrement() == 0) {
            AtomicThrowable errors = this.errors;
            ErrorMode errorMode = this.errorMode;
            SimpleQueue queue = this.queue;

            while (!this.disposed) {
               // IMMEDIATE stops on any recorded error; BOUNDARY stops only once no inner source
               // is running, so the current one finishes first; END keeps going, and the error is
               // delivered when the queue runs dry.
               if (errors.get() != null && (errorMode == ErrorMode.IMMEDIATE || errorMode == ErrorMode.BOUNDARY && !this.active)) {
                  this.disposed = true;
                  queue.clear();
                  errors.tryTerminateConsumer(this.downstream);
                  return;
               }

               if (!this.active) {
                  boolean done = this.done;
                  boolean empty;
                  CompletableSource source;

                  try {
                     Object value = queue.poll();
                     if (value != null) {
                        // A mapper exception or null result lands in the catch below, which clears
                        // the queue, disposes upstream and sends the error downstream.
                        Object mapped = this.mapper.apply(value);
                        Objects.requireNonNull(mapped, "The mapper returned a null CompletableSource");
                        source = (CompletableSource) mapped;
                        empty = false;
                     } else {
                        source = null;
                        empty = true;
                     }
                  } catch (Throwable e) {
                     Exceptions.throwIfFatal(e);
                     this.disposed = true;
                     queue.clear();
                     this.upstream.dispose();
                     errors.tryAddThrowableOrReport(e);
                     errors.tryTerminateConsumer(this.downstream);
                     return;
                  }

                  // done was read before the poll, so if it was already true no later item can
                  // arrive, and an empty queue means every source has finished;
                  // tryTerminateConsumer then signals onComplete or the collected error.
                  if (done && empty) {
                     this.disposed = true;
                     errors.tryTerminateConsumer(this.downstream);
                     return;
                  }

                  if (!empty) {
                     // active is set before subscribing because a source that completes
                     // synchronously calls drain from inside subscribe; setting it afterwards
                     // would leave it stuck true.
                     this.active = true;
                     source.subscribe(this.inner);
                  }
               }

               if (this.decrementAndGet() == 0) {
                  return;
               }
            }

            // Reached only after disposal, to drop any queued items.
            queue.clear();
         }
      }

      @Override
      void onSubscribeDownstream() {
         this.downstream.onSubscribe(this);
      }

      /**
       * Called by the InnerObserver; clearing active lets the next drain pass poll the following
       * item.
       */
      void innerComplete() {
         this.active = false;
         this.drain();
      }

      void innerError(Throwable e) {
         // When the error cannot be added because the container has already terminated, it is
         // reported instead, and nothing else happens here.
         if (this.errors.tryAddThrowableOrReport(e)) {
            // Outside END mode, upstream is disposed so no more items arrive; drain then
            // terminates either at once or at the boundary.
            if (this.errorMode != ErrorMode.END) {
               this.upstream.dispose();
            }

            this.active = false;
            this.drain();
         }
      }

      static final class InnerObserver extends AtomicReference implements CompletableObserver {
         final FlatMapCompletable.FlatMapObserver parent;

         InnerObserver(FlatMapCompletable.FlatMapObserver parent) {
            this.parent = parent;
         }

         void dispose() {
            DisposableHelper.dispose(this);
         }

         @Override
         public void onComplete() {
            this.parent.innerComplete();
         }

         @Override
         public void onError(Throwable e) {
            this.parent.innerError(e);
         }

         @Override
         public void onSubscribe(Disposable disposable) {
            // replace installs the new inner source's disposable without disposing the previous
            // one, which has already finished.
            DisposableHelper.replace(this, disposable);
         }
      }
   }
}
