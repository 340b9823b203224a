package unnamed;

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

public class LockFreeList {
    private static final AtomicReferenceFieldUpdater UPDATER = AtomicReferenceFieldUpdater.newUpdater(LockFreeList.class, Object.class, "_cur");
    private volatile Object _cur;

    public LockFreeList(boolean flag) {
        this._cur = new u40(8, flag);
    }

    public final boolean addLast(Object element) {
        boolean added = false;
        // Result 0 stores the element and returns true, and 2 returns false. Result 1 replaces
        // _cur and retries, and any other value retries on the same core.
        while (true) {
            Object core = UPDATER.get(this);
            int result = ((u40) core).a(element);
            if (result == 0) {
                added = true;
                break;
            } else if (result == 1) {
                // switch to the replacement core and retry
                UPDATER.compareAndSet(this, core, ((u40) core).i());
            } else if (result == 2) {
                break;
            }
        }
        return added;
    }

    public final void close() {
        while (true) {
            Object core = UPDATER.get(this);
            if (((u40) core).d()) {
                return;
            }
            // A failed compareAndSet means another thread already replaced _cur, so the loop
            // rereads it.
            UPDATER.compareAndSet(this, core, ((u40) core).i());
        }
    }

    public final int size() {
        return ((u40) UPDATER.get(this)).f();
    }

    /**
     * Loops until j() returns something other than u40.h, replacing _cur each time it does.
     */
    public final Object removeFirst() {
        while (true) {
            Object core = UPDATER.get(this);
            Object first = ((u40) core).j();
            if (first != u40.h) {
                return first;
            }
            UPDATER.compareAndSet(this, core, ((u40) core).i());
        }
    }
}
