/*
 * Implements a cooperative yield: it checks the caller's context first, then re-dispatches the
 * continuation so other queued work can run before it resumes.
 */
package unnamed;

public abstract class CoroutineYieldUtils {
    // Gives other coroutines on the same dispatcher a chance to run before resuming.
    public static final Object yieldCoroutine(ContinuationRef continuation) {
        Object undispatchedResult;
        Object result;
        CoroutineContextRef context = continuation.getContext();
        ActiveChecks.ensureActive(context);
        ContinuationRef intercepted = FlowUtils.intercept(continuation);
        InterceptedContinuation dispatched;
        if (intercepted instanceof InterceptedContinuation) {
            dispatched = (InterceptedContinuation) intercepted;
        } else {
            dispatched = null;
        }
        // Without an intercepted dispatching continuation there is nothing to re-dispatch, so the
        // call returns Unit at once and never suspends.
        if (dispatched == null) {
            result = UnitValue.INSTANCE;
        } else if (dispatched.dispatcher.isDispatchNeeded(context)) {
            dispatched.dispatchYield(context, UnitValue.INSTANCE);
            result = FlowUtils.getSuspendedMarker();
        } else {
            // The ItemsState element added to the context is read after dispatchYield. If
            // isExpanded was set, yieldUndispatched decides between suspending and returning Unit.
            // Otherwise the call suspends.
            ItemsState itemsState = new ItemsState();
            dispatched.dispatchYield(context.plus(itemsState), UnitValue.INSTANCE);
            if (itemsState.isExpanded) {
                undispatchedResult = YieldSupport.yieldUndispatched(dispatched) ? FlowUtils.getSuspendedMarker() : UnitValue.INSTANCE;
            } else {
                undispatchedResult = FlowUtils.getSuspendedMarker();
            }
            result = undispatchedResult;
        }
        // Probes are told only when the suspended marker is returned; every other outcome is
        // returned as Unit.
        if (result == FlowUtils.getSuspendedMarker()) {
            SuspensionProbes.probeSuspended(continuation);
        }
        return result == FlowUtils.getSuspendedMarker() ? result : UnitValue.INSTANCE;
    }
}
