/*
 * FlowCollector subtype that restates emit, taking a value and a continuation.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowCollector;

public interface FlowEmitter extends FlowCollector {
    Object emit(Object obj, Continuation continuation);
}
