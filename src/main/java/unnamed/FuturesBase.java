package unnamed;

/**
 * Empty base of FutureHelpers (the place where a platform could add its own helpers).
 */
abstract class FuturesBase {
}
