package unnamed;

/**
 * Callback for reporting boolean results
 */
public interface BooleanCallback {
    /**
     * Called with a boolean result.
     * @param result The boolean result
     */
    void onResult(boolean result);
}
