/*
 * State flow holding an int, set at construction and changed by additions. Reads and
 * read-modify-write updates both lock on the flow itself.
 */
package unnamed;

final class IntStateFlow extends MutableStateFlowBase implements ValueHolder {
    public IntStateFlow(int i) {
        super(1, Integer.MAX_VALUE, BufferOverflow.DROP_OLDEST);
        trySetValue$kotlinx_coroutines_core(i);
    }

    @Override
    public Integer getValue() {
        Integer value;
        synchronized (this) {
            Object currentValue = currentValue();
            value = ((Number) currentValue).intValue();
        }
        return value;
    }

    public final boolean addToValue(int i) {
        boolean trySetValue$kotlinx_coroutines_core;
        synchronized (this) {
            Object currentValue = currentValue();
            // Reading and setting inside one lock keeps concurrent additions from losing updates.
            // The sum wraps on overflow, so Integer.MAX_VALUE plus 1 stores Integer.MIN_VALUE.
            trySetValue$kotlinx_coroutines_core = trySetValue$kotlinx_coroutines_core(((Number) currentValue).intValue() + i);
        }
        return trySetValue$kotlinx_coroutines_core;
    }
}
