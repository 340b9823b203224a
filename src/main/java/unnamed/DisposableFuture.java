/*
 * Wraps a Disposable as a Future, so code that holds a Future can stop the delayed work: cancel
 * disposes upstream. The other methods report a fixed state. The future is never cancelled or
 * done, and get returns null at once without waiting.
 */
package unnamed;

import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;

import io.reactivex.rxjava3.disposables.Disposable;

/**
 * A Future whose cancel disposes the given Disposable (a delay scheduled on another scheduler).
 */
final class DisposableFuture implements Future<Object> {
    final Disposable upstream;

    DisposableFuture(Disposable upstream) {
        this.upstream = upstream;
    }

    @Override
    public boolean cancel(boolean mayInterruptIfRunning) {
        this.upstream.dispose();
        // Returns false even after disposing.
        return false;
    }

    @Override
    public boolean isCancelled() {
        return false;
    }

    @Override
    public boolean isDone() {
        return false;
    }

    @Override
    public Object get() {
        return null;
    }

    @Override
    public Object get(long timeout, TimeUnit unit) {
        return null;
    }
}
