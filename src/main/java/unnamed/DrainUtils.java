/*
 * Holds the termination check and the drain loop shared by queue-drain operators. drainLoop polls
 * the queue and hands each item to the ObservableQueueDrain's accept. It calls checkTerminated
 * before the first poll and after each poll, so cancellation, errors and completion take effect
 * promptly. The missed count returned by qd.leave lets the one thread draining also handle work
 * signalled by other threads while it ran. createQueue picks a bounded or an unbounded queue from
 * the sign of prefetch.
 */
package unnamed;

import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.operators.SimpleQueue;
import io.reactivex.rxjava3.operators.SimplePlainQueue;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.internal.util.ObservableQueueDrain;
import io.reactivex.rxjava3.operators.SpscLinkedArrayQueue;

/**
 * Utility methods to help implementing queue-drain serialization in operators.
 */
public abstract class DrainUtils {

    public static boolean checkTerminated(boolean d, boolean empty, Observer<?> observer,
                                          boolean delayError, SimpleQueue<?> q, Disposable disposable, ObservableQueueDrain qd) {
        // Cancellation is checked first: queued items are cleared and the resource disposed, and
        // no terminal event is sent.
        if (qd.cancelled()) {
            q.clear();
            disposable.dispose();
            return true;
        }

        if (d) {
            // With delayError, an error waits until the queue is drained. Termination happens only
            // once the source is done and the queue is empty, and then either the error or
            // completion is sent.
            if (delayError) {
                if (empty) {
                    if (disposable != null) {
                        disposable.dispose();
                    }
                    Throwable err = qd.error();
                    if (err != null) {
                        observer.onError(err);
                    } else {
                        observer.onComplete();
                    }
                    return true;
                }
            } else {
                // Without delayError, an error is sent immediately and the queued items are
                // discarded; completion still waits for the queue to empty.
                Throwable err = qd.error();
                if (err != null) {
                    q.clear();
                    if (disposable != null) {
                        disposable.dispose();
                    }
                    observer.onError(err);
                    return true;
                } else
                    if (empty) {
                    if (disposable != null) {
                        disposable.dispose();
                    }
                    observer.onComplete();
                    return true;
                }
            }
        }

        // Either the source is still active or items remain to be delivered.
        return false;
    }

    /**
     * The sign picks the queue type. For example, -128 gives SpscLinkedArrayQueue(128) and 16 gives
     * SpscArrayQueue(16).
     */
    public static SimpleQueue createQueue(int prefetch) {
        if (prefetch < 0) {
            return new SpscLinkedArrayQueue(-prefetch);
        } else {
            return new SpscArrayQueue(prefetch);
        }
    }

    public static void drainLoop(SimplePlainQueue<Object> q, Observer<?> observer, boolean delayError,
                                 Disposable disposable, ObservableQueueDrain qd) {
        // missed starts at 1 for the pass now in progress.
        int missed = 1;

        for (; ; ) {

            // Checked before polling so a cancelled or finished stream with an empty queue ends
            // without touching the queue.
            if (checkTerminated(qd.done(), q.isEmpty(), observer, delayError, q, disposable, qd)) {
                return;
            }

            for (; ; ) {

                // done is read before poll. If done was already true and the poll then returns
                // nothing, no further item can arrive, so terminating is correct.
                boolean d = qd.done();
                Object v = q.poll();
                boolean empty = v == null;

                if (checkTerminated(d, empty, observer, delayError, q, disposable, qd)) {
                    return;
                }

                if (empty) {
                    break;
                }

                qd.accept(observer, v);
            }

            // leave subtracts the passes just handled. A non-zero result means more work was
            // signalled during this pass, and the loop runs again with that count. For example,
            // missed is 1 and another thread signalled once, so leave(-1) returns 1 and draining
            // continues.
            missed = qd.leave(-missed);
            if (missed == 0) {
                break;
            }
        }

    }
}
