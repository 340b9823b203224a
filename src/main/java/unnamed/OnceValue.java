/*
 * Holds a value that takeValue hands out once and then answers null, while peekValue always
 * returns it; a stored null cannot be told apart from a value already taken.
 */
package unnamed;

public class OnceValue<T> {

    private final T value;
    private boolean consumed;

    public OnceValue(T value) {
        this.value = value;
    }

    public final T takeValue() {
        T result;
        if (this.consumed) {
            result = null;
        } else {
            this.consumed = true;
            result = this.value;
        }

        return result;
    }

    public final T peekValue() {
        return this.value;
    }
}
