package unnamed;

import java.math.RoundingMode;

/**
 * The failures of DoubleRounding: rounding that UNNECESSARY forbids, a result out of long range.
 */
final class CheckUtil {
    private CheckUtil() {
    }

    static void checkRoundingUnnecessary(boolean condition) {
        if (!condition) {
            throw new ArithmeticException("mode was UNNECESSARY, but rounding was necessary");
        }
    }

    static void checkInRange(boolean condition, double input, RoundingMode mode) {
        if (!condition) {
            throw new ArithmeticException("rounded value is out of range for input " + input + " and rounding mode " + mode);
        }
    }
}
