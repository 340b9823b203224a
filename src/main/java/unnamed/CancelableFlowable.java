/*
 * Wraps an upstream Flowable so that a downstream cancel is carried out on a chosen Scheduler
 * instead of the thread that calls cancel. Each subscriber is wrapped in a CancelSubscriber, which
 * forwards signals downstream and passes request calls straight upstream. Its inherited
 * AtomicBoolean is the shared cancelled state: once it is set, values and completion are dropped
 * and errors go to RxJavaPlugins.onError.
 */
package unnamed;

import org.reactivestreams.Subscription;
import java.util.concurrent.atomic.AtomicBoolean;
import io.reactivex.rxjava3.core.FlowableSubscriber;
import io.reactivex.rxjava3.core.Scheduler;
import io.reactivex.rxjava3.internal.subscriptions.SubscriptionHelper;
import org.reactivestreams.Subscriber;
import io.reactivex.rxjava3.plugins.RxJavaPlugins;
import io.reactivex.rxjava3.core.Flowable;

/**
 * Forwards the source's signals; on cancellation the upstream subscription
 * is cancelled on the given scheduler.
 *
 * @param <T> the stream value types
 */
public final class CancelableFlowable<T> extends AbstractFlowableWithUpstream<T, T> {

    final Scheduler scheduler;

    public CancelableFlowable(Flowable<T> source, Scheduler other) {
        super(source);
        this.scheduler = other;
    }

    @Override
    protected void subscribeActual(Subscriber<? super T> s) {
        source.subscribe(new CancelSubscriber<T>(s, scheduler));
    }

    /**
     * The AtomicBoolean starts false and is flipped to true at most once, inside cancel.
     */
    static final class CancelSubscriber<T> extends AtomicBoolean implements FlowableSubscriber<T>, Subscription {

        final Subscriber<? super T> downstream;

        final Scheduler scheduler;

        /**
         * Assigned in onSubscribe; request and the scheduled cancel both dereference it, so
         * neither may run before onSubscribe.
         */
        Subscription upstream;

        CancelSubscriber(Subscriber<? super T> downstream, Scheduler scheduler) {
            this.downstream = downstream;
            this.scheduler = scheduler;
        }

        @Override
        public void onSubscribe(Subscription s) {
            // validate rejects, and cancels, a second subscription when upstream is already set,
            // so upstream is assigned once before downstream can request or cancel.
            if (SubscriptionHelper.validate(this.upstream, s)) {
                this.upstream = s;

                downstream.onSubscribe(this);
            }
        }

        @Override
        public void onNext(T t) {
            if (!get()) {
                downstream.onNext(t);
            }
        }

        @Override
        public void onError(Throwable e) {
            // After cancellation the downstream must not receive a terminal signal, so the error
            // goes to the global handler instead.
            if (get()) {
                RxJavaPlugins.onError(e);
            } else {
                downstream.onError(e);
            }
        }

        @Override
        public void onComplete() {
            if (!get()) {
                downstream.onComplete();
            }
        }

        @Override
        public void request(long n) {
            // Requests are passed upstream on the caller's thread without checks or buffering.
            upstream.request(n);
        }

        @Override
        public void cancel() {
            // compareAndSet lets only the first of several repeated or concurrent cancel calls
            // schedule the upstream cancel.
            if (compareAndSet(false, true)) {
                scheduler.scheduleDirect(new CancelRunnable());
            }
        }

        final class CancelRunnable implements Runnable {
            @Override
            public void run() {
                // Runs on the scheduler's thread, so the upstream's cancellation work is kept off
                // the thread that called cancel.
                upstream.cancel();
            }
        }
    }
}
