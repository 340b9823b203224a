package unnamed;

import java.util.concurrent.Future;

/**
 * Ties a Future's lifetime to a coroutine continuation's cancellation.
 */
abstract class FutureDisposables {

    // cancels the future once the continuation is cancelled
    public static final void bindFuture(CancellableContinuation cancellableContinuation, Future future) {
        cancellableContinuation.invokeOnCancellation(new CancelFutureOnCancel(future));
    }
}
