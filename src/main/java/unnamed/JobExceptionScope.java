/*
 * Coroutine that sends its job failures to the exception handling of its own context; returning
 * true tells the job machinery the exception was handled.
 */
package unnamed;

import kotlinx.coroutines.AbstractCoroutine;

import kotlin.coroutines.CoroutineContext;

class JobExceptionScope extends AbstractCoroutine {
    public JobExceptionScope(CoroutineContext coroutineContext, boolean active) {
        super(coroutineContext, true, active);
    }

    @Override
    protected boolean handleJobException(Throwable th) {
        kotlinx.coroutines.CoroutineExceptionHandlerKt.handleCoroutineException(getContext(), th);
        return true;
    }
}
