package unnamed;

public abstract class ValueHolderBase extends Observable3 {
    /**
     * Set once in the constructor and never reassigned.
     */
    final Object value;

    protected ValueHolderBase(Object value) {
        this.value = value;
    }
}
