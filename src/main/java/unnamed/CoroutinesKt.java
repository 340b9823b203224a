/*
 * Static helpers that create or start a coroutine from a suspend function, with or without a
 * receiver, reporting to the given completion continuation. Each passes the function and
 * completion through FlowUtils.transformFlow or transformFlowWith and then FlowUtils.intercept.
 * createCoroutine wraps the result in a SafeContinuation without resuming it, while the two start
 * methods resume it at once with a wrapped Unit.
 */
package unnamed;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.SafeContinuation;

public abstract class CoroutinesKt {

    /**
     * Nothing runs here; the body starts only when someone calls resumeWith on the returned
     * continuation.
     */
    public static final Continuation createCoroutine(Function2 function2, Object receiver, final Continuation continuation) {
        Intrinsics.checkNotNullParameter(function2, "<this>");
        Intrinsics.checkNotNullParameter(continuation, "completion");
        return new SafeContinuation(FlowUtils.intercept(FlowUtils.transformFlowWith(function2, receiver, continuation)), FlowUtils.getSuspendedMarker());
    }

    public static final void startCoroutine(Function1 function1, Continuation continuation) {
        Intrinsics.checkNotNullParameter(function1, "<this>");
        Intrinsics.checkNotNullParameter(continuation, "completion");
        Continuation invoke = FlowUtils.intercept(FlowUtils.transformFlow(function1, continuation));
        ResultWrapper.Companion companion = ResultWrapper.Companion;
        // Resuming with a wrapped Unit is the step that starts the body; its outcome is later
        // delivered to the completion continuation.
        invoke.resumeWith(ResultWrapper.wrap(Unit.INSTANCE));
    }

    public static final void startCoroutineWithReceiver(Function2 function2, Object receiver, final Continuation continuation) {
        Intrinsics.checkNotNullParameter(function2, "<this>");
        Intrinsics.checkNotNullParameter(continuation, "completion");
        Continuation invoke = FlowUtils.intercept(FlowUtils.transformFlowWith(function2, receiver, continuation));
        ResultWrapper.Companion companion = ResultWrapper.Companion;
        // Same start step as startCoroutine, with receiver bound to the function before
        // interception.
        invoke.resumeWith(ResultWrapper.wrap(Unit.INSTANCE));
    }
}
