/*
 * Creates string ids from the current time in milliseconds, written in base 64 with a fixed
 * 64-character alphabet; repeated calls that get the same timestamp have a dot and a counter
 * appended.
 */
package unnamed;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;

public abstract class UniqueIdGenerator {

    private static char[] digits = "0123456789ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz-_".toCharArray();

    private static int base = digits.length;

    private static Map digitIndex = new HashMap(base);

    private static int sequence = 0;

    private static String lastTimestamp;

    static {
        for (int i = 0; i < base; i++) {
            digitIndex.put(digits[i], i);
        }
    }

    public static String encode(final long l) {
        StringBuilder sb = new StringBuilder();

        long number = l;

        do {
            // Digits are prepended, most significant first; e.g. 64 encodes as "10", and 0 as "0"
            // because the do-while runs once.
            sb.insert(0, digits[(int) (number % base)]);
            number /= base;
        } while (number > 0);

        return sb.toString();
    }

    public static String generateId() {
        String timestamp = encode(new Date().getTime());

        // sequence and lastTimestamp are static and shared by all callers; a new timestamp resets
        // the counter, so its first repeat gets ".0", the next ".1", and so on.
        if (!timestamp.equals(lastTimestamp)) {
            sequence = 0;
            lastTimestamp = timestamp;
            return timestamp;
        } else {
            return timestamp + "." + encode(sequence++);
        }
    }
}
