package unnamed;

import kotlin.jvm.functions.Function0;

public final class CoroutineHub {
    public static final CoroutineHub instance = new CoroutineHub();

    /** Runs block while holding the lock of the given object. */
    public Object runSynchronized(Object lock, Function0 block) {
        synchronized (lock) {
            return block.invoke();
        }
    }
}
