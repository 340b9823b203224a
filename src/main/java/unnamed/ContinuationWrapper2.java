/*
 * Wraps a resume callback together with an execution context, so the pair can act as both a
 * callback and a call-stack frame. Resumes go straight to the delegate, and the context is
 * returned as stored.
 */
package unnamed;

public final class ContinuationWrapper2 implements ResumeCallback, CallStackFrame {

    private final ResumeCallback delegate;
    private final ExecutionContext context;

    public ContinuationWrapper2(ResumeCallback delegate, ExecutionContext context) {
        this.delegate = delegate;
        this.context = context;
    }

    @Override
    public CallStackFrame getCallerFrame() {
        // The delegate becomes the caller frame only when it also implements CallStackFrame;
        // otherwise there is no caller frame and null is returned.
        return (CallStackFrame)(this.delegate instanceof CallStackFrame ? this.delegate : null);
    }

    @Override
    public ExecutionContext getContext() {
        return this.context;
    }

    @Override
    public void resumeWith(Object result) {
        this.delegate.resumeWith(result);
    }
}
