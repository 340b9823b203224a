/*
 * Helpers for running a suspending two-argument function under a given execution context and for
 * wrapping value collectors. runInContext sets up thread state, invokes the function with a
 * wrapped continuation, then restores the thread state. wrapIfNeeded leaves the two emitter types
 * untouched and wraps any other collector together with the context.
 */
package unnamed;

import kotlin.jvm.functions.Function2;

public abstract class CoroutineHelpersKt {

    public static final ValueCollector createWrapper(ValueCollector flowCollector, ExecutionContext coroutineContext) {
        return wrapIfNeeded(flowCollector, coroutineContext);
    }

    public static final Object runInContext(ExecutionContext coroutineContext, Object obj, Object obj2, Function2 function2, SuspendCallback continuation) {
        // The returned value is the previous thread state, which must be handed back to
        // restoreThreadContext.
        Object objUpdateThreadContext = ThreadContextSupport.updateThreadContext(coroutineContext, obj2);
        Object objInvoke;
        try {
            ContinuationWrapper2 continuationWrapper2 = new ContinuationWrapper2(continuation, coroutineContext);
            // checkArity confirms the function takes two arguments before it is invoked with obj
            // and the wrapping continuation.
            objInvoke = ((Function2) FunctionArity.checkArity(function2, 2)).invoke(obj, continuationWrapper2);
        } finally {
            // Restoring in finally puts the thread state back even when the function throws.
            ThreadContextSupport.restoreThreadContext(coroutineContext, objUpdateThreadContext);
        }
        // The suspension probe runs only when the function reported suspension, not when it
        // returned a value directly.
        if (objInvoke == SuspendMarkers.getSuspendedMarker()) {
            SuspendProbes.onSuspended(continuation);
        }
        return objInvoke;
    }

    // Default-argument bridge: bit 2 of the mask selects the context's default thread state.
    public static Object runInContext$default(ExecutionContext coroutineContext, Object obj, Object obj2, Function2 function2, SuspendCallback continuation, int mask, Object unused) {
        return runInContext(coroutineContext, obj, (mask & 4) != 0 ? ThreadContextSupport.defaultThreadState(coroutineContext) : obj2, function2, continuation);
    }

    private static final ValueCollector wrapIfNeeded(ValueCollector flowCollector, ExecutionContext coroutineContext) {
        if ((flowCollector instanceof SendingEmitter) || (flowCollector instanceof UnitEmitter)) {
            return flowCollector;
        }
        return new CollectorWrapper(flowCollector, coroutineContext);
    }

}
