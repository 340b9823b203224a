/*
 * A callback that receives events and exposes its own coroutine context.
 */
package unnamed;

import kotlin.coroutines.CoroutineContext;

public interface ContextualCallback<T> {
    CoroutineContext getContext();

    void onEvent(T event);
}
