/*
 * Serializes upstream changes, demand and delivered counts through the AtomicInteger work counter.
 * A caller that moves the counter from 0 to 1 does its update inline. Any other caller leaves its
 * update in pendingSubscription, pendingRequested or pendingProduced and calls drain. The thread
 * holding the counter keeps running drainLoop until every queued increment is consumed. requested
 * holds the outstanding demand, and Long.MAX_VALUE marks unlimited demand.
 */
package unnamed;

import io.reactivex.rxjava3.internal.subscriptions.SubscriptionHelper;
import io.reactivex.rxjava3.internal.util.BackpressureHelper;

import java.util.Objects;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicLong;
import java.util.concurrent.atomic.AtomicReference;

/**
 * Lets the current upstream subscription be replaced while keeping track of
 * the outstanding request amount; work from other threads is queued and drained.
 */
public abstract class SubscriptionSwitcher extends AtomicInteger implements FlowSubscription {
    /**
     * When true, an upstream that is replaced, whether current or pending, is cancelled; when
     * false, it is left running.
     */
    final boolean cancelPrevious;

    /**
     * Holds only the newest queued subscription; drainLoop takes it with getAndSet(null).
     */
    final AtomicReference<FlowSubscription> pendingSubscription;

    /**
     * Demand added while another thread held the counter; drained and reset to 0.
     */
    final AtomicLong pendingRequested;

    /**
     * Delivered counts added while another thread held the counter; drained and reset to 0.
     */
    final AtomicLong pendingProduced;

    public SubscriptionSwitcher(boolean cancelPrevious) {
        this.cancelPrevious = cancelPrevious;
        this.pendingSubscription = new AtomicReference<>();
        this.pendingRequested = new AtomicLong();
        this.pendingProduced = new AtomicLong();
    }

    final void drain() {
        // A nonzero previous value means another thread is draining; the increment tells it to
        // loop once more.
        if (getAndIncrement() != 0) {
            return;
        }
        drainLoop();
    }

    final void drainLoop() {
        // Starts at 1 to account for the caller's own increment.
        int missed = 1;

        long requestAmount = 0L;
        FlowSubscription requestTarget = null;

        do {
            FlowSubscription ps = pendingSubscription.get();
            // Reading with get first avoids a write when the slot is empty.
            if (ps != null) {
                ps = pendingSubscription.getAndSet(null);
            }
            long pr = pendingRequested.get();
            if (pr != 0L) {
                pr = pendingRequested.getAndSet(0L);
            }
            long pp = pendingProduced.get();
            if (pp != 0L) {
                pp = pendingProduced.getAndSet(0L);
            }

            FlowSubscription a = upstream;

            // After cancellation, the current and pending upstreams are cancelled and queued
            // demand is discarded.
            if (cancelled) {
                if (a != null) {
                    a.cancel();
                    upstream = null;
                }
                if (ps != null) {
                    ps.cancel();
                }
            } else {
                long r = requested;
                if (r != Long.MAX_VALUE) {
                    // For example, r=5, pr=3 and pp=10 give 8-10=-2, which is reported and clamped
                    // to 0.
                    r = BackpressureHelper.addCap(r, pr);
                    if (r != Long.MAX_VALUE) {
                        r -= pp;
                        if (r < 0L) {
                            SubscriptionHelper.reportMoreProduced(r);
                            r = 0;
                        }
                    }
                    requested = r;
                }
                if (ps != null) {
                    if (a != null && cancelPrevious) {
                        a.cancel();
                    }
                    upstream = ps;
                    // A new upstream is asked for the whole remaining demand r, not only the newly
                    // queued pr.
                    if (r != 0L) {
                        requestAmount = BackpressureHelper.addCap(requestAmount, r);
                        requestTarget = ps;
                    }
                } else if (a != null && pr != 0L) {
                    // The existing upstream receives only the newly added demand, because it
                    // already holds the earlier demand.
                    requestAmount = BackpressureHelper.addCap(requestAmount, pr);
                    requestTarget = a;
                }
            }

            // Subtracts the increments handled so far; a nonzero result means more work arrived,
            // so the loop repeats.
            missed = addAndGet(-missed);
        } while (missed != 0);

        // Request outside the loop so the upstream is called at most once per drain.
        if (requestAmount != 0L) {
            requestTarget.request(requestAmount);
        }
    }

    /**
     * upstream and requested are read and written by the thread that holds the work counter.
     */
    FlowSubscription upstream;

    long requested;

    /**
     * Volatile because cancel and setSubscription read it without holding the counter.
     */
    volatile boolean cancelled;


    @Override
    public void cancel() {
        // Once the flag is set, later calls skip the drain.
        if (!cancelled) {
            cancelled = true;

            drain();
        }
    }

    /**
     * Set by request when requested reaches Long.MAX_VALUE; after that, request and produced
     * return at once.
     */
    protected boolean unbounded;

    public final void produced(long n) {
        if (unbounded) {
            return;
        }
        // Fast path: the count is subtracted inline while holding the counter.
        if (get() == 0 && compareAndSet(0, 1)) {
            long r = requested;

            if (r != Long.MAX_VALUE) {
                r -= n;
                if (r < 0L) {
                    SubscriptionHelper.reportMoreProduced(r);
                    r = 0;
                }
                requested = r;
            }

            // Zero means no other thread queued work meanwhile; otherwise drainLoop takes over
            // before returning.
            if (decrementAndGet() == 0) {
                return;
            }

            drainLoop();

            return;
        }

        // Slow path: the count is queued for whichever thread is draining.
        BackpressureHelper.add(pendingProduced, n);

        drain();
    }

    public final void setSubscription(FlowSubscription s) {
        // A subscription that arrives after cancellation is cancelled at once and never installed.
        if (cancelled) {
            s.cancel();
            return;
        }

        Objects.requireNonNull(s, "s is null");

        if (get() == 0 && compareAndSet(0, 1)) {
            FlowSubscription a = upstream;

            if (a != null && cancelPrevious) {
                a.cancel();
            }

            upstream = s;

            // The demand is read while the counter is held and requested from s after the counter
            // is released.
            long r = requested;

            if (decrementAndGet() != 0) {
                drainLoop();
            }

            if (r != 0L) {
                s.request(r);
            }

            return;
        }

        // A newer subscription displaces the queued one, and the displaced one is cancelled when
        // cancelPrevious is true.
        FlowSubscription a = pendingSubscription.getAndSet(s);
        if (a != null && cancelPrevious) {
            a.cancel();
        }
        drain();
    }

    @Override
    public final void request(long n) {
        // Values of n that are zero or negative fail validation and change nothing.
        if (SubscriptionHelper.validate(n)) {
            if (unbounded) {
                return;
            }
            if (get() == 0 && compareAndSet(0, 1)) {

                long r = requested;

                if (r != Long.MAX_VALUE) {
                    // For example, r=Long.MAX_VALUE-1 and n=5 cap at Long.MAX_VALUE, which
                    // switches to unbounded.
                    r = BackpressureHelper.addCap(r, n);
                    requested = r;
                    if (r == Long.MAX_VALUE) {
                        unbounded = true;
                    }
                }
                FlowSubscription a = upstream;

                if (decrementAndGet() != 0) {
                    drainLoop();
                }

                if (a != null) {
                    // The upstream is asked only for the new n; it already holds the earlier
                    // demand.
                    a.request(n);
                }

                return;
            }

            BackpressureHelper.add(pendingRequested, n);

            drain();
        }
    }
}
