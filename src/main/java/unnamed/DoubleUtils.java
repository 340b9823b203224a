package unnamed;

/**
 * Bit-level facts about doubles that DoubleRounding rounds with.
 */
final class DoubleUtils {
    private static final long SIGNIFICAND_MASK = 0x000fffffffffffffL;
    private static final long IMPLICIT_BIT = SIGNIFICAND_MASK + 1;

    private DoubleUtils() {
    }

    static boolean isFinite(double d) {
        return Double.isFinite(d);
    }

    /**
     * The significand of a finite d as a long, with the implicit leading bit for normal values.
     */
    static long getSignificand(double d) {
        if (!isFinite(d)) {
            throw new IllegalArgumentException("not a normal value");
        }
        int exponent = Math.getExponent(d);
        long bits = Double.doubleToRawLongBits(d) & SIGNIFICAND_MASK;
        return exponent == Double.MIN_EXPONENT - 1 ? bits << 1 : bits | IMPLICIT_BIT;
    }
}
