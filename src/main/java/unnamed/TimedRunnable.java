/*
 * A Runnable base that carries a delay and the TaskWorker to run it; the no-argument form uses a
 * delay of 0 and TaskWorkers.DEFAULT.
 */
package unnamed;

public abstract class TimedRunnable implements Runnable {
    public long delay;
    public TaskWorker worker;

    public TimedRunnable(long delay, TaskWorker worker) {
        this.delay = delay;
        this.worker = worker;
    }

    public TimedRunnable() {
        this(0L, TaskWorkers.DEFAULT);
    }
}
