/*
 * Adapts a plain Executor into a coroutine dispatcher that also handles delays and timeouts.
 * dispatch hands each runnable to the executor. If the executor rejects it, dispatch cancels the
 * coroutine context and runs the task on the main scheduler instead. Delayed resumes and timeouts
 * use the executor's own scheduling when it is a ScheduledExecutorService and accepts the task;
 * otherwise they go to FallbackDelay. Equality and hash code follow the identity of the wrapped
 * executor, and close shuts the executor down only when it is an ExecutorService.
 */
package unnamed;

import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.RejectedExecutionException;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;
import kotlin.coroutines.CoroutineContext;

public final class ExecutorDispatcher extends BaseExecutorDispatcher implements DelayScheduler {
    /**
     * The wrapped executor is fixed at construction, and its identity decides equals and hashCode.
     */
    private final Executor executor;

    public ExecutorDispatcher(Executor executor) {
        this.executor = executor;
        ExecutorSupport.prepare(getExecutor());
    }

    private final void failTask(CoroutineContext context, RejectedExecutionException exception) {
        // Turns a rejection into cancellation of the coroutine context. The cancellation exception
        // is built with the message "The task was rejected" together with the rejection exception.
        CancellationSupport.cancel(context, CancellationErrors.create("The task was rejected", exception));
    }

    private final ScheduledFuture<?> scheduleTask(ScheduledExecutorService scheduledExecutorService, Runnable runnable, CoroutineContext coroutineContext, long timeMillis) {
        try {
            return scheduledExecutorService.schedule(runnable, timeMillis, TimeUnit.MILLISECONDS);
        } catch (RejectedExecutionException exception) {
            failTask(coroutineContext, exception);
            // Returning null tells both callers that scheduling failed. By then the context has
            // already been cancelled, and each caller falls back to FallbackDelay.
            return null;
        }
    }

    public Executor getExecutor() {
        return this.executor;
    }

    @Override
    public void close() {
        ExecutorService executorService;
        Executor executor = getExecutor();
        // An executor that is not an ExecutorService has no shutdown, so close leaves it running.
        if (executor instanceof ExecutorService) {
            executorService = (ExecutorService) executor;
        } else {
            executorService = null;
        }
        if (executorService != null) {
            executorService.shutdown();
        }
    }

    @Override
    public void dispatch(CoroutineContext coroutineContext, Runnable runnable) {
        try {
            Executor executor = getExecutor();
            TimeSources.get();
            executor.execute(runnable);
        } catch (RejectedExecutionException exception) {
            TimeSources.get();
            failTask(coroutineContext, exception);
            // After cancelling the context, the runnable is still run on the main scheduler rather
            // than dropped.
            SchedulerProvider.getMainScheduler().dispatch(coroutineContext, runnable);
        }
    }

    public boolean equals(Object obj) {
        // Uses reference equality on the executors: two dispatchers over the same executor are
        // equal, which matches the identityHashCode used in hashCode.
        return (obj instanceof ExecutorDispatcher) && ((ExecutorDispatcher) obj).getExecutor() == getExecutor();
    }

    public int hashCode() {
        return System.identityHashCode(getExecutor());
    }

    @Override
    public void scheduleResumeAfterDelay(long timeMillis, CancellableContinuation cancellableContinuation) {
        final Executor executor;
        ScheduledExecutorService scheduledExecutorService;
        executor = getExecutor();
        if (executor instanceof ScheduledExecutorService) {
            scheduledExecutorService = (ScheduledExecutorService) executor;
        } else {
            scheduledExecutorService = null;
        }
        ScheduledFuture<?> future = null;
        if (scheduledExecutorService != null) {
            future = scheduleTask(scheduledExecutorService, new DispatchRunnable(this, cancellableContinuation), cancellableContinuation.getContext(), timeMillis);
        }
        if (future != null) {
            // Hands the scheduled future to CancellationSupport together with the continuation.
            // When there is no future, because the executor cannot schedule or rejected the task,
            // the delay goes to FallbackDelay instead.
            CancellationSupport.cancelFutureOnCancellation(cancellableContinuation, future);
        } else {
            FallbackDelay.INSTANCE.scheduleResumeAfterDelay(timeMillis, cancellableContinuation);
        }
    }

    @Override
    public String toString() {
        return getExecutor().toString();
    }

    @Override
    public TimeoutHandle invokeOnTimeout(long timeMillis, Runnable runnable, CoroutineContext coroutineContext) {
        final Executor executor;
        ScheduledExecutorService scheduledExecutorService;
        ScheduledFuture<?> schedule;
        executor = getExecutor();
        if (executor instanceof ScheduledExecutorService) {
            scheduledExecutorService = (ScheduledExecutorService) executor;
        } else {
            scheduledExecutorService = null;
        }
        TimeoutHandle handle = null;
        // scheduleTask is called only for a ScheduledExecutorService. A rejected schedule yields
        // null, which leaves handle null and leads to the fallback below.
        if (scheduledExecutorService != null && (schedule = scheduleTask(scheduledExecutorService, runnable, coroutineContext, timeMillis)) != null) {
            handle = new FutureTimeoutHandle(schedule);
        }
        if (handle == null) {
            return FallbackDelay.INSTANCE.invokeOnTimeout(timeMillis, runnable, coroutineContext);
        }
        return handle;
    }
}
