/*
 * Static factory that wraps an InputSource in a new InputWrapperImpl on every call.
 */
package unnamed;

public abstract class InputWrapperFactory {
    /**
     * Wraps the given input.
     */
    public static final InputWrapper wrapInput(InputSource input) {
        return new InputWrapperImpl(input);
    }
}
