package unnamed;

/**
 * Tells whether a string is a float in the JVM grammar (FloatParsing parses only such strings).
 */
final class FloatValidator {
    static final FloatValidator Companion = new FloatValidator();

    private FloatValidator() {
    }

    boolean isFloat(String str) {
        try {
            Float.parseFloat(str);
            return true;
        } catch (NumberFormatException e) {
            return false;
        }
    }
}
