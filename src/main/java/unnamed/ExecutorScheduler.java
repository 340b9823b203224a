/*
 * Adapts a plain Executor into an RxJava Scheduler, passing tasks through RxJavaPlugins.onSchedule
 * and reporting rejected executor submissions to RxJavaPlugins.onError. Direct tasks go straight
 * to the executor in a cancellable wrapper, and interruptible chooses whether cancelling may
 * interrupt a running thread. Delays use the executor's own timing when it is a
 * ScheduledExecutorService and otherwise wait on the computation scheduler before submitting.
 * Workers queue their tasks and drain them on the executor, with the wip counter allowing one
 * drain at a time; fair mode runs one task per submission, while the other mode runs until the
 * queue is empty.
 */
package unnamed;

import java.util.concurrent.Callable;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.RejectedExecutionException;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;
import io.reactivex.rxjava3.core.Scheduler;
import io.reactivex.rxjava3.core.Scheduler.Worker;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.internal.disposables.DisposableHelper;
import io.reactivex.rxjava3.internal.disposables.EmptyDisposable;
import io.reactivex.rxjava3.internal.disposables.SequentialDisposable;
import io.reactivex.rxjava3.schedulers.Schedulers;
import io.reactivex.rxjava3.plugins.RxJavaPlugins;
import io.reactivex.rxjava3.internal.queue.MpscLinkedQueue;
import io.reactivex.rxjava3.disposables.DisposableContainer;
import io.reactivex.rxjava3.internal.schedulers.ScheduledDirectPeriodicTask;

public final class ExecutorScheduler extends Scheduler {

    /**
     * Delayed task for executors that cannot schedule on their own: the timer that waits
     * for the delay and the task submitted afterwards are tracked separately.
     */
    static final class ScheduledRunnable extends AtomicReference<Runnable>
            implements Runnable, Disposable {

        /**
         * Holds the wait on the computation scheduler; filled in once scheduleDirect has started
         * that wait.
         */
        final SequentialDisposable timer;

        /**
         * Holds the Disposable of the executor submission made when the delay ends.
         */
        final SequentialDisposable task;

        ScheduledRunnable(Runnable run) {
            super(run);
            timer = new SequentialDisposable();
            task = new SequentialDisposable();
        }


        @Override
        public void dispose() {
            // getAndSet makes dispose act once: only the call that clears the task disposes timer
            // and task, and later calls do nothing.
            if (getAndSet(null) != null) {
                timer.dispose();
                task.dispose();
            }
        }

        @Override
        public boolean isDisposed() {
            return get() == null;
        }

        @Override
        public void run() {
            Runnable c = get();
            if (c != null) {
                try {
                    try {
                        c.run();
                    } finally {
                        // Cleared in finally so the task counts as disposed even if it threw;
                        // lazySet of DISPOSED marks both slots as done without disposing what they
                        // hold.
                        lazySet(null);
                        timer.lazySet(DisposableHelper.DISPOSED);
                        task.lazySet(DisposableHelper.DISPOSED);
                    }
                } catch (Throwable throwable) {
                    RxJavaPlugins.onError(throwable);
                    throw throwable;
                }
            }
        }
    }

    /**
     * Once the delay has elapsed, hands the ScheduledRunnable to this scheduler and
     * records the resulting Disposable.
     */
    final class DelayedRunnable implements Runnable {

        private final ScheduledRunnable scheduled;

        DelayedRunnable(ScheduledRunnable scheduled) {
            this.scheduled = scheduled;
        }

        @Override
        public void run() {
            ScheduledRunnable sr = scheduled;

            // Runs on the computation scheduler when the delay ends and submits the task to the
            // executor with no delay; storing the result lets ScheduledRunnable.dispose cancel
            // that submission as well.
            sr.task.replace(scheduleDirect(sr));
        }
    }

    /**
     * Worker that serializes its tasks: schedule adds each one to the queue, and the wip counter
     * decides whether this worker must be submitted to the executor to drain it.
     */
    public static final class ExecutorWorker extends Worker implements Runnable {

        final Executor executor;

        final MpscLinkedQueue queue;

        final boolean interruptible;

        final boolean fair;

        /**
         * Counts pending drain signals; only the step from 0 to 1 submits the worker, so at most
         * one drain runs at a time.
         */
        final AtomicInteger wip = new AtomicInteger();

