/*
 * Keeps a kotlinx LockFreeTaskQueueCore behind an atomically swapped reference, so the queue can
 * move to a new core without locks. Each operation reads the current core and tries it. When the
 * core reports that it is frozen, the operation moves _cur to core.next() with a compare-and-set
 * and retries. A failed CAS only means another thread has already advanced it.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;
import kotlinx.coroutines.internal.LockFreeTaskQueueCore;

public class LockFreeList {
    private static final AtomicReferenceFieldUpdater UPDATER = AtomicReferenceFieldUpdater.newUpdater(LockFreeList.class, Object.class, "_cur");
    private volatile Object _cur;

    public LockFreeList(boolean flag) {
        // The first core holds 8 slots, and the flag is passed through unchanged.
        this._cur = new LockFreeTaskQueueCore(8, flag);
    }

    public final boolean addLast(Object element) {
        boolean added = false;
        while (true) {
            Object core = UPDATER.get(this);
            int result = ((LockFreeTaskQueueCore) core).addLast(element);
            // Code 0 means the element was stored, 1 means the core is frozen and has a successor,
            // and 2 stops with false; any other code loops again.
            if (result == 0) {
                added = true;
                break;
            } else if (result == 1) {
                // switch to the replacement core and retry
                UPDATER.compareAndSet(this, core, ((LockFreeTaskQueueCore) core).next());
            } else if (result == 2) {
                break;
            }
        }
        return added;
    }

    public final void close() {
        while (true) {
            Object core = UPDATER.get(this);
            // A false result means this core could not be closed, so the loop advances to the
            // successor and closes that one.
            if (((LockFreeTaskQueueCore) core).close()) {
                return;
            }
            UPDATER.compareAndSet(this, core, ((LockFreeTaskQueueCore) core).next());
        }
    }

    public final int size() {
        // Only the current core is read, so the count can change straight after it is returned.
        return ((LockFreeTaskQueueCore) UPDATER.get(this)).getSize();
    }

    /**
     * Loops until removeFirstOrNull() returns something other than LockFreeTaskQueueCore.REMOVE_FROZEN, replacing _cur each time it does.
     */
    public final Object removeFirst() {
        while (true) {
            Object core = UPDATER.get(this);
            Object first = ((LockFreeTaskQueueCore) core).removeFirstOrNull();
            if (first != LockFreeTaskQueueCore.REMOVE_FROZEN) {
                return first;
            }
            UPDATER.compareAndSet(this, core, ((LockFreeTaskQueueCore) core).next());
        }
    }
}
