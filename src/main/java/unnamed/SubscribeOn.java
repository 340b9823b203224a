/*
 * Subscribes to an upstream Flowable on a Scheduler worker, while the downstream subscriber
 * receives its Subscription immediately on the calling thread. The inner subscriber runs on the
 * worker, records the worker thread in itself, and subscribes to the source from there. Requests
 * made before the upstream Subscription arrives are accumulated and forwarded once it does.
 * Terminal signals and cancellation dispose the worker.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicLong;
import java.util.concurrent.atomic.AtomicReference;
import io.reactivex.rxjava3.core.Flowable;
import io.reactivex.rxjava3.core.FlowableSubscriber;
import io.reactivex.rxjava3.core.Scheduler;
import io.reactivex.rxjava3.internal.subscriptions.SubscriptionHelper;
import org.reactivestreams.Publisher;
import org.reactivestreams.Subscriber;
import org.reactivestreams.Subscription;

public final class SubscribeOn extends AbstractFlowableWithUpstream {

    final Scheduler scheduler;

    final boolean delayError;

    public SubscribeOn(Flowable source, Scheduler scheduler, boolean delayError) {
        super(source);
        this.scheduler = scheduler;
        this.delayError = delayError;
    }

    @Override
    public void subscribeActual(final Subscriber s) {
        Scheduler.Worker w = scheduler.createWorker();
        SubscribeOnSubscriber sos = new SubscribeOnSubscriber(s, w, source, delayError);
        // onSubscribe comes before scheduling, so the downstream can request or cancel before the
        // upstream subscription happens on the worker.
        s.onSubscribe(sos);

        w.schedule(sos);
    }

    /**
     * The AtomicReference base holds the worker thread once run starts, which lets requestUpstream
     * tell whether it is already on that thread.
     */
    static final class SubscribeOnSubscriber extends AtomicReference implements FlowableSubscriber, Subscription, Runnable {

        final Subscriber downstream;

        final Scheduler.Worker worker;

        /**
         * Holds the upstream Subscription, set at most once through SubscriptionHelper.setOnce.
         */
        final AtomicReference upstream;

        /**
         * Demand requested before the upstream Subscription existed, drained and forwarded when it
         * arrives.
         */
        final AtomicLong requested;

        /**
         * Nulled in run after use so the subscriber does not keep the source alive.
         */
        Publisher source;

        /**
         * Inverted from the constructor's last argument: when that argument is false, requests go
         * straight to the upstream from whatever thread calls request.
         */
        final boolean nonScheduledRequests;

        SubscribeOnSubscriber(Subscriber actual, Scheduler.Worker worker, Publisher source, boolean requestOn) {
            this.downstream = actual;
            this.worker = worker;
            this.source = source;
            this.upstream = new AtomicReference();
            this.requested = new AtomicLong();
            this.nonScheduledRequests = !requestOn;
        }

        @Override
        public void onSubscribe(Subscription s) {
            if (SubscriptionHelper.setOnce(upstream, s)) {
                // getAndSet(0) drains pending demand so that it is forwarded only once, even when
                // request runs concurrently.
                long r = requested.getAndSet(0L);
                if (r != 0L) {
                    requestUpstream(r, s);
                }
            }
        }

        @Override
        public void onNext(Object t) {
            downstream.onNext(t);
        }

        @Override
        public void onError(Throwable t) {
            downstream.onError(t);
            // The worker is disposed after the terminal event is forwarded because no further work
            // will be scheduled on it.
            worker.dispose();
        }

        @Override
        public void onComplete() {
            downstream.onComplete();
            worker.dispose();
        }

        @Override
        public void request(long n) {
            if (SubscriptionHelper.validate(n)) {
                Subscription s = (Subscription) upstream.get();
                if (s != null) {
                    requestUpstream(n, s);
                } else {
                    // No upstream yet, so the demand is parked; the second read below covers
                    // onSubscribe arriving between the first read and this add, which would
                    // otherwise leave the demand unforwarded.
                    BackpressureHelper.add(requested, n);

                    s = (Subscription) upstream.get();
                    if (s != null) {
                        long r = requested.getAndSet(0L);
                        if (r != 0L) {
                            requestUpstream(r, s);
                        }
                    }
                }
            }
        }

        void requestUpstream(final long n, final Subscription s) {
            // Requests are made directly when scheduling is off or the caller is already on the
            // worker thread; otherwise a Request2 task carries the request onto the worker.
            if (nonScheduledRequests || Thread.currentThread() == get()) {
                s.request(n);
            } else {
                worker.schedule(new Request2(s, n));
            }
        }

        @Override
        public void cancel() {
            SubscriptionHelper.cancel(upstream);
            worker.dispose();
        }

        @Override
        public void run() {
            // lazySet records the worker thread before subscribing, so requests made synchronously
            // during subscribe take the direct path.
            lazySet(Thread.currentThread());
            Publisher src = source;
            source = null;
            src.subscribe(this);
        }

        /**
         * Task that forwards n to the upstream Subscription when the worker runs it.
         */
        static final class Request2 implements Runnable {
            final Subscription upstream;
            final long n;

            Request2(Subscription upstream, long n) {
                this.upstream = upstream;
                this.n = n;
            }

            @Override
            public void run() {
                upstream.request(n);
            }
        }
    }
}
