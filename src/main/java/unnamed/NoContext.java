/*
 * Singleton empty CoroutineContext. It holds no elements, so get returns null for every key, fold
 * hands back the initial value without calling the operation, minusKey returns itself, and plus
 * returns the other context. hashCode is a constant 0.
 */
package unnamed;

import java.io.Serializable;

import kotlin.jvm.functions.Function2;
import kotlin.coroutines.CoroutineContext;

public final class NoContext implements CoroutineContext, Serializable {
    public static final NoContext INSTANCE = new NoContext();

    @Override
    public Object fold(Object initial, Function2 operation) {
        Intrinsics.checkNotNullParameter(operation, "operation");
        return initial;
    }

    @Override
    public CoroutineContext.Element get(CoroutineContext.Key key) {
        Intrinsics.checkNotNullParameter(key, "key");
        return null;
    }

    @Override
    public int hashCode() {
        return 0;
    }

    @Override
    public CoroutineContext minusKey(CoroutineContext.Key key) {
        Intrinsics.checkNotNullParameter(key, "key");
        return this;
    }

    @Override
    public CoroutineContext plus(CoroutineContext context) {
        Intrinsics.checkNotNullParameter(context, "context");
        return context;
    }

    @Override
    public String toString() {
        return "EmptyCoroutineContext";
    }

    /**
     * Private, so callers reach the context through INSTANCE.
     */
    private NoContext() {
    }
}
