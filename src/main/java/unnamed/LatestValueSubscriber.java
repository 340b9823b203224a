/*
 * An RxJava subscriber between an upstream that is asked for everything and a downstream with its
 * own demand. Values wait in current, and each new one overwrites the last until drain hands it
 * on. drain is the only path to downstream onNext, onError and onComplete. The atomic counter lets
 * one thread drain while calls from other threads only add missed work for it.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicLong;
import java.util.concurrent.atomic.AtomicReference;

import io.reactivex.rxjava3.core.FlowableSubscriber;
import io.reactivex.rxjava3.internal.subscriptions.SubscriptionHelper;

import org.reactivestreams.Subscriber;
import org.reactivestreams.Subscription;

/**
 * Requests everything from upstream and keeps only the newest value in current; downstream gets
 * it when it has requested one. Subclasses decide in onNext what goes into current. The
 * AtomicInteger counts drain calls.
 */
abstract class LatestValueSubscriber extends AtomicInteger implements FlowableSubscriber, Subscription {
    final Subscriber downstream;
    Subscription upstream;
    volatile boolean done;
    /**
     * Written before done is set in onError, so the volatile write of done makes the error visible
     * to drain.
     */
    Throwable error;
    volatile boolean cancelled;
    final AtomicLong requested = new AtomicLong();
    final AtomicReference current = new AtomicReference();

    LatestValueSubscriber(Subscriber downstream) {
        this.downstream = downstream;
    }

    @Override
    public void onSubscribe(Subscription s) {
        if (SubscriptionHelper.validate(upstream, s)) {
            upstream = s;
            // Downstream receives this object as its subscription before upstream is asked for
            // anything, so its requests and cancel come here.
            downstream.onSubscribe(this);
            // An unbounded request, so upstream is never held back; demand is kept in step by
            // holding only the newest value.
            s.request(Long.MAX_VALUE);
        }
    }

    @Override
    public void onError(Throwable t) {
        error = t;
        done = true;
        drain();
    }

    @Override
    public void onComplete() {
        done = true;
        drain();
    }

    @Override
    public void request(long n) {
        if (SubscriptionHelper.validate(n)) {
            BackpressureHelper.add(requested, n);
            drain();
        }
    }

    @Override
    public void cancel() {
        if (!cancelled) {
            cancelled = true;
            upstream.cancel();
            // Clears current only when no drain is running. Otherwise the running drain sees
            // cancelled and clears it, and the raised counter keeps later drains from starting.
            if (getAndIncrement() == 0) {
                current.lazySet(null);
            }
        }
    }

    void drain() {
        if (getAndIncrement() != 0) {
            return;
        }
        int missed = 1;
        for (;;) {
            long emitted = 0L;
            while (emitted != requested.get()) {
                boolean d = done;
                // getAndSet clears the slot, so each stored value goes downstream at most once.
                Object v = current.getAndSet(null);
                // done is read before the value is taken, so a value stored just before completion
                // is still emitted ahead of onComplete.
                if (checkTerminated(d, v == null)) {
                    return;
                }
                if (v == null) {
                    break;
                }
                downstream.onNext(v);
                emitted++;
            }
            // Even with demand used up, a terminal event can still go out: an error at once, and
            // completion only when no value is waiting.
            if (emitted == requested.get() && checkTerminated(done, current.get() == null)) {
                return;
            }
            if (emitted != 0L) {
                BackpressureHelper.produced(requested, emitted);
            }
            // Subtracts the work handled. If calls arrived meanwhile, the result is non-zero and
            // the loop runs again.
            missed = addAndGet(-missed);
            if (missed == 0) {
                return;
            }
        }
    }

    boolean checkTerminated(boolean d, boolean empty) {
        if (cancelled) {
            current.lazySet(null);
            return true;
        }
        // An error goes out even with a value waiting, and that value is dropped; completion waits
        // until current is empty.
        if (d) {
            Throwable e = error;
            if (e != null) {
                current.lazySet(null);
                downstream.onError(e);
                return true;
            } else if (empty) {
                downstream.onComplete();
                return true;
            }
        }
        return false;
    }
}