        final CompositeDisposable tasks = new CompositeDisposable();

        volatile boolean disposed;

        public ExecutorWorker(Executor executor, boolean interruptible,
                              boolean fair) {
            this.executor = executor;
            this.queue = new MpscLinkedQueue();
            this.interruptible = interruptible;
            this.fair = fair;
        }

        @Override
        public Disposable schedule(Runnable task) {
            if (disposed) {
                return EmptyDisposable.INSTANCE;
            }

            task = RxJavaPlugins.onSchedule(task);

            Disposable d;

            // Interruptible tasks are TaskRunners registered in tasks, so disposing the worker
            // interrupts them; otherwise a CancellableTask only skips running once disposed.
            if (interruptible) {
                d = new TaskRunner(task, tasks);
                tasks.add(d);
            } else {
                d = new CancellableTask(task);
            }

            queue.offer(d);

            // Only the caller that raises wip from 0 submits the worker; other callers rely on the
            // running drain to pick up their task.
            if (wip.getAndIncrement() == 0) {
                try {
                    executor.execute(this);
                } catch (RejectedExecutionException ex) {
                    // A rejected submission disposes the whole worker and drops the queued tasks,
                    // and the caller gets an empty Disposable instead of d.
                    disposed = true;
                    queue.clear();
                    RxJavaPlugins.onError(ex);
                    return EmptyDisposable.INSTANCE;
                }
            }

            return d;
        }

        @Override
        public Disposable schedule(Runnable task, long delayTime, TimeUnit unit) {
            if (delayTime <= 0) {
                return schedule(task);
            }

            if (disposed) {
                return EmptyDisposable.INSTANCE;
            }

            // first will hold the timed wait; mar is returned so the caller can cancel, and
            // SequentialTask later swaps in the Disposable of the immediate task.
            SequentialDisposable first = new SequentialDisposable();

            final SequentialDisposable mar = new SequentialDisposable(first);

            Runnable runnable = RxJavaPlugins.onSchedule(task);

            // When the delay ends, SequentialTask reschedules the task through schedule(Runnable),
            // so it still runs in queue order on this worker.
            io.reactivex.rxjava3.internal.schedulers.ScheduledRunnable d = new io.reactivex.rxjava3.internal.schedulers.ScheduledRunnable(new SequentialTask(mar, runnable), tasks);

            tasks.add(d);

            Executor executor = ExecutorScheduler.ExecutorWorker.this.executor;

            if (executor instanceof ScheduledExecutorService) {
                try {
                    d.setFuture(((ScheduledExecutorService) executor).schedule((Callable<Object>) d, delayTime, unit));
                } catch (RejectedExecutionException ex) {
                    disposed = true;
                    RxJavaPlugins.onError(ex);
                    return EmptyDisposable.INSTANCE;
                }
            } else {
                Disposable del = SchedulerHolder.SCHEDULER.scheduleDirect(d, delayTime, unit);
                d.setFuture(new DisposableFuture(del));
            }

            first.replace(d);

            return mar;
        }

        @Override
        public void dispose() {
            if (!disposed) {
                disposed = true;
                tasks.dispose();
                // Incrementing wip claims the drain slot: if no drain is running, this thread
                // clears the queue; otherwise the running drain sees disposed and clears it.
                if (wip.getAndIncrement() == 0) {
                    queue.clear();
                }
            }
        }

        void drain() {
            // missed starts at 1 for the submission that started this drain; subtracting it from
            // wip and looping while the result is non-zero picks up tasks added in the meantime.
            int missed = 1;
            MpscLinkedQueue q = queue;

            // Example: two more schedule calls raise wip to 3 while the first task runs; once the
            // queue is empty, addAndGet(-1) gives 2, so the loop checks again, then addAndGet(-2)
            // gives 0 and the drain ends.
            for (; ; ) {
                if (disposed) {
                    q.clear();
                    return;
                }
                for (; ; ) {
                    Runnable run = (Runnable) q.poll();
                    if (run != null) {
                        run.run();

                        if (disposed) {
                            q.clear();
                            return;
                        }
                    } else {
                        break;
                    }
                }

                if (disposed) {
                    q.clear();
                    return;
                }

                missed = wip.addAndGet(-missed);
                if (missed == 0) {
                    break;
                }
            }
        }

