/*
 * Static helpers that forward each call unchanged to CharFunctions: a count for a code point, and
 * locale-dependent upper- or lower-casing of one char returned as a String.
 */
package unnamed;

import java.util.Locale;

public abstract class CharHelpers extends BaseCharHelpers {

    public static int codePointCount(int codePoint) {

        return CharFunctions.codePointCount(codePoint);
    }

    public static String toUpperCase(char ch, Locale locale) {

        return CharFunctions.toUpperCase(ch, locale);
    }

    public static String toLowerCase(char ch, Locale locale) {

        return CharFunctions.toLowerCase(ch, locale);
    }

}
