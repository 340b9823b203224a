/*
 * Adapts Timber.Forest.w(Throwable) to a one-argument Kotlin Function1 that is bound to the
 * receiver given at construction. ErrorHandlingViewModel uses it as an Rx error consumer.
 */
package unnamed;

import kotlin.jvm.functions.Function1;
import kotlin.Unit;
import timber.log.Timber;

/**
 * Function reference to {@code w(Throwable)} of the given {@link Timber.Forest}.
 */
final class ErrorLoggerFunction extends FunctionReferenceImpl implements Function1 {
    ErrorLoggerFunction(final Object receiver) {
        // Declares arity 1 with the given receiver bound, so invoke passes a single argument
        // straight to w.
        super(1, receiver, Timber.Forest.class, "w", "w(Ljava/lang/Throwable;)V", 0);

    }

    public final void logError(Throwable throwable) {
        ((Timber.Forest) this.receiver).w(throwable);
    }

    @Override
    public Object invoke(Object value) {
        // A non-Throwable argument fails here with ClassCastException.
        this.logError((Throwable) value);
        return Unit.INSTANCE;
    }
}
