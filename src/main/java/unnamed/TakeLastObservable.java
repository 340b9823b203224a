/*
 * RxJava operator that emits only the last count items of its source, after the source completes.
 * The observer is itself an ArrayDeque buffer that keeps at most count items while items arrive.
 * On completion it drains the buffer in arrival order to the downstream observer, and then
 * completes. Disposal sets the done flag, which both stops the drain and disposes upstream.
 */
package unnamed;

import java.util.ArrayDeque;
import io.reactivex.rxjava3.core.ObservableSource;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.internal.disposables.DisposableHelper;
import io.reactivex.rxjava3.core.Observer;

public final class TakeLastObservable extends Observable2 {
   /**
    * Upper bound on the number of items buffered, and so emitted.
    */
   final int count;

   public TakeLastObservable(ObservableSource source, int count) {
      super(source);
      this.count = count;
   }

   @Override
   public void subscribeActual(Observer t) {
      this.source.subscribe(new TakeLastObserver(t, this.count));
   }

   /**
    * Extending ArrayDeque makes the observer its own buffer, so no separate collection is
    * allocated.
    */
   static final class TakeLastObserver extends ArrayDeque implements Observer, Disposable {

      final int bufferSize;

      final Observer downstream;

      /**
       * Volatile so a dispose on another thread stops an ongoing drain loop.
       */
      volatile boolean done;

      Disposable upstream;

      TakeLastObserver(Observer actual, int count) {
         this.downstream = actual;
         this.bufferSize = count;
      }

      @Override
      public void dispose() {
         // The check makes repeated dispose calls dispose upstream only once.
         if (!this.done) {
            this.done = true;
            this.upstream.dispose();
         }
      }

      @Override
      public boolean isDisposed() {
         return this.done;
      }

      @Override
      public void onComplete() {
         Observer observer = this.downstream;
         // A dispose during the drain ends the loop without calling onComplete.
         while (!this.done) {
            Object obj = this.poll();
            // An empty deque polls null, which marks the end of the buffer because the deque holds
            // no nulls.
            if (obj == null) {
               observer.onComplete();
               return;
            }
            observer.onNext(obj);
         }
      }

      @Override
      public void onError(Throwable t) {
         // Buffered items are not emitted when the source fails.
         this.downstream.onError(t);
      }

      @Override
      public void onNext(Object t) {
         // Drops the oldest item once the buffer holds the requested count
         if (this.bufferSize == this.size()) {
            // Example with count 2: after a, b and c arrive, a is evicted, leaving b and c.
            this.poll();
         }
         this.offer(t);
      }

      @Override
      public void onSubscribe(Disposable d) {
         // validate rejects a second subscription and keeps the first upstream.
         if (DisposableHelper.validate(this.upstream, d)) {
            this.upstream = d;
            this.downstream.onSubscribe(this);
         }
      }
   }
}
