/*
 * When run, resumes the stored continuation with Unit through its resumeUndispatched call, passing
 * the stored dispatcher along.
 */
package unnamed;

import kotlin.Unit;
import kotlinx.coroutines.CoroutineDispatcher;

final class DispatchRunnable implements Runnable {

    private final CoroutineDispatcher dispatcher;
    private final CancellableContinuation continuation;

    public DispatchRunnable(CoroutineDispatcher dispatcher, CancellableContinuation continuation) {
        this.dispatcher = dispatcher;
        this.continuation = continuation;
    }

    @Override
    public void run() {
        continuation.resumeUndispatched(dispatcher, Unit.INSTANCE);
    }
}
