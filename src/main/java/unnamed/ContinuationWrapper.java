/*
 * Wraps a caller's Continuation as a cancellable coroutine frame that passes results back to it.
 * invokeSuspend resumes the completion directly with the state after Result3.recoverResult.
 * resumeInDispatcher instead resumes an intercepted form of the completion through DispatchHelper.
 * The completion is exposed as the caller frame when it is itself a stack frame.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;

public class ContinuationWrapper extends ContinuationImpl2 implements CoroutineStackFrame {
    public final Continuation completion;

    public ContinuationWrapper(CoroutineContext coroutineContext, Continuation continuation) {
        super(coroutineContext, true, true);
        this.completion = continuation;
    }

    @Override
    protected void invokeSuspend(Object state) {
        Continuation continuation = this.completion;
        continuation.resumeWith(Result3.recoverResult(state, continuation));
    }

    @Override
    protected final boolean isCancellable() {
        return true;
    }

    @Override
    public final CoroutineStackFrame getCallerFrame() {
        Continuation continuation = this.completion;
        // Returns null when the completion is not a stack frame, which ends the frame chain here.
        if (continuation instanceof CoroutineStackFrame) {
            return (CoroutineStackFrame) continuation;
        }
        return null;
    }

    @Override
    protected void resumeInDispatcher(Object state) {
        DispatchHelper.resumeCancellableWith$default(InterceptionHelper.intercepted(this.completion), Result3.recoverResult(state, this.completion), null, 2, null);
    }
}
