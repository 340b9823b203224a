package unnamed;

import kotlin.coroutines.Continuation;

public interface FlowEmitter {
    /**
     * Receives a value together with the continuation used to resume the caller.
     */
    Object emit(Object obj, Continuation continuation);
}