        /**
         * Runs a single task per executor submission and resubmits the worker while wip stays
         * non-zero, so other work on the executor can run in between.
         */
        void drainFair() {
            MpscLinkedQueue q = queue;

            if (disposed) {
                q.clear();
                return;
            }

            Runnable run = (Runnable) q.poll();
            run.run();

            if (disposed) {
                q.clear();
                return;
            }

            if (wip.decrementAndGet() != 0) {
                executor.execute(this);
            }
        }

        @Override
        public boolean isDisposed() {
            return disposed;
        }

        @Override
        public void run() {

            if (fair) {
                drainFair();
            } else {
                drain();
            }
        }

        /**
         * State machine: READY goes to RUNNING and then FINISHED, or to DISPOSED; disposing during
         * RUNNING passes through INTERRUPTING while the runner thread is interrupted.
         */
        static final class TaskRunner extends AtomicInteger implements Runnable, Disposable {
            static final int STATE_READY = 0;

            static final int STATE_RUNNING = 1;

            static final int STATE_FINISHED = 2;

            static final int STATE_INTERRUPTING = 3;

            static final int STATE_DISPOSED = 4;

            /**
             * Thread currently running the task, set only around the RUNNING state so dispose can
             * interrupt it.
             */
            volatile Thread runner;

            final Runnable task;

            final DisposableContainer parent;


            TaskRunner(Runnable task,
                       DisposableContainer parent) {
                this.task = task;
                this.parent = parent;
            }

            @Override
            public void run() {
                int state = get();

                // Any state other than READY means the task already ran or was disposed, so it is
                // skipped.
                if (state != STATE_READY) {
                    return;
                }

                // runner is published before the state CAS, so a dispose that sees RUNNING finds
                // the thread; if the CAS fails, runner is cleared again.
                runner = Thread.currentThread();

                if (!compareAndSet(STATE_READY, STATE_RUNNING)) {
                    runner = null;
                    return;
                }
                try {
                    task.run();
                } catch (Throwable ex) {
                    RxJavaPlugins.onError(ex);
                    throw ex;
                } finally {
                    runner = null;
                    // A failed CAS means dispose moved the state past RUNNING; dispose calls
                    // notifyParent itself in that case, so it is not called here.
                    if (!compareAndSet(STATE_RUNNING, STATE_FINISHED)) {
                        while (get() == STATE_INTERRUPTING) {
                            // Wait for other thread to finish the cancellation.
                            Thread.yield();
                        }
                        // Clear any existing interrupt state from the current thread.
                        Thread.interrupted();
                    } else {
                        notifyParent();
                    }
                }
            }

            /**
             * Removes this task from its worker's tasks so finished or disposed runners are not
             * kept; parent is null for direct tasks.
             */
            void notifyParent() {
                DisposableContainer p = parent;
                if (p != null) {
                    p.delete(this);
                }
            }

            @Override
            public void dispose() {
                for (; ; ) {
                    int state = get();
                    // States 2 and above (FINISHED, INTERRUPTING, DISPOSED) mean completion or
                    // another dispose already happened or is under way, so this call returns.
                    if (state >= STATE_FINISHED) {
                        return;
                    }
                    if (state == STATE_READY) {
                        // A lost race retries the loop, because the runner may have just moved the
                        // state to RUNNING.
                        if (!compareAndSet(STATE_READY, STATE_DISPOSED)) {
                            continue;
                        }
                        notifyParent();
                        break;
                    }
                    if (compareAndSet(STATE_RUNNING, STATE_INTERRUPTING)) {
                        Thread t = runner;
                        if (t != null) {
                            t.interrupt();
                            runner = null;
                        }
                        set(STATE_DISPOSED);
                        notifyParent();
                        break;
                    }
                }
            }

            @Override
            public boolean isDisposed() {
                return get() >= STATE_FINISHED;
            }
        }

        /**
         * Task that never interrupts: the flag turns true once it has run or been disposed, and a
         * flagged task is skipped.
         */
        static final class CancellableTask extends AtomicBoolean implements Runnable, Disposable {


            final Runnable task;

            CancellableTask(Runnable task) {
                this.task = task;
            }

