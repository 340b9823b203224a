package unnamed;

/**
 * Base of the number helpers (FloatUtils).
 */
abstract class NumberUtils {
}
