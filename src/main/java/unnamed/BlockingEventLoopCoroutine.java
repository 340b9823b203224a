/*
 * Coroutine that blocks the thread that created it until it finishes, running an optional event
 * loop between waits. joinBlocking loops until y() reports true, parking the thread for the delay
 * f0() gives or indefinitely when there is no event loop. r wakes the parked thread when called
 * from another thread. After the wait the final state is read through k00.h(V()): a
 * CompletedExceptionally result throws its cause, and any other value is returned. Interrupting
 * the thread ends the wait with an InterruptedException.
 */
package unnamed;

import java.util.concurrent.locks.LockSupport;
import kotlin.coroutines.CoroutineContext;

final class BlockingEventLoopCoroutine extends AbstractCoroutine {
    private final Thread thread;
    private final EventLoop timeout;

    public BlockingEventLoopCoroutine(CoroutineContext context, Thread thread, EventLoop timeout) {
        super(context, true, true);
        this.thread = thread;
        this.timeout = timeout;
    }

    /**
     * Must be called on the thread given to the constructor, since r unparks only that thread.
     */
    public final Object joinBlocking() {
        try {
            W.a();
            CompletedExceptionally exceptionally;
            try {
                EventLoop timeout = this.timeout;
                exceptionally = null;
                if (timeout != null) {
                    // EventLoop.c0 here is paired with EventLoop.V in the inner finally, so the
                    // pairing holds even when the wait ends by interruption.
                    EventLoop.c0(timeout, false, 1, null);
                }
                waiting:
                {
                    try {
                        while (!Thread.interrupted()) {
                            EventLoop current = this.timeout;
                            // Long.MAX_VALUE parks with no timeout; the thread then waits for r to
                            // unpark it or for an interrupt.
                            long parkNanos = current != null ? current.f0() : Long.MAX_VALUE;
                            if (y()) {
                                break waiting;
                            }
                            W.a();
                            // Passing this as the blocker object shows the coroutine in thread
                            // dumps while parked.
                            LockSupport.parkNanos(this, parkNanos);
                        }

                        // The exception is handed to x before it is thrown, so the coroutine sees
                        // the interrupt as well as the caller.
                        InterruptedException ex = new InterruptedException();
                        x(ex);
                        throw ex;
                    } finally {
                        EventLoop timeout2 = this.timeout;
                        if (timeout2 != null) {
                            EventLoop.V(timeout2, false, 1, null);
                        }
                    }
                }
            } finally {
                W.a();
            }

            Object result = k00.h(V());
            if (result instanceof CompletedExceptionally) {
                exceptionally = (CompletedExceptionally) result;
            }
            if (exceptionally != null) {
                // A failed coroutine surfaces to the caller as its original cause, not wrapped.
                throw exceptionally.cause;
            }
            return result;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    @Override
    protected boolean Z() {
        return true;
    }

    @Override
    protected void r(Object state) {
        // Skips the unpark when the waiting thread itself calls r, because that thread is running
        // and not parked.
        if (!Intrinsics.areEqual(Thread.currentThread(), this.thread)) {
            Thread thread = this.thread;
            W.a();
            LockSupport.unpark(thread);
        }

    }

    /**
     * Throws any Throwable, checked or not, without declaring it, by casting to an inferred
     * unchecked type parameter.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
