package unnamed;

/**
 * Package-private abstract base that declares no members of its own.
 */
abstract class BaseAccessor {}
