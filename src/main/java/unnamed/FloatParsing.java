/*
 * Parses a string to a Float and yields null instead of failing, both when FloatValidator rejects
 * the text and when Float.parseFloat throws.
 */
package unnamed;

abstract class FloatParsing extends StringParsingBase {
    public static Float parseFloatOrNull(String str) {
        Float floatOrNull;
        Intrinsics.checkNotNullParameter(str, "<this>");
        try {
            if (FloatValidator.Companion.isFloat(str)) {
                floatOrNull = Float.valueOf(Float.parseFloat(str));
            } else {
                floatOrNull = null;
            }
            return floatOrNull;
        } catch (NumberFormatException unused) {
            return null;
        }
    }
}
