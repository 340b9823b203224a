/*
 * Registers success or failure callbacks on a ListenableFuture and reads the result of a future
 * that has completed. addCallback wraps the callback in CallbackRunnable, which runs on the given
 * executor once the future finishes. The runnable then reports the outcome through getDone.
 */
package unnamed;

import com.google.common.base.MoreObjects;
import com.google.common.base.Preconditions;
import com.google.common.util.concurrent.ListenableFuture;
import com.google.common.util.concurrent.Uninterruptibles;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;
import java.util.concurrent.Future;

public abstract class FutureHelpers extends FuturesBase {

    private static final class CallbackRunnable implements Runnable {

        final ResultCallback callback;
        final Future future;

        CallbackRunnable(Future future, ResultCallback callback) {
            this.future = future;
            this.callback = callback;
        }

        @Override
        public void run() {
            Future current = this.future;
            // Fast path: a future that exposes its throwable directly reports a non-null failure
            // without calling get.
            if ((current instanceof ThrowableProvider)) {
                Throwable failure = ThrowableHelper.getThrowable((ThrowableProvider)current);
                if (failure != null) {
                    this.callback.onFailure(failure);
                    return;
                }
            }

            Object value;
            try {
                value = FutureHelpers.getDone(this.future);
            } catch (ExecutionException e) {
                // Unwraps the ExecutionException, so the callback receives the future's own
                // failure cause.
                this.callback.onFailure(e.getCause());
                return;
            } catch (RuntimeException | Error e) {
                // Unchecked exceptions and errors from reading the result, such as cancellation,
                // are passed on unwrapped.
                this.callback.onFailure(e);
                return;
            }
            // Called outside the try block, so an exception thrown by onSuccess is not reported
            // again as onFailure.
            this.callback.onSuccess(value);
        }

        @Override
        public String toString() {
            return MoreObjects.toStringHelper(this).addValue(this.callback).toString();
        }
    }

    public static void addCallback(ListenableFuture future, ResultCallback callback, Executor executor) {
        // Rejects a null callback at registration rather than when the future completes.
        Preconditions.checkNotNull(callback);
        future.addListener(new CallbackRunnable(future, callback), executor);
    }

    public static Object getDone(Future future) throws ExecutionException {
        // Throws IllegalStateException if the future is not done; once it is done,
        // getUninterruptibly returns at once and ignores interrupts.
        Preconditions.checkState(future.isDone(), "Future was expected to be done: %s", future);
        return Uninterruptibles.getUninterruptibly(future);
    }


}
