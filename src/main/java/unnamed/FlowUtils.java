/*
 * Thin static bridges to the Kotlin coroutine intrinsics. Two create coroutines from suspend
 * lambdas without starting or intercepting them, one wraps a continuation with its context's
 * interceptor, and one returns the suspension marker.
 */
package unnamed;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

public abstract class FlowUtils extends CoroutineIntrinsics {
    public static Continuation transformFlow(
            Function1 flowFactory,
            Continuation $completion
    ) {
        // Returns a continuation that has not started, so the flowFactory body runs only after the
        // caller resumes the result.
        return IntrinsicsKt.createCoroutineUnintercepted(flowFactory, $completion);
    }

    public static Continuation transformFlowWith(
            Function2 flowFactory,
            Object value,
            Continuation $completion
    ) {
        // Same as transformFlow, with value passed as the lambda's receiver or first argument.
        return IntrinsicsKt.createCoroutineUnintercepted(flowFactory, value, $completion);
    }

    public static Continuation intercept(
            Continuation continuation
    ) {
        // Applies the context's ContinuationInterceptor, so resuming the result dispatches on that
        // interceptor.
        continuation = IntrinsicsKt.intercepted(continuation);
        return continuation;
    }

    public static Object getSuspendedMarker() {
        return CoroutineIntrinsics.getCoroutineSuspended();
    }
}
