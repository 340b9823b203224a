/*
 * Wraps each subscriber of the upstream Flowable in a FilterSubscriber that tests every item
 * against the ObjectFilter. The wrapper is handed downstream as its Subscription, so request and
 * cancel go straight upstream. The done flag ensures only one terminal signal reaches downstream,
 * whether it comes from a failed test, a thrown predicate or the end of upstream.
 */
package unnamed;

import org.reactivestreams.Subscription;
import io.reactivex.rxjava3.core.FlowableSubscriber;
import io.reactivex.rxjava3.internal.subscriptions.SubscriptionHelper;
import org.reactivestreams.Subscriber;
import io.reactivex.rxjava3.exceptions.Exceptions;
import io.reactivex.rxjava3.plugins.RxJavaPlugins;
import io.reactivex.rxjava3.core.Flowable;

// Passes items through while the predicate holds and completes on the first item that fails it.
public final class FilterObservable<T> extends AbstractFlowableWithUpstream<T, T> {
    final ObjectFilter predicate;

    public FilterObservable(Flowable<T> source, ObjectFilter predicate) {
        super(source);
        this.predicate = predicate;
    }

    @Override
    protected void subscribeActual(Subscriber<? super T> subscriber) {
        this.source.subscribe(new FilterSubscriber(subscriber, this.predicate));
    }

    static final class FilterSubscriber<T> implements FlowableSubscriber<T>, Subscription {
        boolean done;
        final Subscriber<? super T> downstream;
        final ObjectFilter filterPredicate;
        Subscription upstream;

        FilterSubscriber(Subscriber<? super T> downstream, ObjectFilter filterPredicate) {
            this.downstream = downstream;
            this.filterPredicate = filterPredicate;
        }

        @Override
        public void onSubscribe(Subscription flowSubscription) {
            // validate rejects a second subscription and keeps the first upstream.
            if (SubscriptionHelper.validate(this.upstream, flowSubscription)) {
                this.upstream = flowSubscription;
                this.downstream.onSubscribe(this);
            }
        }

        @Override
        public void onNext(T t) {
            if (!this.done) {
                boolean b;
                try {
                    b = this.filterPredicate.test(t);
                } catch (Throwable th) {
                    Exceptions.throwIfFatal(th);
                    this.upstream.cancel();
                    onError(th);
                    return;
                }
                if (b) {
                    this.downstream.onNext(t);
                } else {
                    // The failing item itself is not delivered. Marking done first turns any later
                    // onNext and onComplete from upstream into no-ops, and sends any later onError
                    // to RxJavaPlugins.
                    this.done = true;
                    this.upstream.cancel();
                    this.downstream.onComplete();
                }
            }
        }

        @Override
        public void onError(Throwable th) {
            if (this.done) {
                // Errors after termination cannot go downstream, so they are reported to the
                // global handler.
                RxJavaPlugins.onError(th);
                return;
            }
            this.done = true;
            this.downstream.onError(th);
        }

        @Override
        public void onComplete() {
            if (!this.done) {
                this.done = true;
                this.downstream.onComplete();
            }
        }

        @Override
        public void request(long j) {
            // Requests pass through unchanged; every item that passes is emitted, so downstream
            // demand matches upstream demand.
            this.upstream.request(j);
        }

        @Override
        public void cancel() {
            this.upstream.cancel();
        }
    }

}
