package unnamed;

import com.google.common.util.concurrent.ListenableFuture;

import java.util.concurrent.Future;

/**
 * A Future that is also a ListenableFuture, with no members of its own.
 */
public interface TaskFuture extends Future, ListenableFuture {

}
