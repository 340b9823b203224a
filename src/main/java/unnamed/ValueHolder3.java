/*
 * Immutable holder of one nullable Bounds value, built through a Builder whose value starts as
 * null. EMPTY is created at class initialization from a builder that was never set, so its value
 * is null.
 */
package unnamed;

public final class ValueHolder3 {
    private final Bounds value;
    private static final ValueHolder3 EMPTY = builder().build();

    ValueHolder3(Bounds value) {
        this.value = value;
    }

    public Bounds getValue() {
        return value;
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * Mutable and reusable, so each build call captures the value set at that moment.
     */
    public static final class Builder {
        private Bounds value = null;

        Builder() {
        }

        public Builder setValue(Bounds value) {
            this.value = value;
            return this;
        }

        public ValueHolder3 build() {
            return new ValueHolder3(value);
        }
    }
}
