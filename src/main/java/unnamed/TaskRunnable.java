package unnamed;

import androidx.annotation.Nullable;

import com.google.android.gms.tasks.TaskCompletionSource;

/** Runnable that reports a failure of {@link #execute()} to an optional {@link TaskCompletionSource}. */
public abstract class TaskRunnable implements Runnable {

  @Nullable private final TaskCompletionSource completionSource;

  /** Used by subclasses to bind a {@link TaskRunnable} to a {@link TaskCompletionSource}. */
  public TaskRunnable(TaskCompletionSource completionSource1) {
    completionSource = completionSource1;
  }

  /**
   * With no completion source, failures from execute are dropped.
   */
  TaskRunnable() {
    completionSource = null;
  }

  final TaskCompletionSource getCompletionSource() {
    return completionSource;
  }

  /** Subclasses should override this method to implement the functionality of the task. */
  protected abstract void execute();

  /**
   * trySetException leaves an already completed task unchanged instead of throwing.
   */
  public final void failTask(Exception exception) {
    if (completionSource != null) {
      completionSource.trySetException(exception);
    }
  }

  @Override
  public final void run() {
    // Only Exception is caught; Errors and other Throwables still leave run.
    try {
      execute();
    } catch (Exception exception) {
      failTask(exception);
    }
  }
}
