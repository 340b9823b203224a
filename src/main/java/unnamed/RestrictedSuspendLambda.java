/*
 * Base for restricted suspend lambdas whose coroutine context is always NoContext.INSTANCE.
 */
package unnamed;

import kotlin.coroutines.jvm.internal.BaseContinuationImpl;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;

public abstract class RestrictedSuspendLambda extends BaseContinuationImpl {
    public RestrictedSuspendLambda(Continuation completion) {
        super(completion);
        // A completion with any other context is rejected with IllegalArgumentException, while a
        // null completion is allowed.
        if (completion != null && completion.getContext() != NoContext.INSTANCE) {
            throw new IllegalArgumentException("Coroutines with restricted suspension must have EmptyCoroutineContext".toString());
        }
    }

    @Override
    public CoroutineContext getContext() {
        return NoContext.INSTANCE;
    }
}
