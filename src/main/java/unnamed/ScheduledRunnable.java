/*
 * Runs a task over and over on an ExecutorService: each call runs the task and then submits itself
 * again, keeping the newest future in secondFuture, while setFirstFuture fills firstFuture from
 * outside. dispose swaps both references to the DISPOSED marker and cancels any futures they held,
 * and a future set after that is cancelled at once. A failure in the task or in the resubmission
 * is reported to RxJavaPlugins and rethrown, which ends the chain.
 */
package unnamed;

import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Future;
import java.util.concurrent.FutureTask;
import java.util.concurrent.atomic.AtomicReference;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.internal.functions.Functions;
import io.reactivex.rxjava3.plugins.RxJavaPlugins;

final class ScheduledRunnable implements Callable, Disposable {
   
    ScheduledRunnable(Runnable task, ExecutorService executor) {
        this.firstFuture = new AtomicReference();
        this.secondFuture = new AtomicReference();
        this.task = task;
        this.executor = executor;
    }
    
    @Override
    public Void call() {
        // runner records the executing thread so that cancel calls can tell whether they come from
        // inside the task.
        this.runner = Thread.currentThread();
        try {
            task.run();
            this.runner = null;
            setSecondFuture(executor.submit(this));
        } catch (Throwable t) {
            this.runner = null;
            RxJavaPlugins.onError(t);
            throw t;
        }
        return null;
    }
    
    void setFirstFuture(Future future) {
        while (true) {
            Future f = (Future)this.firstFuture.get();
            if (f == DISPOSED) {
                // Interrupting is skipped when the caller is the thread running the task, so a
                // task that disposes itself is not interrupted.
                future.cancel(this.runner != Thread.currentThread());
                return;
            }
            if (firstFuture.compareAndSet(f, future)) {
                return;
            }
        }
    }
    
    void setSecondFuture(Future future) {
        while (true) {
            Future f = (Future)this.secondFuture.get();
            if (f == DISPOSED) {
                future.cancel(this.runner != Thread.currentThread());
                return;
            }
            if (secondFuture.compareAndSet(f, future)) {
                return;
            }
        }
    }
    
    @Override
    public void dispose() {
        Future a = (Future)firstFuture.getAndSet(DISPOSED);
        if (a != null) {
            if (a != DISPOSED) {
                a.cancel(this.runner != Thread.currentThread());
            }
        }
        a = (Future)secondFuture.getAndSet(DISPOSED);
        if (a != null) {
            if (a != DISPOSED) {
                a.cancel(this.runner != Thread.currentThread());
            }
        }
    }
    
    @Override
    public boolean isDisposed() {
        return firstFuture.get() == DISPOSED;
    }
    
    final Runnable task;
    final AtomicReference firstFuture;
    final AtomicReference secondFuture;
    final ExecutorService executor;
    Thread runner;
    // Marker stored in both references once disposed.
    static final FutureTask DISPOSED = new FutureTask(Functions.EMPTY_RUNNABLE, null);
}
