package unnamed;

import com.google.common.util.concurrent.ListenableFuture;
import com.google.common.util.concurrent.ListenableFutureTask;

import java.util.concurrent.AbstractExecutorService;
import java.util.concurrent.Callable;
import java.util.concurrent.RunnableFuture;

/**
 * The ListenableFuture casts in submit hold because AbstractExecutorService wraps each task through
 * newTaskFor. newTaskFor is final here, so subclasses cannot change that type.
 */
public abstract class FutureExecutorService extends AbstractExecutorService implements CustomExecutorService {
  @Override
  public ListenableFuture submit(Runnable task) {
    ListenableFuture ft = (ListenableFuture)super.submit(task);
    return ft;
  }

  @Override
  public ListenableFuture submit(Runnable task, Object result) {
    return (ListenableFuture)super.submit(task, result);
  }

  @Override
  protected final RunnableFuture newTaskFor(Runnable runnable, Object value) {
    return ListenableFutureTask.create(runnable, value);
  }

  @Override
  protected final RunnableFuture newTaskFor(Callable callable) {
    return ListenableFutureTask.create(callable);
  }

  @Override
  public ListenableFuture submit(Callable task) {
    return (ListenableFuture)super.submit(task);
  }
}
