/*
 * Base for atomic-integer queue disposables whose offer is final and always throws
 * UnsupportedOperationException, so subclasses cannot enqueue through it.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicInteger;
import io.reactivex.rxjava3.operators.QueueDisposable;

public abstract class AbstractAtomicQueue extends AtomicInteger implements QueueDisposable {
    @Override
    public final boolean offer(Object e) {
        throw new UnsupportedOperationException("Should not be called!");
    }
}
