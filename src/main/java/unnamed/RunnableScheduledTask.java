/*
 * Task that runs a block on a scheduler worker after a delay, keeping the delay and worker from
 * its base class.
 */
package unnamed;

import io.reactivex.rxjava3.core.Scheduler.Worker;

public final class RunnableScheduledTask extends TimedRunnable {

    public final Runnable block;

    public RunnableScheduledTask(Runnable block, long delay, Worker worker) {
        super(delay, worker);
        this.block = block;
    }

    @Override
    public void run() {
        try {
            // The finally block releases the worker even if the block throws, and the exception
            // still propagates.
            this.block.run();
        } finally {
            this.worker.release();
        }

    }

    @Override
    public String toString() {
        // Shows the block's class name and identity hash, then the delay and worker, as in
        // "Task[Name@hash, delay, worker]".
        return "Task[" + ObjectNames.getClassName(this.block) + "@" + ObjectNames.getIdentityHash(this.block) + ", " + this.delay + ", " + this.worker + "]";
    }
}
