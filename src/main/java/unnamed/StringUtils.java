/*
 * Forwards to Kotlin's string functions. The forms that take mask and marker never read marker;
 * each set mask bit replaces the matching argument with its default.
 */
package unnamed;

import kotlin.text.StringsKt;

/**
 * The string helpers of Kotlin's standard library (kotlin.text.StringsKt) that the files call,
 * some under their short names. The forms taking mask and marker take the arguments whose bit is
 * set in mask at their defaults (false, 0, the receiver).
 */
public final class StringUtils {
    private StringUtils() {
    }

    public static int indexOf(CharSequence text, String other, int startIndex, boolean ignoreCase, int mask, Object marker) {
        // Bit 2 resets startIndex to 0 and bit 4 turns ignoreCase off. For example, text "abcABC",
        // other "c", startIndex 3, ignoreCase true and mask 2 search from 0 and return 2.
        return StringsKt.indexOf(text, other, (mask & 2) != 0 ? 0 : startIndex, (mask & 4) == 0 && ignoreCase);
    }

    public static int b0(CharSequence text, String other, int startIndex, boolean ignoreCase, int mask, Object marker) {
        return indexOf(text, other, startIndex, ignoreCase, mask, marker);
    }

    public static boolean contains(CharSequence text, CharSequence other, boolean ignoreCase, int mask, Object marker) {
        // Here bit 2 stands for ignoreCase, because contains has no start index.
        return StringsKt.contains(text, other, (mask & 2) == 0 && ignoreCase);
    }

    /** endsWith(char). */
    public static boolean R(CharSequence text, char suffix, boolean ignoreCase, int mask, Object marker) {
        // Bit 2 makes the match case-sensitive.
        return StringsKt.endsWith(text, suffix, (mask & 2) == 0 && ignoreCase);
    }

    public static boolean endsWith$default(String text, String suffix, boolean ignoreCase, int mask, Object marker) {
        return StringsKt.endsWith(text, suffix, (mask & 2) == 0 && ignoreCase);
    }

    /** substringAfterLast(char, missing). */
    public static String O0(String text, char delimiter, String missing) {
        return StringsKt.substringAfterLast(text, delimiter, missing);
    }

    /** substringBeforeLast(String), missing defaulting to the text itself. */
    public static String W0(String text, String delimiter, String missing, int mask, Object marker) {
        // With bit 2 set, text "a.b.c" and delimiter "." give "a.b"; text with no "." comes back
        // whole.
        return StringsKt.substringBeforeLast(text, delimiter, (mask & 2) != 0 ? text : missing);
    }

    public static CharSequence trim(CharSequence text) {
        return StringsKt.trim(text);
    }

    public static CharSequence X0(CharSequence text) {
        return trim(text);
    }

    /** take(n). */
    public static String e1(String text, int n) {
        // A negative n throws IllegalArgumentException. An n longer than the text returns the
        // whole text.
        return StringsKt.take(text, n);
    }

    public static String dropFirst(String text, int n) {
        // An n past the end returns an empty string, and a negative n throws.
        return StringsKt.drop(text, n);
    }

    public static String substringFrom(String text, int n) {
        return dropFirst(text, n);
    }

    public static boolean equals(String first, String second, boolean ignoreCase) {
        return StringsKt.equals(first, second, ignoreCase);
    }

    public static boolean equalsIgnoreCase(String first, String second, boolean ignoreCase) {
        // Case is ignored only when ignoreCase is true, whatever the name says.
        return equals(first, second, ignoreCase);
    }

    public static boolean isBlank(CharSequence text) {
        return StringsKt.isBlank(text);
    }

    /** True for null or no characters. */
    public static boolean isEmpty(CharSequence text) {
        // Whitespace counts as content here, unlike isBlank.
        return text == null || text.length() == 0;
    }

    public static Long toLongOrNull(String text) {
        // Returns null for non-digits and for values outside the Long range, such as
        // 9223372036854775808.
        return StringsKt.toLongOrNull(text);
    }
}
