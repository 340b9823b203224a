/*
 * Rounds a positive value up to a power of two.
 */
package unnamed;

public abstract class PowerOfTwo {
    public static int nextPowerOfTwo(int value) {
        // Example: value 5 gives 5-1=4, which has 29 leading zeros, so the shift is 1<<3=8.
        return 1 << (32 - Integer.numberOfLeadingZeros(value - 1));
    }
}
