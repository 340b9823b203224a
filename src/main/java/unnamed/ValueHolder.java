package unnamed;

import kotlinx.coroutines.flow.SharedFlow;

/**
 * A SharedFlow that also exposes its current value.
 */
public interface ValueHolder extends SharedFlow {
    Object getValue();
}
