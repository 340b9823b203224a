/*
 * Relays upstream items while the downstream has outstanding demand, and hands each item that
 * arrives without demand to the flowable's own accept, whose body is empty, so those items are
 * dropped. The subscriber asks upstream for everything once and tracks downstream requests in its
 * own AtomicLong. It removes one from that count for each delivered item. Terminal signals pass
 * through once, and a later error goes to RxJavaPlugins.
 */
package unnamed;

import org.reactivestreams.Subscription;
import java.util.concurrent.atomic.AtomicLong;
import io.reactivex.rxjava3.exceptions.Exceptions;
import io.reactivex.rxjava3.plugins.RxJavaPlugins;
import io.reactivex.rxjava3.core.Flowable;
import io.reactivex.rxjava3.core.FlowableSubscriber;
import io.reactivex.rxjava3.functions.Consumer;
import org.reactivestreams.Subscriber;
import io.reactivex.rxjava3.internal.subscriptions.SubscriptionHelper;

public final class DoOnErrorFlowable extends AbstractFlowableWithUpstream implements Consumer {
    /**
     * Passed to every subscriber as the consumer for items that arrive when no downstream demand
     * is left.
     */
    final Consumer self = this;

    public DoOnErrorFlowable(Flowable flowableSource) {
        super(flowableSource);
    }

    @Override
    public void accept(Object obj) {
    }

    @Override
    protected void subscribeActual(Subscriber subscriber) {
        source.subscribe(new DoOnErrorSubscriber(subscriber, this.self));
    }

    // the AtomicLong value counts the items still requested downstream
    static final class DoOnErrorSubscriber extends AtomicLong implements FlowableSubscriber, Subscription {
        Subscription upstream;
        boolean done;
        final Subscriber downstream;
        final Consumer onErrorConsumer;

        DoOnErrorSubscriber(Subscriber subscriber, Consumer consumer) {
            this.downstream = subscriber;
            this.onErrorConsumer = consumer;
        }

        @Override
        public void cancel() {
            this.upstream.cancel();
        }

        @Override
        public void onComplete() {
            if (this.done) {
                return;
            }
            this.done = true;
            this.downstream.onComplete();
        }

        @Override
        public void onError(Throwable th) {
            // After a terminal signal the error can no longer go downstream, so it is reported to
            // the global RxJava error handler instead.
            if (this.done) {
                RxJavaPlugins.onError(th);
                return;
            }
            this.done = true;
            this.downstream.onError(th);
        }

        @Override
        public void onNext(Object obj) {
            if (this.done) {
                return;
            }
            if (get() != 0L) {
                this.downstream.onNext(obj);
                // Removes one from the outstanding demand after the item has been delivered.
                BackpressureHelper.produced(this, 1L);
                return;
            }
            // If the consumer throws a non-fatal error, upstream is cancelled and the stream ends
            // with that error. The done flag then makes later items return early.
            try {
                this.onErrorConsumer.accept(obj);
            } catch (Throwable th) {
                Exceptions.throwIfFatal(th);
                cancel();
                onError(th);
            }
        }

        @Override
        public void onSubscribe(Subscription flowSubscription) {
            // Only the first subscription is accepted; SubscriptionHelper rejects a second one.
            if (SubscriptionHelper.validate(this.upstream, flowSubscription)) {
                this.upstream = flowSubscription;
                this.downstream.onSubscribe(this);
                // Upstream is asked for everything up front. Backpressure is applied here by
                // counting downstream requests rather than passing them on.
                flowSubscription.request(Long.MAX_VALUE);
            }
        }

        @Override
        public void request(long j) {
            // SubscriptionHelper rejects non-positive amounts, so they are never added to the
            // count.
            if (SubscriptionHelper.validate(j)) {
                BackpressureHelper.add(this, j);
            }
        }
    }
}