            @Override
            public void run() {
                if (get()) {
                    return;
                }
                try {
                    task.run();
                } catch (Throwable e) {
                    try {
                        RxJavaPlugins.onError(e);
                        throw e;
                    } finally {
                        // The flag is set whether the task returns or throws, after the error has
                        // been reported to RxJavaPlugins.
                        lazySet(true);
                    }
                }
                lazySet(true);
            }

            @Override
            public void dispose() {
                // Only stops a task that has not started; a task that is already running is not
                // interrupted.
                lazySet(true);
            }

            @Override
            public boolean isDisposed() {
                return get();
            }

        }

        final class SequentialTask implements Runnable {
            private final SequentialDisposable parent;
            private final Runnable task;

            SequentialTask(SequentialDisposable parent, Runnable task) {
                this.parent = parent;
                this.task = task;
            }

            @Override
            public void run() {
                // Hands the task to the worker's queue and stores its Disposable in the caller's
                // mar, replacing the finished timed wait.
                parent.replace(ExecutorWorker.this.schedule(task));
            }
        }

    }

    /**
     * Scheduler that times the delays for executors that cannot schedule themselves.
     */
    abstract static class SchedulerHolder {

        static final Scheduler SCHEDULER = Schedulers.computation();

    }


    final Executor executor;
    final boolean interruptible;

    final boolean fair;

    public ExecutorScheduler(Executor executor, boolean interruptible, boolean fair) {
        this.executor = executor;
        this.interruptible = interruptible;
        this.fair = fair;
    }

    @Override
    public Worker createWorker() {
        return new ExecutorWorker(executor, interruptible, fair);
    }

    @Override
    public Disposable scheduleDirect(Runnable run) {
        Runnable decoratedRun = RxJavaPlugins.onSchedule(run);

        try {
            // An ExecutorService is given a CancellableFutureTask whose Future is attached after
            // submit, so cancelling can reach the executor.
            if (executor instanceof ExecutorService) {
                CancellableFutureTask cf = new CancellableFutureTask(decoratedRun, interruptible);
                cf.setFuture(((ExecutorService)executor).submit(cf));
                return cf;
            }
            if (interruptible) {
                ExecutorWorker.TaskRunner runner = new ExecutorWorker.TaskRunner(decoratedRun, null);
                executor.execute(runner);
                return runner;
            }

            ExecutorWorker.CancellableTask task = new ExecutorWorker.CancellableTask(decoratedRun);
            executor.execute(task);
            return task;
        } catch (RejectedExecutionException ex) {
            RxJavaPlugins.onError(ex);
            return EmptyDisposable.INSTANCE;
        }
    }

    @Override
    public Disposable scheduleDirect(Runnable run, long delay, TimeUnit unit) {
        run = RxJavaPlugins.onSchedule(run);


        if (executor instanceof ScheduledExecutorService) {
            try {
                CancellableFutureTask cf = new CancellableFutureTask(run, interruptible);
                cf.setFuture(((ScheduledExecutorService)executor).schedule(cf, delay, unit));
                return cf;
            } catch (RejectedExecutionException ex) {
                RxJavaPlugins.onError(ex);
                return EmptyDisposable.INSTANCE;
            }
        }

        ScheduledRunnable sr = new ScheduledRunnable(run);
        Disposable d = SchedulerHolder.SCHEDULER.scheduleDirect(new DelayedRunnable(sr), delay, unit);
        // The timer is stored after scheduling, so a dispose during the wait cancels the
        // computation-scheduler task.
        sr.timer.replace(d);

        return sr;
    }

    @Override
    public Disposable schedulePeriodicallyDirect(Runnable run, long initialDelay, long period, TimeUnit unit) {
        // Only a ScheduledExecutorService gets a fixed-rate task; other executors use the base
        // Scheduler implementation.
        if (executor instanceof ScheduledExecutorService) {
            run = RxJavaPlugins.onSchedule(run);
            try {
                ScheduledDirectPeriodicTask cf = new ScheduledDirectPeriodicTask(run, interruptible);
                cf.setFuture(((ScheduledExecutorService)executor).scheduleAtFixedRate(cf, initialDelay, period, unit));
                return cf;
            } catch (RejectedExecutionException ex) {
                RxJavaPlugins.onError(ex);
                return EmptyDisposable.INSTANCE;
            }
        }
        return super.schedulePeriodicallyDirect(run, initialDelay, period, unit);
    }
}
