/*
 * Runs one resumption of a coroutine continuation. run casts the result of c() to
 * DispatchedContinuation, takes a state from l() and resumes the inner continuation inside its
 * context. It resumes with the value converted by h, with the exception returned by e, or, when
 * the job is no longer active, with the job's cancellation cause after passing that cause and the
 * state to b. Subclasses supply c, l and b and may override h and e. Any throwable from the body
 * or from taskContext.afterTask goes to handleFatalException.
 */
package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.Job

internal abstract class DispatchedTask<in T>(
    @JvmField public var c: Int
) : TaskBase() {

    internal abstract fun c(): Continuation<T>

    internal abstract fun l(): Any?

    internal abstract fun b(state: Any?, cause: Throwable)

    open fun <T> h(state: Any?): T = state as T

    open fun e(state: Any?): Throwable? = (state as? El)?.a

    final override fun run() {
        // Captured before the try so the finally block calls afterTask on the same context even
        // when the body throws.
        val taskContext = this.taskContext
        var fatalException: Throwable? = null
        try {
            val delegate = c() as DispatchedContinuation<T>
            val continuation = delegate.e
            withContinuationContext(continuation, delegate.g) {
                val context = continuation.context
                val state = l() // NOTE: Must take state in any case, even if cancelled
                val exception = e(state)
                // Cancellation is checked only when e found no exception and the mode is
                // cancellable, so an exception state is delivered as it is even if the job was
                // cancelled.
                val job = if (exception == null && c.isCancellableMode) context[Job] else null
                // A context with no Job yields null here, and the continuation is resumed
                // normally.
                if (job != null && !job.isActive) {
                    val cause = job.getCancellationException()
                    b(state, cause)
                    continuation.resumeWithException(cause)
                } else {
                    if (exception != null) continuation.resumeWithException(exception)
                    else continuation.resume(h(state))
                }
            }
        } catch (e: Throwable) {
            fatalException = e
        } finally {
            // runCatching keeps a throwing afterTask from escaping run, so its failure is reported
            // together with any failure of the body.
            val result = runCatching { taskContext.afterTask() }
            handleFatalException(fatalException, result.exceptionOrNull())
        }
    }

    /**
     * Reports a failure of the task body or of the task context's completion to the
     * continuation context's exception handler.
     */
    fun handleFatalException(exception: Throwable?, finallyException: Throwable?) {
        if (exception === null && finallyException === null) return
        // When both failed, the afterTask failure is attached to the body's failure as suppressed,
        // so one cause carries both.
        if (exception !== null && finallyException !== null) {
            exception.addSuppressed(finallyException)
        }
        // The early return guarantees that at least one of the two is non-null, so the !! cannot
        // fail here.
        val cause = exception ?: finallyException!!
        val reason = pp("Fatal exception in coroutines machinery for $this. " +
                "Please read KDoc to 'handleFatalException' method and report this incident to maintainers",
            cause)
        kotlinx.coroutines.a.a(c().context, reason)
    }
}
