package unnamed;

/**
 * Base of the string-to-number helpers (FloatParsing).
 */
abstract class StringParsingBase {
}
