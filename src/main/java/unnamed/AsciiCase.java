/*
 * Compares and converts case for the ASCII letters A-Z and a-z only, leaving every other char
 * untouched, including non-ASCII letters. Equality maps both chars through one shared letter
 * index, and each converter returns the input string itself when nothing needs changing.
 */
package unnamed;

public abstract class AsciiCase {

    public static boolean equalsIgnoreAsciiCase(CharSequence a, CharSequence b) {
        int n = a.length();
        if (a == b) {
            return true;
        }
        if (n != b.length()) {
            return false;
        }

        // Equal chars need no index; a mismatch passes only when both give the same index below
        // 26, so 'Q' and 'q' both give 16.
        for (int i = 0; i < n; i++) {
            char ca = a.charAt(i);
            char cb = b.charAt(i);
            if (ca != cb) {
                int ia = letterIndex(ca);
                if (ia >= 26 || ia != letterIndex(cb)) {
                    return false;
                }
            }
        }
        return true;
    }

    // 0..25 for ASCII letters of either case; every other char yields 26 or more
    private static int letterIndex(char c) {
        // OR with 0x20 folds upper case into lower case; below 'a' the difference is negative and
        // the char cast wraps it high, so '@' gives 65535.
        return (char)((c | 0x20) - 'a');
    }

    public static boolean isLowerAscii(char c) {
        return 'a' <= c && c <= 'z';
    }

    public static boolean isUpperAscii(char c) {
        return 'A' <= c && c <= 'Z';
    }

    public static String toLowerAscii(String string) {
        int n = string.length();
        for (int i = 0; i < n; i++) {
            if (!isUpperAscii(string.charAt(i))) {
                continue;
            }

            // The copy is made only at the first uppercase char, and the inner loop resumes from
            // that index; XOR 32 turns 'A' (65) into 'a' (97).
            char[] chars = string.toCharArray();
            for (; i < n; i++) {
                char c = chars[i];
                if (isUpperAscii(c)) {
                    chars[i] = (char) (c ^ 32);
                }
            }

            return String.valueOf(chars);
        }

        return string;
    }

    public static String toUpperAscii(String string) {
        int n = string.length();
        for (int i = 0; i < n; i++) {
            if (!isLowerAscii(string.charAt(i))) {
                continue;
            }

            char[] chars = string.toCharArray();
            for (; i < n; i++) {
                char c = chars[i];
                if (isLowerAscii(c)) {
                    chars[i] = (char) (c ^ 32);
                }
            }

            return String.valueOf(chars);
        }

        return string;
    }
}
