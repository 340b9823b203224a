package unnamed;

import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;

/**
 * Narrows the return type of submit(Callable) to TrackedFuture. The other submit overloads keep
 * their ExecutorService types.
 */
public interface CustomExecutorService extends ExecutorService {
    TrackedFuture submit(Callable callable);
}
