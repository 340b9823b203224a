/*
 * Rounds doubles by a RoundingMode, either to a double or to a long that must fit in range.
 * roundToDouble can return a non-integral value for DOWN and HALF_DOWN, which the cast in
 * roundToLong then truncates toward zero.
 */
package unnamed;

import java.math.RoundingMode;

public abstract class DoubleRounding {
    private static final double LOG_2 = Math.log(2.0);
    static final double[] FACTORIAL_DOUBLES = new double[] {1.0, 2.0922789888E13, 2.631308369336935E35, 1.2413915592536073E61, 1.2688693218588417E89, 7.156945704626381E118, 9.916779348709496E149, 1.974506857221074E182, 3.856204823625804E215, 5.5502938327393044E249, 4.7147236359920616E284};

    public static boolean isIntegerValue(double d) {
        // Zero is integral; otherwise the value is integral when its fractional significand bits,
        // 52 minus the trailing zeros, do not exceed the exponent.
        return DoubleUtils.isFinite(d) && (d == 0.0 || 52 - Long.numberOfTrailingZeros(DoubleUtils.getSignificand(d)) <= Math.getExponent(d));
    }

    static double roundToDouble(double d, RoundingMode roundingMode) {
        if (!DoubleUtils.isFinite(d)) {
            throw new ArithmeticException("input is infinite or NaN");
        }
        switch (roundingMode) {
            case UNNECESSARY:
                CheckUtil.checkRoundingUnnecessary(isIntegerValue(d));
                return d;
            case FLOOR:
                // Negative non-integers go through the truncating cast and then down one: -2.5
                // gives -2, then -3.
                return (d >= 0.0 || isIntegerValue(d)) ? d : ((long) d) - 1;
            case CEILING:
                return (d <= 0.0 || isIntegerValue(d)) ? d : ((long) d) + 1;
            case UP:
                if (isIntegerValue(d)) {
                    return d;
                }
                return ((long) d) + (d > 0.0 ? 1 : -1);
            case DOWN:
                return d;
            case HALF_UP:
                double rint = Math.rint(d);
                // Exact ties move half away from zero: 2.5 rounds by rint to 2.0, differs by 0.5,
                // so 2.5 + 0.5 = 3.0 is returned.
                return Math.abs(d - rint) == 0.5 ? d + Math.copySign(0.5, d) : rint;
            case HALF_DOWN:
                double rint2 = Math.rint(d);
                // A tie returns d itself, e.g. 2.5, which the long cast later truncates to 2.
                return Math.abs(d - rint2) == 0.5 ? d : rint2;
            case HALF_EVEN:
                return Math.rint(d);
            default:
                throw new AssertionError();
        }
    }

    public static long roundToLong(double d, RoundingMode roundingMode) {
        double roundToDouble = roundToDouble(d, roundingMode);
        // the rounded value must fit into a long
        CheckUtil.checkInRange(-9.223372036854776E18 - roundToDouble < 1.0 & roundToDouble < 9.223372036854776E18, d, roundingMode);
        return (long) roundToDouble;
    }

}
