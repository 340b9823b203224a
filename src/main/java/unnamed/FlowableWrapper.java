/*
 * Bridges a Reactive Streams Publisher into an Observable. Each subscriber gets a
 * SubscriberAdapter that forwards every signal unchanged and serves as the Observer's Disposable.
 * The Subscription received in onSubscribe is stored; dispose cancels it and swaps in the
 * CANCELLED marker, which isDisposed compares against.
 */
package unnamed;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.internal.subscriptions.SubscriptionHelper;
import org.reactivestreams.Subscription;
import org.reactivestreams.Publisher;
import org.reactivestreams.Subscriber;

/**
 * Adapts a Publisher to an Observable and requests everything, so no backpressure is
 * applied.
 */
public final class FlowableWrapper extends Observable {
   final Publisher source;

   public FlowableWrapper(Publisher source) {
      this.source = source;
   }

   @Override
   protected void subscribeActual(Observer observer) {
      this.source.subscribe(new FlowableWrapper.SubscriberAdapter(observer));
   }

   static final class SubscriberAdapter implements Subscriber, Disposable {
      final Observer downstream;
      /**
       * Null until onSubscribe, and the CANCELLED marker after dispose.
       */
      Subscription upstream;

      SubscriberAdapter(Observer downstream) {
         this.downstream = downstream;
      }

      @Override
      public void dispose() {
         // The stored subscription is cancelled first, then the field is overwritten with the
         // marker that isDisposed checks.
         this.upstream.cancel();
         this.upstream = SubscriptionHelper.CANCELLED;
      }

      @Override
      public boolean isDisposed() {
         boolean disposed;
         if (this.upstream == SubscriptionHelper.CANCELLED) {
            disposed = true;
         } else {
            disposed = false;
         }

         return disposed;
      }

      @Override
      public void onComplete() {
         this.downstream.onComplete();
      }

      @Override
      public void onError(Throwable e) {
         this.downstream.onError(e);
      }

      @Override
      public void onNext(Object value) {
         this.downstream.onNext(value);
      }

      @Override
      public void onSubscribe(Subscription subscription) {
         // validate rejects a second subscription by cancelling it, so only the first is kept.
         if (SubscriptionHelper.validate(this.upstream, subscription)) {
            this.upstream = subscription;
            // The downstream receives its Disposable before the request because the publisher may
            // emit synchronously inside request.
            this.downstream.onSubscribe((Disposable) this);
            subscription.request(Long.MAX_VALUE);
         }
      }
   }
}
