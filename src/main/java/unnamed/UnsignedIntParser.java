/*
 * Parses the characters from startIndex up to but not including endIndex as an unsigned int in the
 * given radix.
 */
package unnamed;

public abstract class UnsignedIntParser {
    public static int parseUnsignedIntRange(CharSequence $this$toInt, int startIndex, int endIndex, int radix) {
        // Values above Integer.MAX_VALUE wrap into negative ints, so "ffffffff" in radix 16
        // returns -1.
        return Integer.parseUnsignedInt(
                $this$toInt.subSequence(startIndex, endIndex).toString(),
                radix);
    }
}
