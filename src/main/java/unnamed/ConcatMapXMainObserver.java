/*
 * Upstream items are queued in onNext, and every signal (an item, an error, completion or
 * disposal) ends by calling the subclass's drain(). The counter inherited from AtomicInteger lets
 * only the caller that raises it from 0 work the queue. Errors collect in errors, done marks the
 * end of upstream, and disposed tells drain to stop.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicInteger;

import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.internal.disposables.DisposableHelper;
import io.reactivex.rxjava3.internal.util.AtomicThrowable;
import io.reactivex.rxjava3.internal.util.ErrorMode;
import io.reactivex.rxjava3.operators.SimpleQueue;
import io.reactivex.rxjava3.operators.SpscLinkedArrayQueue;

/**
 * Base of the main observers that map each upstream item to an inner source, one at a time: it
 * queues the items and leaves the mapping to drain(). The AtomicInteger counts drain calls.
 */
abstract class ConcatMapXMainObserver extends AtomicInteger implements Observer, Disposable {
    final AtomicThrowable errors = new AtomicThrowable();
    final int prefetch;
    final ErrorMode errorMode;
    SimpleQueue queue;
    Disposable upstream;
    volatile boolean done;
    volatile boolean disposed;

    ConcatMapXMainObserver(int prefetch, ErrorMode errorMode) {
        this.prefetch = prefetch;
        this.errorMode = errorMode;
    }

    @Override
    public final void onSubscribe(Disposable d) {
        // validate refuses a second subscription; the queue is created before
        // onSubscribeDownstream, so drain never meets a null queue.
        if (DisposableHelper.validate(upstream, d)) {
            upstream = d;
            queue = new SpscLinkedArrayQueue(prefetch);
            onSubscribeDownstream();
        }
    }

    @Override
    public final void onNext(Object t) {
        if (t != null) {
            queue.offer(t);
        }
        drain();
    }

    @Override
    public final void onError(Throwable t) {
        if (errors.tryAddThrowableOrReport(t)) {
            // IMMEDIATE drops the running inner source at once; other modes leave it running.
            if (errorMode == ErrorMode.IMMEDIATE) {
                disposeInner();
            }
            done = true;
            drain();
        }
    }

    @Override
    public final void onComplete() {
        done = true;
        drain();
    }

    @Override
    public final void dispose() {
        disposed = true;
        upstream.dispose();
        disposeInner();
        errors.tryTerminateAndReport();
        // A count of 0 means no drain is running, so the queue is cleared here; otherwise the
        // clearing is left to the drain that is already running, which sees disposed.
        if (getAndIncrement() == 0) {
            queue.clear();
        }
    }

    @Override
    public final boolean isDisposed() {
        return disposed;
    }

    abstract void disposeInner();

    abstract void drain();

    abstract void onSubscribeDownstream();
}
