package unnamed;

import kotlin.jvm.functions.Function1;
import kotlin.Unit;

/**
 * Function reference to {@code w(Throwable)} of the given {@link Logger4.ErrorHandler}.
 */
final class ErrorLoggerFunction extends FunctionReferenceImpl implements Function1 {
    ErrorLoggerFunction(final Object receiver) {
        // Arity 1, bound to the receiver's w.
        super(1, receiver, Logger4.ErrorHandler.class, "w", "w(Ljava/lang/Throwable;)V", 0);

    }

    public final void logError(Throwable throwable) {
        ((Logger4.ErrorHandler) this.receiver).w(throwable);
    }

    /**
     * Casts the argument to Throwable, so other types throw ClassCastException; always returns
     * Unit.
     */
    @Override
    public Object invoke(Object value) {
        this.logError((Throwable) value);
        return Unit.INSTANCE;
    }
}
