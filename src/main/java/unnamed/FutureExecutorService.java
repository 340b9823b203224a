package unnamed;

import java.util.concurrent.AbstractExecutorService;
import java.util.concurrent.Callable;
import java.util.concurrent.RunnableFuture;

/**
 * The ListenableTask casts in submit hold because AbstractExecutorService wraps each task through
 * newTaskFor. newTaskFor is final here, so subclasses cannot change that type.
 */
public abstract class FutureExecutorService extends AbstractExecutorService implements CustomExecutorService {
  @Override
  public ListenableTask submit(Runnable task) {
    ListenableTask ft = (ListenableTask)super.submit(task);
    return ft;
  }

  @Override
  public ListenableTask submit(Runnable task, Object result) {
    return (ListenableTask)super.submit(task, result);
  }

  @Override
  protected final RunnableFuture newTaskFor(Runnable runnable, Object value) {
    return FutureTasks.fromRunnable(runnable, value);
  }

  @Override
  protected final RunnableFuture newTaskFor(Callable callable) {
    return FutureTasks.fromCallable(callable);
  }

  @Override
  public ListenableTask submit(Callable task) {
    return (ListenableTask)super.submit(task);
  }
}
