package unnamed;

import com.google.common.util.concurrent.ListenableFuture;

import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;

/**
 * Narrows the return type of submit(Callable) to ListenableFuture. The other submit overloads keep
 * their ExecutorService types.
 */
public interface CustomExecutorService extends ExecutorService {
    ListenableFuture submit(Callable callable);
}
