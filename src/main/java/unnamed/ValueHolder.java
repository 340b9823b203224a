package unnamed;

/**
 * A DataFlow that also exposes its current value.
 */
public interface ValueHolder extends DataFlow {
    Object getValue();
}
