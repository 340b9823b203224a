/*
 * Schedules RxJava work by wrapping each runnable in a ScheduledRunnable and posting it to an
 * Android Handler as a delayed Message, marked asynchronous when the async flag is set.
 * scheduleDirect posts straight to the handler. Workers from createWorker tag each of their
 * messages with themselves, so disposing a worker drops all of its pending messages at once. The
 * ScheduledRunnable is also the Disposable handed back to the caller: it removes its own callback
 * on dispose and routes errors from the task to RxJavaPlugins.onError.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

import java.util.concurrent.TimeUnit;
import io.reactivex.rxjava3.core.Scheduler;
import io.reactivex.rxjava3.core.Scheduler.Worker;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.plugins.RxJavaPlugins;

/**
 * Scheduler that posts work to an Android Handler, optionally as asynchronous messages.
 */
final class HandlerScheduler extends Scheduler {
  private final Handler handler;
  private final boolean async;

  HandlerScheduler(Handler handler, boolean async) {
    this.handler = handler;
    this.async = async;
  }

  @Override
  public Worker createWorker() {
    return new HandlerWorker(handler, async);
  }

  @Override
  public Disposable scheduleDirect(Runnable run, long delay, TimeUnit unit) {
    if (run == null) throw new NullPointerException("run == null");
    if (unit == null) throw new NullPointerException("unit == null");

    // Lets any installed RxJava schedule hook wrap or replace the task before it is posted.
    run = RxJavaPlugins.onSchedule(run);

    ScheduledRunnable scheduled = new ScheduledRunnable(handler, run);
    Message message = Message.obtain(handler, scheduled);
    if (async) {
      message.setAsynchronous(true);
    }
    // TimeUnit.toMillis truncates, so a delay of 1500 microseconds is posted with a 1 ms delay.
    handler.sendMessageDelayed(message, unit.toMillis(delay));
    return scheduled;
  }

  private static final class HandlerWorker extends Worker {
    private final Handler handler;
    private final boolean async;

    /**
     * Volatile so that a dispose on one thread is seen by schedule on another; once true it stays
     * true.
     */
    private volatile boolean disposed;

    HandlerWorker(Handler handler, boolean async) {
      this.handler = handler;
      this.async = async;
    }

    @Override
    public Disposable schedule(Runnable run, long delay, TimeUnit unit) {
      if (run == null) throw new NullPointerException("run == null");
      if (unit == null) throw new NullPointerException("unit == null");

      // A disposed worker posts nothing and hands back an already-disposed handle.
      if (disposed) {
        return Disposable.disposed();
      }

      run = RxJavaPlugins.onSchedule(run);

      ScheduledRunnable scheduled = new ScheduledRunnable(handler, run);

      Message message = Message.obtain(handler, scheduled);
      message.obj = this; // Used as token for batch disposal of this worker's runnables.

      if (async) {
        message.setAsynchronous(true);
      }

      handler.sendMessageDelayed(message, unit.toMillis(delay));

      // Re-check disposed state for removing in case we were racing a call to dispose().
      if (disposed) {
        handler.removeCallbacks(scheduled);
        return Disposable.disposed();
      }

      return scheduled;
    }

    @Override
    public void dispose() {
      disposed = true;
      // Removes every pending message whose obj is this worker, which covers all messages posted
      // by schedule; messages from scheduleDirect carry no token and are left alone.
      handler.removeCallbacksAndMessages(this /* token */);
    }

    @Override
    public boolean isDisposed() {
      return disposed;
    }
  }

  private static final class ScheduledRunnable implements Runnable, Disposable {
    private final Handler handler;
    private final Runnable runnable;

    private volatile boolean disposed; // Tracked solely for isDisposed().

    ScheduledRunnable(Handler handler, Runnable runnable) {
      this.handler = handler;
      this.runnable = runnable;
    }

    @Override
    public void dispose() {
      // Removal is by runnable identity, so a task that is still pending is dropped, while one
      // already running or finished is unaffected.
      handler.removeCallbacks(this);

      // Indicate this has been disposed (though not necessarily run).
      disposed = true;
    }

    @Override
    public boolean isDisposed() {
      return disposed;
    }

    @Override
    public void run() {
      try {
        runnable.run();
      } catch (Throwable t) {
     
    	  // Errors thrown by the task go to the global RxJava error handler instead of escaping
    	  // into the Handler's message loop.
    	  RxJavaPlugins.onError(t);
      }
    }
  }
}
