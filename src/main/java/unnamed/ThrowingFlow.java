package unnamed;

import kotlin.coroutines.Continuation;

/**
 * Collector that throws the given [throwable] whenever a value is emitted to it.
 */
public final class ThrowingFlow implements FlowEmitter {
    public final Throwable throwable;

    public ThrowingFlow(Throwable throwable) {
        this.throwable = throwable;
    }

    @Override
    public Object emit(Object value, Continuation continuation) {
        // Never returns; the stored throwable is thrown as-is, and a null one gives a
        // NullPointerException.
        throw rethrow(this.throwable);

    }

    // Throws a checked throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(final Throwable throwable) throws T {
        // The cast is erased, so checked throwables are thrown without being wrapped.
        throw (T) throwable;

    }
}
