/*
 * Singleton helper that reports whether any bit of a flag mask is also set in an int flags value.
 */
package unnamed;

public final class BitFlags {
    public static final BitFlags INSTANCE;

    private BitFlags() {
    }

    public final boolean hasFlag(int flags, int flag) {
        return (flags & flag) != 0;
    }

    static {
        BitFlags instance = new BitFlags();
        INSTANCE = instance;
    }
}
