/*
 * A coroutine that runs a two-argument function: the constructor turns the function into a
 * continuation through FlowUtils.transformFlowWith, passing this coroutine for both remaining
 * arguments, and onStart launches that continuation through CoroutineUtilsKt.startCoroutineSafely.
 */
package unnamed;

import kotlin.jvm.functions.Function2;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;

final class FunctionCoroutine extends JobExceptionScope {
    private final Continuation deferredValue;
    
    public FunctionCoroutine(final CoroutineContext coroutineContext, final Function2 function2) {
        super(coroutineContext, false);
        this.deferredValue = FlowUtils.transformFlowWith(function2, this, this);
    }
    
    @Override
    protected void onStart() {
        CoroutineUtilsKt.startCoroutineSafely(this.deferredValue, this);
    }
}
