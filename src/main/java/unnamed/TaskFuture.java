package unnamed;

import java.util.concurrent.Future;

/**
 * A Future that is also an AsyncResult, with no members of its own.
 */
public interface TaskFuture extends Future, AsyncResult {

}
