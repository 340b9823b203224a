package unnamed;

/**
 * Listener for boolean values
 */
public interface BooleanListener {
    /**
     * Called with a boolean value
     * @param newValue The boolean value
     */
    void onChanged(boolean newValue);
}
