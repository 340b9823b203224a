package unnamed

/** What a Resolver finds for a class; the no-op resolver finds nothing. */
interface Resolution
