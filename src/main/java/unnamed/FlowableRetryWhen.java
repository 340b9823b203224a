/*
 * Resubscribes to the wrapped Observable after each error for as long as a BiPredicate, given the
 * attempt count and the error, allows it. A single SequentialDisposable goes downstream once and
 * receives each new upstream disposable, so disposing it stops both the current attempt and the
 * retry loop. subscribeNext uses an AtomicInteger missed counter, so an error raised synchronously
 * during subscribe queues another pass instead of recursing.
 */
package unnamed;

import io.reactivex.rxjava3.exceptions.CompositeException;

import java.util.concurrent.atomic.AtomicInteger;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableSource;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.exceptions.Exceptions;
import io.reactivex.rxjava3.internal.disposables.SequentialDisposable;
import io.reactivex.rxjava3.functions.BiPredicate;

public final class FlowableRetryWhen extends Observable2 {
   final BiPredicate predicate;

   public FlowableRetryWhen(Observable source, BiPredicate predicate) {
      super(source);
      this.predicate = predicate;
   }

   @Override
   public void subscribeActual(Observer observer) {
      SequentialDisposable disposable = new SequentialDisposable();
      observer.onSubscribe(disposable);
      (new FlowableRetryWhen.RetrySubscriber(observer, this.predicate, disposable, this.source)).subscribeNext();
   }

   static final class RetrySubscriber extends AtomicInteger implements Observer {
      final Observer downstream;
      final BiPredicate predicate;
      final ObservableSource source;
      final SequentialDisposable upstream;
      /**
       * Counts errors seen so far; the first error tests the predicate with 1, the second with 2.
       */
      int retryCount;

      RetrySubscriber(Observer downstream, BiPredicate predicate, SequentialDisposable upstream, ObservableSource source) {
         this.downstream = downstream;
         this.predicate = predicate;
         this.upstream = upstream;
         this.source = source;
      }

      void subscribeNext() {
         // Re-entrant calls only bump the counter; the running loop performs the extra
         // subscriptions, so repeated synchronous errors do not deepen the stack.
         if (this.getAndIncrement() == 0) {
            int missed = 1;

            while (!this.upstream.isDisposed()) {
               this.source.subscribe(this);
               // Example: missed starts at 1; if one retry was requested during subscribe, the
               // counter is 2, addAndGet(-1) gives 1, and the loop subscribes again.
               missed = this.addAndGet(-missed);
               if (missed == 0) {
                  return;
               }
            }
         }
      }

      @Override
      public void onComplete() {
         this.downstream.onComplete();
      }

      @Override
      public void onError(Throwable e) {
         boolean retry;
         try {
            BiPredicate predicate = this.predicate;
            int count = this.retryCount + 1;
            this.retryCount = count;
            retry = predicate.test(count, e);
         } catch (Throwable predicateError) {
            Exceptions.throwIfFatal(predicateError);
            // A predicate failure reports the original error and the predicate's error together,
            // and no further retry happens.
            this.downstream.onError(new CompositeException(new Throwable[]{e, predicateError}));
            return;
         }

         if (!retry) {
            this.downstream.onError(e);
         } else {
            this.subscribeNext();
         }
      }

      @Override
      public void onNext(Object value) {
         this.downstream.onNext(value);
      }

      @Override
      public void onSubscribe(Disposable disposable) {
         this.upstream.replace(disposable);
      }
   }
}
