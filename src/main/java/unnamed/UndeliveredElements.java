/*
 * Runs the cleanup handler for an element that never reached its receiver, and wraps anything the
 * handler throws in an UndeliveredElementException. callOnCancellation packages this as a
 * cancellation callback. callUndelivered reports a failure to the coroutine context's exception
 * handling. invokeHandler lets a caller collect failures across several elements.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.CoroutineExceptionHandlerKt;
import kotlinx.coroutines.internal.UndeliveredElementException;
import kotlin.ExceptionsKt;
import kotlin.Unit;
import kotlin.coroutines.CoroutineContext;

public abstract class UndeliveredElements {
    public static final Function1 callOnCancellation(Function1 function1, Object obj, CoroutineContext coroutineContext) {
        final class UndeliveredCallback extends Lambda implements Function1 {
            UndeliveredCallback() {
                super(1);
            }

            @Override
            public Object invoke(Object o) {
                invoke((Throwable) o);
                return Unit.INSTANCE;
            }

            /**
             * The cancellation cause is ignored; only the captured handler, element and context
             * are used.
             */
            public final void invoke(Throwable e) {
                UndeliveredElements.callUndelivered(function1, obj, coroutineContext);
            }
        }
        return new UndeliveredCallback();
    }

    public static final void callUndelivered(Function1 function1, Object obj, CoroutineContext coroutineContext) {
        UndeliveredElementException exception = invokeHandler(function1, obj, null);
        if (exception != null) {
            CoroutineExceptionHandlerKt.handleCoroutineException(coroutineContext, exception);
        }
    }

    /**
     * Example: with no earlier exception, a throwing handler yields a new exception whose cause is
     * the thrown error. If there is an earlier exception with a different cause, the new error is
     * added to it as suppressed and the earlier one is returned. A handler that returns normally
     * passes the given exception through, even when it is null.
     */
    public static final UndeliveredElementException invokeHandler(Function1 function1, Object obj, UndeliveredElementException undeliveredElementException) {
        try {
            function1.invoke(obj);
            return undeliveredElementException;
        } catch (Throwable e) {
            if (undeliveredElementException == null || undeliveredElementException.getCause() == e) {
                return new UndeliveredElementException("Exception in undelivered element handler for " + obj, e);
            }
            ExceptionsKt.addSuppressed(undeliveredElementException, e);
            return undeliveredElementException;
        }
    }

    /**
     * When bit 2 of the mask is set, the exception argument becomes null before delegating; obj2
     * is not read.
     */
    public static UndeliveredElementException invokeHandler$default(Function1 function1, Object obj, UndeliveredElementException undeliveredElementException, int i, Object obj2) {
        if ((i & 2) != 0) {
            undeliveredElementException = null;
        }
        return invokeHandler(function1, obj, undeliveredElementException);
    }
}
