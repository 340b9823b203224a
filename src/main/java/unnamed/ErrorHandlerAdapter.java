/*
 * Wraps a UsageListener as a one-argument Kotlin function reference, so that a Throwable passed to
 * invoke reaches that listener's showError.
 */
package unnamed;

import kotlin.jvm.functions.Function1;
import kotlin.Unit;

final class ErrorHandlerAdapter extends FunctionReferenceImpl implements Function1 {

    ErrorHandlerAdapter(Object objReceiver) {
        // The arity, method name and JVM signature describe the referenced showError to the
        // reference base class.
        super(1, objReceiver, UsageListener.class, "showError", "showError(Ljava/lang/Throwable;)V", 0);
    }

    public final void handleError(Throwable th) {
        Intrinsics.g(th, "p0");

        ((UsageListener) receiver).showError(th);
    }

    @Override // kotlin.jvm.functions.Function1
    public Object invoke(Object obj) {
        handleError((Throwable) obj);
        return Unit.INSTANCE;
    }
}
