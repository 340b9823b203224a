/*
 * An immutable pair of long values, built through LongPairBuilder. setFirst and setSecond return
 * the builder for chaining, and build copies the current values into a new LongPair. Fields left
 * unset stay 0, so EMPTY holds (0, 0).
 */
package unnamed;

public final class LongPair {
    private static final LongPair EMPTY = newBuilder().build();
    private final long first;
    private final long second;

    LongPair(long first, long second) {
        this.first = first;
        this.second = second;
    }

    public static LongPairBuilder newBuilder() {
        return new LongPairBuilder();
    }

    public long getSecond() {
        return this.second;
    }

    public long getFirst() {
        return this.first;
    }

    public static final class LongPairBuilder {
        private long first = 0;
        private long second = 0;

        LongPairBuilder() {
        }

        public LongPairBuilder setSecond(long second) {
            this.second = second;
            return this;
        }

        public LongPairBuilder setFirst(long first) {
            this.first = first;
            return this;
        }

        /**
         * Each call makes a new instance, so one builder can produce several pairs as its values
         * change.
         */
        public LongPair build() {
            return new LongPair(this.first, this.second);
        }
    }
}
