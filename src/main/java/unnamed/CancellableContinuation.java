/*
 * Continuation that can be cancelled, resumed with a cancellation callback, or resumed in two
 * steps through a tryResume token followed by completeResume. CancelDefaults supplies the default
 * argument for cancel.
 */
package unnamed;

import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlin.coroutines.Continuation;

public interface CancellableContinuation extends Continuation {
    void resume(Object value, Function1 onCancellation);

    void completeResume(Object token);

    boolean isActive();

    boolean cancel(Throwable th);

    void invokeOnCancellation(Function1 function1);

    void resumeUndispatched(CoroutineDispatcher coroutineDispatcher, Object value);

    Object tryResume(Object value, Object idempotent, Function1 function1);

    abstract class CancelDefaults {
        /**
         * Bit 1 of mask marks the cause as omitted, so mask 1 calls cancel(null). A non-null
         * marker is rejected with an exception.
         */
        public static boolean cancel(CancellableContinuation continuation, Throwable cause, int mask, Object marker) {
            if (marker != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: cancel");
            }
            return continuation.cancel((mask & 1) != 0 ? null : cause);
        }
    }
}
