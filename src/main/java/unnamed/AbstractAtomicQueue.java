package unnamed;

import java.util.concurrent.atomic.AtomicInteger;

public abstract class AbstractAtomicQueue extends AtomicInteger implements FusedQueue {
    @Override
    public final boolean offer(Object e) {
        // offer is final and always throws, so subclasses cannot accept offered items.
        throw new UnsupportedOperationException("Should not be called!");
    }
}
